/*
 * Builds a settings row in code rather than from a layout file. The title takes all spare width
 * through weight 1, which pushes the wrap-content subtitle to the right end. Both texts start from
 * the tabTitle and tabSubTitle XML attributes, and afterwards only the subtitle can be read,
 * replaced or made clickable.
 */
package com.dorrenor.module.uicomponent.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.module.uicomponent.R

/**
 * A settings row: the title on the left, the subtitle on the right.
 */
class SettingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val subTitleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 16 dp to pixels and truncates the result, e.g. 32 px on each side at density
        // 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        titleView.textSize = 15f
        subTitleView.textSize = 14f
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(subTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingTabLayout)
        titleView.text = array.getString(R.styleable.SettingTabLayout_tabTitle)
        subTitleView.text = array.getString(R.styleable.SettingTabLayout_tabSubTitle)
        // Released only after both strings are read, since the array cannot be used once it is
        // recycled.
        array.recycle()
    }

    fun getSubTitle(): String = subTitleView.text.toString()

    fun setSubTitle(subTitle: String) {
        subTitleView.text = subTitle
    }

    fun setSubTitleClickListener(listener: OnClickListener?) {
        subTitleView.setOnClickListener(listener)
    }
}

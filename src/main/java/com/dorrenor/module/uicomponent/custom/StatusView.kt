/*
 * Switches a container between three exclusive states: a loading view, an error panel with a
 * reload button, and the caller's content view. Each show method hides the other two, and optional
 * touch interception can block touches to all children.
 */
package com.dorrenor.module.uicomponent.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.extens.setGone
import app.ui.extens.setVisible
import com.dorrenor.module.uicomponent.R

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Must run before the property initializers below, which look up views in the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_status_view, this)
    }

    private val loadingView: View = findViewById(R.id.loading)
    private val reloadView: View = findViewById(R.id.reload)
    private val reloadText: TextView = findViewById(R.id.reload_txt)
    private val reloadButton: TextView = findViewById(R.id.reload_btn)
    private val viewContainer: ViewGroup = findViewById(R.id.viewContainer)

    private var intercept = false


    fun resetVisibility() {
        loadingView.setGone()
        reloadView.setGone()
        viewContainer.setVisible()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When set, touches stop here and never reach the loading, error or content views.
        return if (intercept) {
            true
        } else super.onInterceptTouchEvent(ev)
    }

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    fun setView(view: View) {
        loadingView.setGone()
        reloadView.setGone()
        viewContainer.setVisible()
        viewContainer.removeAllViewsInLayout()
        // A view can have only one parent, so it is detached from any previous one before being
        // added.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeViewInLayout(view)
        }
        viewContainer.addView(view)

    }

    fun showLoading() {
        loadingView.setVisible()
        reloadView.setGone()
        viewContainer.setGone()
    }

    fun showError(
        errorStr: String?,
        reloadListener: ((View) -> Unit)
    ) {
        loadingView.setGone()
        viewContainer.setGone()
        reloadView.setVisible()

        if (errorStr != null) {
            reloadText.text = errorStr
        } else {
            // Fixed fallback message used when no error text is given.
            reloadText.text = "网络异常请重试"
        }

        // Replaces any listener from an earlier call; the view switches to loading before the
        // caller's reload runs, and the caller receives the button.
        reloadButton.setOnClickListener {
            showLoading()
            reloadListener(reloadButton)
        }
    }
}

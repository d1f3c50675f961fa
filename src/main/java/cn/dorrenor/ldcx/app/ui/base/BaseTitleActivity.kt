/*
 * Template activity that wraps every subclass screen in a shared collapsing-toolbar layout.
 * onCreate inflates the subclass content into frameLayout, passes the launch intent to
 * handleIntent, then calls initViews, initData, registerListener and setupBaseToolbar in that
 * fixed order. Subclasses must supply the title, layout, dark-theme flag and setup hooks, and may
 * override the toolbar colour and a right-side title action. showLoading and dismissLoading share
 * one nullable loading dialog so repeated calls do not stack dialogs. The toolbar click listeners
 * are nested classes that forward to onBackPressed and onTitleRightClick.
 */
package cn.dorrenor.ldcx.app.ui.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.http.api.OrderApi
import app.ui.loading.LoadingDialog
import app.ui.statusbar.StatusBarUtil
import cn.dorrenor.ldcx.xpassenger.R

import kotlinx.android.synthetic.main.activity_base_title.*

import org.koin.android.ext.android.inject

/**
 * @description Activity基类（控制全局进度条，入参）
 */

abstract class BaseTitleActivity : AppCompatActivity() {

    private val orderApi: OrderApi by inject()

    private var loadingDialog: Dialog? = null

    /**
     * The message is used only when the dialog is created. A later call with a different msg
     * reuses the existing dialog until dismissLoading clears it.
     */
    fun showLoading(msg: String? = null) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.INSTANCE.createLoadingDialog(this, msg)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * Clearing the field means the next showLoading builds a fresh dialog; calling this with
     * nothing shown does nothing.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips setContentView entirely, so the null-safe view calls in
        // setupBaseToolbar then find no views.
        if (getContentLayoutId() != 0) {
            setContentView(R.layout.activity_base_title)
            val v = frameLayout
            // Inflating with a null parent drops the root's XML layout_ attributes, so the
            // FrameLayout's default params apply.
            v?.addView(LayoutInflater.from(this).inflate(getContentLayoutId(), null))
        }
        // Runs before initViews so subclasses can read intent extras during setup.
        intent?.apply { handleIntent(this) }

        initViews()
        initData(savedInstanceState)
        registerListener()
        // Runs last, so getTitleText, getToolbarColor and getRightTitle may rely on state set in
        // initData.
        setupBaseToolbar()
    }

    fun setupBaseToolbar() {

        var toolbarColor =getToolbarColor()

        collapsingToolbarLayout?.setBackgroundColor(toolbarColor)
        collapsingToolbarLayout?.title = getTitleText()

        collapsingToolbarLayout?.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        collapsingToolbarLayout?.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)

        iv_navigation_icon?.setOnClickListener(NavigationClickListener(this))
        var isDark= isDarkTheme()
        // A dark theme gets a semi-transparent black status bar and a white back icon; otherwise
        // the bar matches the toolbar colour and the icon is black.
        StatusBarUtil.setBarColor(
                this,
                isDark,
                if (isDark) {
                    ContextCompat.getColor(this, R.color.black_tran_50)
                } else {
                    toolbarColor
                }
        )

        iv_navigation_icon?.setImageResource(
                if (isDark) {
                    R.mipmap.base_ic_back_white
                } else {
                    R.mipmap.base_ic_back_black
                }
        )

        title_right_container?.setOnClickListener(RightClickListener(this))
        // With the default empty right title, the container stays clickable but shows no text.
        title_right?.text = getRightTitle()
    }

    open fun onTitleRightClick() {

    }

    open fun getRightTitle(): String {
        return ""
    }

    open fun getToolbarColor(): Int {
        return Color.WHITE
    }

    abstract fun handleIntent(intent: Intent)

    abstract fun getTitleText(): String

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    abstract fun isDarkTheme(): Boolean

    abstract fun initViews()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun registerListener()


    companion object {
        // Back taps go through onBackPressed, so a subclass override of it also covers the toolbar
        // icon.
        class NavigationClickListener(private val activity: BaseTitleActivity) :
                View.OnClickListener {
            override fun onClick(it: View?) {
                onNavigationClick()
            }


            private fun onNavigationClick() {
                activity.onBackPressed()
            }

        }

        class RightClickListener(private val activity: BaseTitleActivity) : View.OnClickListener {
            override fun onClick(it: View) {
                onRightClick()
            }

            private fun onRightClick() {
                activity.onTitleRightClick()
            }

        }
    }
}

/*
 * Shows the settings screen inside the BaseTitleActivity shell, displays the app version and
 * handles logging out. A tap on the logout button builds a bottom confirmation dialog once and
 * shows it, reusing it after that. Confirming shows the loading dialog and calls
 * viewModel.logout(). The LiveData observers set up in initData then dismiss the loading dialog.
 * On a true logged-out value they also close the dialog, post TokenExpiredEvent(false) on EventBus
 * and finish; on an error they toast its message. The base onCreate runs initData before
 * registerListener, so the observers exist before any click.
 */
package cn.dorrenor.ldcx.app.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import cn.dorrenor.ldcx.app.ui.base.BaseTitleActivity
import cn.dorrenor.ldcx.xpassenger.R

import app.login.viewmodel.LoginViewModel
import app.common.config.AppInfo
import app.ext.toast
import app.ui.statusbar.DisplayUtil

import com.google.android.material.appbar.AppBarLayout
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.uicomponent.custom.BottomDialog

import kotlinx.android.synthetic.main.activity_base_title.*
import kotlinx.android.synthetic.main.activity_setting.*

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseTitleActivity() {

    private val viewModel: LoginViewModel by viewModel()

    private var logoutDialog: BottomDialog? = null

    /**
     * Resting bottom margin of the logout button, in pixels, set once in initViews.
     */
    private var baseBottomMargin: Int = 0

    override fun getTitleText() = getString(R.string.str_setting)

    override fun getContentLayoutId() = R.layout.activity_setting

    override fun initViews() {
        baseBottomMargin = DisplayUtil.dp2px(34f)
        // The app bar offset is 0 when fully expanded and turns negative as it collapses, so the
        // button margin is base + offset. For example, an offset of -60 gives a margin 60px below
        // the base, and it can go below zero.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                btn_log_out.apply {
                    (layoutParams as LinearLayout.LayoutParams).bottomMargin =
                            verticalOffset + baseBottomMargin
                    requestLayout()
                }
            }
        })
    }

    override fun registerListener() {
        btn_log_out?.setOnClickListener(LogoutClickListener(this))
    }

    override fun initData(bundle: Bundle?) {
        // The version name gets a "V" prefix; versionName "1.2.0" shows as "V1.2.0".
        ll_version?.setSubTitle("V${AppInfo.INSTANCE.versionName}")

        // A false value only dismisses the loading dialog; only true closes the confirmation
        // dialog and leaves the screen.
        viewModel.getLoggedOut().observe(this, Observer {
            dismissLoading()
            if (it) {
                logoutDialog?.dismiss()
                EventBus.getDefault().post(TokenExpiredEvent(false))
                finish()
            }
        })
        // HTTP and API failures end the loading state. A toast appears only when the error carries
        // a non-null message.
        viewModel.httpErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.also { toast(it) }
        })
        viewModel.apiErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.also { toast(it) }
        })
    }

    override fun handleIntent(intent: Intent) {

    }

    override fun isDarkTheme(): Boolean {
        return false
    }

    companion object {

        /**
         * Holds the activity explicitly. As a nested class it can reach the activity's private
         * logoutDialog and viewModel.
         */
        private class LogoutClickListener(private val activity: SettingActivity) :
                View.OnClickListener {
            override fun onClick(it: View) {
                onLogoutClick()
            }

            private fun onLogoutClick() {
                // The dialog is built on the first tap only and stored on the activity, so later
                // taps show the same instance.
                if (activity.logoutDialog == null) {
                    BottomDialog.Builder(activity).apply {
                        setTitle("退出当前账户？")
                        setMessage("退出后您将无法叫车。")
                        setNegativeText("取消")
                        setNegativeListener(CancelClickListener)
                        setPositiveText("退出")
                        setPositiveListener(LogoutConfirmListener(activity))
                    }.apply {
                        activity.logoutDialog = create()
                    }
                }
                activity.logoutDialog?.show()
            }

            /**
             * Cancelling only dismisses; the stored dialog is kept for reuse.
             */
            private object CancelClickListener : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }

            }

            private class LogoutConfirmListener(private val activity: SettingActivity) :
                    DialogInterface.OnClickListener {
                /**
                 * Does not dismiss the dialog itself; the logged-out observer closes it on
                 * success, so after an error the dialog is left to the dialog's own behaviour.
                 */
                override fun onClick(dialog: DialogInterface, which: Int) {
                    activity.showLoading()
                    activity.viewModel.logout()
                }

            }
        }
    }

}

/*
 * Shows the about screen, where the version label, two agreement rows and a check-version row each
 * get a click handler in initView. The agreement rows open fixed pages through VenusWebViewHelper.
 * The check-version row only shows a toast. initData writes the short version label.
 * handleVersionClick counts rapid taps on the label in two fields it keeps between taps, and the
 * fifth quick tap rewrites the label in its long form.
 */
package cn.dorrenor.ldcx.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ext.toast
import app.util.PrefsStore
import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.basecommon.config.EnvConfig
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout
import com.bralevex.library.webview.VenusWebViewHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 功能说明: 关于我们  -------------
 */
class AboutUsActivity : BaseBarActivity() {


    override fun initView() {
        // Each tap on the version label goes through the tap counter, not straight to the long
        // label.
        findViewById<TextView>(R.id.tv_version).setOnClickListener {handleVersionClick()  }
        findViewById<SettingTabLayout>(R.id.ll_service_agreement).setOnClickListener {
            VenusWebViewHelper.start(this, "https://m.vendor.example/user-agreement/ayw/passenger/user-agreement.html")
        }
        findViewById<SettingTabLayout>(R.id.ll_software_usage_agreement_and_privacy_policy)
            .setOnClickListener {
                VenusWebViewHelper.start(this, "https://m.vendor.example/user-agreement/ayw/passenger/privacy-agreement.html")
            }
        // No lookup is made here; the row always shows the same up-to-date toast.
        findViewById<SettingTabLayout>(R.id.ll_check_version)
            .setOnClickListener { toast("已是最新版本") }
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.title_about_us)
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_navigation_back
    }

    override fun getNavigationListener(): View.OnClickListener? {
        return View.OnClickListener { onBackPressed() }
    }

    /**
     * Both fields start at zero. lastClickTime of 0 makes the first tap's gap huge, so the first
     * tap always starts a streak at 1.
     */
    private var clickCount = 0
    private var lastClickTime = 0L
    private fun handleVersionClick() {
        // A tap within 2000 ms of the previous tap extends the streak, and a slower tap restarts
        // it at 1. For example, taps at 0, 400, 900, 1500 and 2100 ms count 1 to 5, and the fifth
        // shows the long label.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            clickCount++
        } else {
            clickCount = 1
        }
        if (clickCount >= 5) {
            // Resetting means the next five quick taps are counted afresh, and reaching five again
            // just rewrites the same long label.
            clickCount = 0
            // 连续点五次版本号，显示构建号、构建时间和环境号
            updateVersionText(true)
        }
        // The time is updated after every tap, so the 2000 ms limit applies between consecutive
        // taps, not across the whole streak.
        lastClickTime = System.currentTimeMillis()
    }

    override fun initData(savedInstanceState: Bundle?) {
        updateVersionText(false)
    }


    /**
     * The label always begins with the app name and " V1.0.0", and the version is written in here
     * rather than read from the package.
     */
    private fun updateVersionText(needDate: Boolean) {
        val text = StringBuilder(getString(R.string.app_name)).append(" V")
            .append("1.0.0")

        if (needDate) {
            val envFlag = PrefsStore.getInt("env", EnvConfig.ENV.PRE_ONLINE.value)
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            // The long form appends "_1", a fixed epoch-millis time formatted as yyyyMMddHHmmss,
            // and the stored "env" value (PRE_ONLINE when unset).
            text.append("_1")
                .append("_" + simpleDateFormat.format(1617935951050L))
                .append("_" + envFlag)
        }
        // Each call overwrites the whole label, so the long form replaces the short one.
        val tvVersion = findViewById<TextView>(R.id.tv_version)
        tvVersion.text = text
    }

    override fun parseIntent(intent: Intent) {
    }

    override fun getLayoutId(): Int {
        return R.layout.liner_aboutus
    }

    override fun isBackEnabled(): Boolean {
        return false
    }


}

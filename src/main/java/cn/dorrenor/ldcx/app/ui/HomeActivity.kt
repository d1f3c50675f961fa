/*
 * Home screen with a side drawer whose contents follow the login state, plus the place where
 * periodic location updates start and where a token-expiry event sends the app back to a
 * logged-out home. Location flows from LocationManager's callback into UserSession and
 * LocationHolder. When location cannot start, or the user is sent to system settings,
 * locationPending is set, and onResume retries once and clears it. onCreate registers with
 * EventBus and starts location; onDestroy stops location, unregisters from EventBus and
 * unregisters push. refreshView rebinds the drawer after login, refresh or session loss.
 */
package cn.dorrenor.ldcx.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import app.ext.openActivity
import app.session.UserSession
import app.location.LocationHolder
import app.push.PushMsgManager
import cn.dorrenor.ldcx.app.service.UpdateMqttIntentService
import app.util.ActivityStackManager
import app.util.LocationPermissions
import core.module.common.base.util.LoginNavigator
import app.util.ToastUtil
import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity
import cn.dorrenor.ldcx.app.ui.fragments.HomeFragment
import cn.dorrenor.ldcx.app.ui.order.OrderListActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.ui.location.LocationManager
import com.bralevex.library.location.common.util.LocationUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.LoggerFactory

/**
 * Opened by ARouter path or by startActivity below; isBackEnabled returns false, and back presses
 * go through the double-press check in onBackPressed.
 */
@Route(path = "/app/home")
class HomeActivity : BaseBarActivity() {
    private val logger = LoggerFactory.getLogger("HomeActivity")
    /**
     * Starts at creation time, so a back press within 1000 of creation exits at once: created at
     * t=0 and pressed at 500, 500 < 1000 calls super.onBackPressed.
     */
    private var lastBackPressTime = System.currentTimeMillis()
    /**
     * Shared between requestLocation, the dialog buttons and onResume; true means the next
     * onResume should try requestLocation again.
     */
    private var locationPending: Boolean = false

    companion object {
        /**
         * A null bundle leaves the intent without extras.
         */
        fun startActivity(activity: Context, bundle: Bundle? = null) {
            val intent = Intent(activity, HomeActivity::class.java)
            bundle?.let {
                intent.putExtras(it)
            }
            activity.startActivity(intent)
        }

    }
    override fun initData(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_home
    }

    override fun isBackEnabled(): Boolean = false

    /**
     * Re-renders the drawer for the current session state.
     */
    override fun onRefresh() {
        refreshView()
    }

    private fun startLoginFlow() = LoginNavigator.startLogin(this)

    /**
     * A single shared listener with no action; it replaces the login-starting handler on tv_phone
     * once logged in.
     */
    object PhoneClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // do nothing
        }
    }

    /**
     * Relies on the caller having cleared the user, so refreshView takes the logged-out branch. It
     * then finishes every stacked activity except HomeActivity. It does not start login itself;
     * the drawer's click handlers do that.
     */
    private fun clearStackToLogin() {
        refreshView()
        ActivityStackManager.INSTANCE.finishActivitiesExcept(listOf(HomeActivity::class.java))
    }

    fun openDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
    }

    /**
     * Both branches set listeners on tv_phone, tv_my_order_list and tv_setting, so handlers left
     * from the other state are replaced on each call.
     */
    fun refreshView() {
        if (UserSession.getInstance().isLoggedIn()) {
            findViewById<TextView>(R.id.tv_phone).text = UserSession.getInstance().user.getEncryptedPhoneNum()
            findViewById<TextView>(R.id.tv_phone).setOnClickListener(PhoneClickListener)
            findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_avatar)
            findViewById<TextView>(R.id.tv_my_order_list).setOnClickListener {
                openActivity(OrderListActivity::class.java)
            }
            findViewById<TextView>(R.id.tv_setting).setOnClickListener {
                openActivity(SettingActivity::class.java)
            }
            // This runs on every logged-in refresh, so push registration and the service start
            // repeat each time; onDestroy unregisters push.
            PushMsgManager.instance.register()
            startService(Intent(this, UpdateMqttIntentService::class.java))
        } else {
            findViewById<TextView>(R.id.tv_phone).text = "请登录"
            findViewById<TextView>(R.id.tv_phone).setOnClickListener {
                startLoginFlow()
            }
            findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_avatar_defy)
            findViewById<ImageView>(R.id.iv_avatar).setOnClickListener {
                startLoginFlow()
            }
            findViewById<TextView>(R.id.tv_my_order_list).setOnClickListener {
                startLoginFlow()
            }
            findViewById<TextView>(R.id.tv_setting).setOnClickListener {
                startLoginFlow()
            }
        }
    }

    /**
     * Both preconditions fail quietly: when GPS is off or a permission is missing, the method only
     * sets locationPending and returns, leaving the retry to onResume. The lint suppression covers
     * the request that follows the manual permission loop.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        if (LocationUtil.gpsIsOpen(this).not()) {
            logger.error("gpsIsOpen  return false")
            locationPending = true
            return
        }
        // Below M, permissions are granted at install, so the loop is skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            for (permission in LocationPermissions.INSTANCE.permissions) {
                // Every permission in the list must be granted; the first missing one stops the
                // request.
                if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    logger.error("checkCallingOrSelfPermission  return false")
                    locationPending = true
                    return
                }
            }
        }
        // Starts repeating requests with interval 3000 and mockEnable(true); the callback below
        // runs for each result.
        LocationManager.getInstance()
                .mockEnable(true)
                .requestLocationInterval(this, interval = 3000) {
                    // Each negative code shows a dialog that cannot be cancelled, and its negative
                    // button finishes the activity. The early returns keep the success block from
                    // running for those codes.
                    onLocationChanged { code, location ->
                        when (code) {
                            -1 -> {
                                AlertDialog.Builder(this@HomeActivity)
                                        .setMessage("请打开GPS开关，否则功能无法正常使用")
                                        .setPositiveButton("确定") { _, _ ->
                                            locationPending = true
                                            // Pending is set before leaving for settings, so
                                            // onResume retries when the user comes back.
                                            LoginNavigator.openLocationSettings(this@HomeActivity)
                                        }
                                        .setNegativeButton("关闭") { _, _ ->
                                            finish()
                                        }
                                        .setCancelable(false)
                                        .create()
                                        .show()
                                return@onLocationChanged
                            }
                            -2 -> {
                                // This branch calls requestLocation again right away instead of
                                // waiting for onResume.
                                AlertDialog.Builder(this@HomeActivity)
                                        .setMessage("请开启定位权限，否则功能无法正常使用")
                                        .setPositiveButton("确定") { _, _ ->
                                            requestLocation()
                                        }
                                        .setNegativeButton("关闭") { _, _ ->
                                            finish()
                                        }
                                        .setCancelable(false)
                                        .create()
                                        .show()
                                return@onLocationChanged
                            }
                            -3 -> {
                                AlertDialog.Builder(this@HomeActivity)
                                        .setMessage("请开启定位权限，否则功能无法正常使用")
                                        .setPositiveButton("确定") { _, _ ->
                                            locationPending = true
                                            // As with the GPS dialog, pending is set before
                                            // opening app settings so the return triggers a retry.
                                            LoginNavigator.openAppSettings(this@HomeActivity)
                                        }
                                        .setNegativeButton("关闭") { _, _ ->
                                            finish()
                                        }
                                        .setCancelable(false)
                                        .create()
                                        .show()
                                return@onLocationChanged
                            }
                        }
                        // only a successful result carries a usable location
                        if (code == 0) location?.apply {
                            // A fix without a city code inherits the one from the previous session
                            // location; if there was none, it stays null.
                            if (cityCode.isNullOrEmpty()) {
                                cityCode = UserSession.getInstance().location?.cityCode
                            }
                            logger.debug("location success: ${this.address}")
                            // The session is updated before the post, so listeners reading
                            // UserSession see the same fix they receive.
                            UserSession.getInstance().location = this
                            LocationHolder.getInstance().postLocation(this)
                        }
                    }
                }
    }

    fun stopLocationUpdates() {
        LocationManager.getInstance().stopLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login result refreshes the drawer; a cancelled login leaves it
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == LoginNavigator.REQUEST_LOGIN) {
            refreshView()
        }
    }

    override fun onBackPressed() {
        // Press at t: toast shown and t recorded. Press at t+800: 800 < 1000, so the app exits.
        // Press at t+1500 instead: toast again and the timer resets.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed()
        } else {
            ToastUtil.showToastShort(this, "在按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registration must happen before any TokenExpiredEvent can arrive; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        requestLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating requests started in requestLocation.
        stopLocationUpdates()
        EventBus.getDefault().unregister(this)
        // refreshView registers push while logged in; it stops when this activity goes away.
        PushMsgManager.instance.unregister()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra gives -1 and a null intent gives null; neither matches a branch, so
        // nothing happens.
        val tagHome = intent?.getIntExtra("TAG_HOME", -1)
        when (tagHome) {
            1 -> findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            2 -> {
                // Passes the new intent to the fragment found by the tag "HomeFragment".
                val frag = supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
                frag.handleInquiryIntent(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the call so that a failing requestLocation can set it again for the next
        // resume.
        if (locationPending) {
            locationPending = false
            requestLocation()
        }
    }

    /**
     * Delivered on the main thread because it builds dialogs and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent) {
        // The user is cleared first, so clearStackToLogin's refreshView shows the logged-out
        // drawer.
        UserSession.getInstance().clearUser()
        if (event.isPassive) {
            // The dialog attaches to the top-most stacked activity; with an empty stack it returns
            // after clearing the user, without refreshing the drawer.
            val activity = ActivityStackManager.activityStack.lastOrNull() ?: return
            AlertDialog.Builder(activity).apply {
                setMessage("您的账号在其他设备登录，如有疑问，请联系客服。")
                setPositiveButton("知道了") { _, _ ->
                    clearStackToLogin()
                }
                setCancelable(false)
                show()
            }
        } else {
            clearStackToLogin()
        }
    }
}

/*
 * Exercises HomeActivity's drawer, location pin, permission handling and session end, using the
 * helpers BackendTest provides. Location comes from Robolectric's shadow LocationManager: the GPS
 * provider is switched on or off, and permissions are granted on the application's shadow.
 * lastStarted drains Home's started intents, runs PermissionActivity when Home delegates to it,
 * and drops raw permission requests, so each check sees only the screen Home really opened. The
 * last test ends the token on the server, so Home's first call meets the signed-in-elsewhere
 * answer.
 */
package cn.dorrenor.ldcx.app.ui

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.login.repository.LoginRepository
import app.session.UserSession
import cn.dorrenor.ldcx.app.ui.order.OrderListActivity
import app.location.LocationHolder
import app.testing.BackendTest
import app.testing.await
import app.testing.tap
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.login.InputMobileActivity
import com.bralevex.library.location.common.PermissionActivity
import com.dorrenor.module.ui.location.LocationWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog

class HomeTest : BackendTest() {

    /**
     * This is a getter, so each use reads the current test's application rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Only the GPS provider is switched; other providers keep whatever state the shadow gives
     * them.
     */
    private fun gps(on: Boolean) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    private fun address(home: HomeActivity) = home.findViewById<TextView>(R.id.address).text.toString()

    /** Runs the screens Home starts as Android would run the permission one, and names the last other. */
    private fun nextStarted(home: HomeActivity): String? = lastStarted(home)?.let { it.component?.className ?: it.action }

    /**
     * Loops until nextStartedActivity returns null, then returns the last kept intent, or null
     * when Home started nothing else. PermissionActivity is set up in place so its request runs as
     * on a device, and system permission-request intents are skipped.
     */
    private fun lastStarted(home: HomeActivity): android.content.Intent? {
        var last: android.content.Intent? = null
        while (true) {
            val intent = shadowOf(home).nextStartedActivity ?: return last
            if (intent.component?.className == PermissionActivity::class.java.name) {
                Robolectric.buildActivity(PermissionActivity::class.java, intent).setup()
            } else if (intent.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // Each later intent replaces the earlier one, so only the last screen opened is
                // returned.
                last = intent
            }
        }
    }

    @Test
    fun loggedOutDrawerOpensTheLoginAndThePinShowsTheAddressOfTheFix() {
        grantLocation()
        gps(true)
        // Permission is granted and GPS is on before setup, so the first fix needs no prompt.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals("请登录", home.findViewById<TextView>(R.id.tv_phone).text.toString())
        home.findViewById<View>(R.id.tv_my_order_list).performClick()
        assertEquals(InputMobileActivity::class.java.name, nextStarted(home))
        // The fix and the address lookup both arrive later, so the label under the pin is polled.
        await("address under the pin") { address(home) == "天安门广场" }
        // The same fix must reach both UserSession and LocationHolder's live data.
        assertEquals(39.9087, UserSession.getInstance().location!!.latitude, 1e-6)
        assertEquals(39.9087, LocationHolder.getInstance().locationData.value!!.latitude, 1e-6)
    }

    @Test
    fun loggedInDrawerShowsTheMaskedNumberAndOpensTheOrders() {
        logIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // When logged in, the drawer shows the number with its middle masked instead of the
        // logged-out label.
        assertEquals("138 **** 5678", home.findViewById<TextView>(R.id.tv_phone).text.toString())
        home.findViewById<View>(R.id.tv_my_order_list).performClick()
        assertEquals(OrderListActivity::class.java.name, nextStarted(home))
        home.findViewById<View>(R.id.tv_setting).performClick()
        // nextStarted drains every pending intent on each call, so this click is checked on its
        // own.
        assertEquals(SettingActivity::class.java.name, nextStarted(home))
    }

    @Test
    fun loggedInWithNoOrderHomeOffersTheWhereToLineFromThePickup() {
        grantLocation()
        gps(true)
        logIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitOrderState(home)
        // Drains the start-up intents, such as the permission screen, so the lastStarted below
        // sees only the search screen.
        nextStarted(home)
        val pickup = home.findViewById<TextView>(R.id.location_view)
        // the fix names the place, the pin's address lookup the place or what is near it
        await("pickup") { pickup.text.startsWith("天安门广场") }
        // Once a pickup is shown, the reload control must stay hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.reload).visibility)
        val whereTo = home.findViewById<TextView>(R.id.remark_view)
        assertEquals("您要去哪儿", whereTo.text.toString())
        tap(whereTo)
        val search = lastStarted(home)!!
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        // The search screen receives as its start the pickup text exactly as Home displays it.
        assertEquals(pickup.text.toString(), search.getParcelableExtra<LocationWrapper>("search_start")!!.street)
    }

    @Test
    fun anInterruptedRequestIsADenialAndAPermanentOneOffersTheAppSettings() {
        gps(true)
        // No permission is granted in this test, so tapping the locate button makes Home ask for
        // it.
        val interrupted = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        interrupted.findViewById<View>(R.id.iv_loc).performClick()
        // the system answers an interrupted request with empty arrays
        interrupted.onRequestPermissionsResult(shadowOf(interrupted).lastRequestedPermission.requestCode, arrayOf(), IntArray(0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An empty result must count as a denial: Home shows a toast but no settings dialog.
        assertEquals("请开启定位权限，否则功能无法正常使用", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.iv_loc).performClick()
        val asked = shadowOf(home).lastRequestedPermission
        // Answering -1, which is PERMISSION_DENIED, for every permission asked must make Home show
        // the settings dialog instead of a toast.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { -1 })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("请开启定位权限，否则功能无法正常使用", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The settings intent has no component, so nextStarted names it by its action.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(home))
    }

    @Test
    fun withGpsOffTheFixWaitsForTheNextResume() {
        grantLocation()
        gps(false)
        // UserSession is one shared instance, so a fix left over from an earlier test is cleared
        // first; that way the null check below means no fix was taken.
        UserSession.getInstance().location = null
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(UserSession.getInstance().location)
        gps(true)
        // With GPS now on, the pause and resume alone must start a new fix.
        controller.pause().resume()
        nextStarted(controller.get())
        await("fix after GPS on") { UserSession.getInstance().location != null }
    }

    @Test
    fun a555AnswerShowsSignedInElsewhereAndLogsOut() {
        logIn()
        // the token ends on the server, as when the account signs in on another device
        var ended = false
        // The success callback can come later, so ended is polled before Home is built.
        KoinJavaComponent.get<LoginRepository>(LoginRepository::class.java).logout({ ended = true }, {}, {})
        await("token ended") { ended }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("您的账号在其他设备登录，如有疑问，请联系客服。",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The session is already cleared before the user confirms, not when the button is pressed.
        assertFalse(UserSession.getInstance().isLoggedIn())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("请登录", home.findViewById<TextView>(R.id.tv_phone).text.toString())
    }
}

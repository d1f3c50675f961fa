/*
 * Follows a car call end to end against the simulated backend. Each flow logs in, builds Home,
 * sets a route, confirms an estimate and hands the resulting intent to Home, then waits for Home's
 * status controller to show each expected panel code. Panel codes are read by reflection from
 * HomeFragment's private statusPresenter field. The last test checks the status mapping and
 * polling timers without the backend.
 */
package app.calling

import android.content.Intent
import android.os.Looper
import app.calling.wait.LocationState
import app.calling.wait.OrderPollingManager
import app.calling.wait.OrderStatusController
import app.order.list.OrderViewModel
import app.order.repository.OrderRepository
import app.session.UserSession
import app.testing.BackendTest
import app.testing.await
import app.testing.tap
import cn.dorrenor.ldcx.app.ui.HomeActivity
import cn.dorrenor.ldcx.app.ui.fragments.HomeFragment
import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.bralevex.library.location.common.entity.VenusLocation
import com.dorrenor.module.ui.location.LatLon
import com.dorrenor.module.ui.location.LocationWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The backend's simulated driver takes a call after one step and moves the order a status a step. */
class CallFlowTest : BackendTest() {

    override val stepMillis = 8000L

    /** A route as the search screens leave it, once Home has read the order state (none opens a new one). */
    private fun chooseRoute() {
        // Location, origin and destination live in process-wide singletons, so every activity
        // built later in the test sees them.
        UserSession.getInstance().location = VenusLocation().apply { city = "北京市"; cityCode = "131"; latitude = 39.9087; longitude = 116.3975 }
        LocationState.instance.origin = LocationWrapper().apply { street = "天安门广场"; latLon = LatLon(39.903740, 116.397827) }
        LocationState.instance.destination = LocationWrapper().apply { street = "颐和园"; latLon = LatLon(39.999980, 116.275470) }
    }

    private fun state(home: HomeActivity): Int? {
        val fragment = home.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        // Reads the private field by name. A null value, seen before any controller exists,
        // matches none of the awaited codes.
        val field = HomeFragment::class.java.getDeclaredField("statusPresenter").apply { isAccessible = true }
        return (field.get(fragment) as OrderStatusController?)?.currentStateCode
    }

    /**
     * Drains the activity's queue of started intents until one matches. Intents passed over are
     * consumed, and null means none matched.
     */
    private fun started(activity: android.app.Activity, match: (Intent) -> Boolean): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(match)

    /** Confirms the estimate and hands the intent it starts to Home, as singleTask does. */
    private fun callFromEstimate(): ActivityController<HomeActivity> {
        logIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        awaitOrderState(home.get())
        chooseRoute()
        val estimate = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("Tag", 1)).setup().get()
        // A non-empty fee shows that the estimate has loaded from the backend.
        await("estimate") { estimate.findViewById<android.widget.TextView>(R.id.fee_view)?.text?.isNotEmpty() == true }
        tap(estimate.findViewById(R.id.detailBtn))
        // The !! fails the test if confirming started no Home.
        val toHome = started(estimate) { it.component?.className == HomeActivity::class.java.name }!!
        assertEquals(2, toHome.getIntExtra("TAG_HOME", -1))
        // newIntent reaches the same Home instance, which then moves to the waiting panel, code 2.
        home.newIntent(toHome)
        await("waiting panel") { state(home.get()) == 2 }
        return home
    }

    @Test
    fun aCalledCarIsFollowedFromWaitingToPay() {
        val home = callFromEstimate().get()
        // 4, 5 and 6 are the panels for statuses 06, 07 and 02, as the last test's mapping shows.
        // Each is awaited only after the one before it.
        for (panel in listOf(4, 5, 6)) await("panel $panel", 15) { state(home) == panel }
        // The test expects status 03, mapped to 7, to end with Home starting the order detail
        // screen with Tag 2, found by draining Home's started intents.
        await("order detail at 03", 15) {
            started(home) { it.component?.className == OrderDetailActivity::class.java.name && it.getIntExtra("Tag", -1) == 2 } != null
        }
    }

    @Test
    fun cancellingTheWaitCancelsTheCall() {
        val home = callFromEstimate().get()
        tap(home.findViewById(R.id.tv_contact_driver))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative))
        // Code 0 is the pin panel, the state with no order.
        await("back to the pin") { state(home) == 0 }
        // A sentinel other than null, because null is the answer expected from the backend.
        var open: Any? = "unanswered"
        KoinJavaComponent.get<OrderRepository>(OrderRepository::class.java).getCarCalling({ open = it }, {}, {})
        await("open call") { open != "unanswered" }
        assertEquals("no open call left", null, open)
    }

    @Test
    fun aNewHomeRestoresTheOrderInServiceAndItsDriverPanelCancelsTheOrder() {
        val first = callFromEstimate()
        await("driver coming", 15) { state(first.get()) == 4 }
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Either 4 or 5 is accepted, since the backend keeps stepping while the first Home is torn
        // down and the second is built.
        await("restored") { state(again) in setOf(4, 5) }
        tap(again.findViewById(R.id.ll_contact))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative))
        await("back to the pin") { state(again) == 0 }
        var current: Any? = "unanswered"
        KoinJavaComponent.get<OrderRepository>(OrderRepository::class.java).getOrderInService({ current = it }, {}, {})
        await("order in service") { current != "unanswered" }
        assertEquals("no order in service left", null, current)
    }

    @Test
    fun eachStatusCodeHasItsPanelAndOnlyTheRunningOnesKeepPolling() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A controller built directly on a standalone StatusView and the real HomeFragment, so the
        // mapping is tested without any order.
        val controller = OrderStatusController(activity, com.dorrenor.module.uicomponent.custom.StatusView(activity),
            activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment)
        // Worked mapping: 06 gives 4, 07 gives 5, 02 gives 6 and 03 gives 7, while 04 and 01 both
        // give 0.
        assertEquals(listOf(4, 5, 6, 7, 0, 0), listOf("06", "07", "02", "03", "04", "01").map { controller.mapStatusToCode(it) })

        val polling = OrderPollingManager(KoinJavaComponent.get<OrderViewModel>(OrderViewModel::class.java))
        for (tag in listOf("STATUS", "LOCATION", "CAR_CALL")) polling.startPolling(tag, "O1")
        for (running in listOf("06", "07", "02")) {
            polling.stopPollingIfNotFinal(running)
            assertFalse(polling.statusTimer.isDisposed || polling.locationTimer.isDisposed || polling.carCallTimer.isDisposed)
        }
        // 03 is the status that stops polling: one call disposes all three timers.
        polling.stopPollingIfNotFinal("03")
        assertTrue(polling.statusTimer.isDisposed && polling.locationTimer.isDisposed && polling.carCallTimer.isDisposed)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Checks that order events pushed over the backend's MQTT broker reach the screens and EventBus
 * subscribers that act on them. The first test logs in, opens Home and runs the services Home
 * started, so the MQTT client connects. It then calls a car and expects the push alone to close
 * the call screen, and a wait screen to move on to the current order. The second test posts raw
 * push messages to EventBus and expects the typed cancel and pay-result events.
 */
package app.push

import android.content.Intent
import app.testing.BackendTest
import app.testing.await
import cn.dorrenor.ldcx.app.service.UpdateMqttIntentService
import cn.dorrenor.ldcx.app.ui.CallActivity
import cn.dorrenor.ldcx.app.ui.CurrentOrderActivity
import cn.dorrenor.ldcx.app.ui.HomeActivity
import cn.dorrenor.ldcx.app.ui.WaitDriverActivity
import cn.dorrenor.library.netty.NettyService
import cn.dorrenor.library.netty.client.NettyMqttClient
import android.os.Looper
import cn.dorrenor.ldcx.app.model.entity.PushMsgEntity
import cn.dorrenor.ldcx.app.model.entity.event.OrderCancelledEvent
import cn.dorrenor.ldcx.app.model.entity.event.PayResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Order events from the backend stand-in over its MQTT broker, to the screens that wait for them. */
class PushTest : BackendTest() {

    /**
     * Each order status lasts 6 s. The later 15 s and 30 s waits leave room for two and five such
     * steps.
     */
    override val stepMillis = 6000L

    @After
    fun closePush() = NettyMqttClient.INSTANCE.closeChannel()

    /** Runs the services the app started, as Android would. */
    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric only records started services. This drains them, building and running each
        // MQTT service the app asked for and skipping any other.
        generateSequence { app.nextStartedService }.forEach { intent ->
            when (intent.component?.className) {
                UpdateMqttIntentService::class.java.name -> Robolectric.buildIntentService(UpdateMqttIntentService::class.java, intent).create().handleIntent()
                NettyService::class.java.name -> Robolectric.buildService(NettyService::class.java, intent).create().startCommand(0, 1)
            }
        }
    }


    @Test
    fun theAcceptedCallEndsTheCallScreenAndStatus3MovesTheWaitOn() {
        logIn()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        runStartedServices()
        // The client's connect state must reach 2 before a call is placed, so the accept push can
        // arrive.
        await("connected") { NettyMqttClient.INSTANCE.connectState == 2 }
        val inquiryOrderNo = callACar()
        val call = Robolectric.buildActivity(CallActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CallActivity::class.java)
            .putExtra("start", "天安门广场").putExtra("end", "颐和园").putExtra("inquiryOrderNo", inquiryOrderNo).putExtra("expendTime", 0L)).setup().get()
        // no polling: only the push can end the call screen
        call.tickHandler!!.removeCallbacksAndMessages(null)
        // Allows up to 15 s for the backend to accept the call and for its push to finish the call
        // screen.
        await("accepted", 15) { call.isFinishing }
        // Drains every activity the call screen started; the wait screen must not be among them.
        val started = generateSequence { shadowOf(call).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(WaitDriverActivity::class.java.name in started)

        val wait = Robolectric.buildActivity(WaitDriverActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WaitDriverActivity::class.java)
            .putExtra("orderNo", backend.orderNos().single())).setup().get()
        // Within 30 s, the pushed status 3 must make the wait screen start CurrentOrderActivity.
        await("status 3", 30) { shadowOf(wait).nextStartedActivity?.component?.className == CurrentOrderActivity::class.java.name }
    }

    /**
     * Events from both subscribers, in arrival order; only the second test registers for them.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onCancelled(event: OrderCancelledEvent) {
        events += event
    }

    @Subscribe
    fun onPayResult(event: PayResultEvent) {
        events += event
    }

    @Test
    fun aCancelAndAPayResultReachTheirSubscribers() {
        logIn()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Registered after Home is set up and unregistered before the assertion, so only the two
        // posts below are recorded.
        EventBus.getDefault().register(this)
        // Raw push messages with type codes -204 and -203 and JSON bodies for the same order. The
        // app must turn them into an OrderCancelledEvent and a PayResultEvent with matching
        // fields.
        EventBus.getDefault().post(PushMsgEntity(-204, "{\"orderNo\":\"O1\",\"msg\":\"司机取消\"}", 1L))
        EventBus.getDefault().post(PushMsgEntity(-203, "{\"orderNo\":\"O1\",\"result\":1}", 2L))
        // Runs the main looper so events delivered through it reach the subscribers before
        // unregistering.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(this)
        assertEquals(listOf(OrderCancelledEvent("O1", "司机取消"), PayResultEvent("O1", 1)), events)
    }
}

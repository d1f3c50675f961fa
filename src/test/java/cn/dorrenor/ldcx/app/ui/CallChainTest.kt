/*
 * Walks the older call screens using the helpers BackendTest provides. A logged-in user makes an
 * inquiry, and CallActivity is built with it. Each following screen is then built from the intent
 * the previous one started. The tests follow three paths: the driver path through to the current
 * order, a call that is out of time going through the fail screen's retry, and a cancellation with
 * a reason, which the order repository must then report.
 */
package cn.dorrenor.ldcx.app.ui

import android.app.Activity
import android.content.Intent
import android.widget.RadioGroup
import android.widget.TextView
import app.order.repository.OrderRepository
import app.testing.BackendTest
import app.testing.await
import app.testing.tap
import cn.dorrenor.ldcx.app.model.entity.event.OrderStatusChangedEvent
import cn.dorrenor.ldcx.xpassenger.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older call screens, started as CallFailActivity starts CallActivity: with its four extras. */
class CallChainTest : BackendTest() {

    override val stepMillis = 6000L

    private fun inquiry(): String {
        logIn()
        return callACar()
    }

    /**
     * expendTime is passed straight to the screen as time already spent calling, so 0 starts a
     * fresh call.
     */
    private fun call(inquiryOrderNo: String, expendTime: Long) = Robolectric.buildActivity(CallActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CallActivity::class.java).putExtra("start", "天安门广场").putExtra("end", "颐和园")
            .putExtra("inquiryOrderNo", inquiryOrderNo).putExtra("expendTime", expendTime)).setup().get()

    private fun <T : Activity> next(from: Activity, type: Class<T>, seconds: Int = 10): T {
        var intent: Intent? = null
        // Any intent for another screen is popped and dropped. The first matching intent is kept,
        // waiting up to the given seconds for it, and the activity is built from it so its extras
        // carry over.
        await(type.simpleName, seconds) { intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }; intent != null }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theChainRunsFromTheCallToTheCurrentOrder() {
        val call = call(inquiry(), 0)
        assertEquals("天安门广场", call.findViewById<TextView>(R.id.tv_start).text.toString())
        val wait = next(call, WaitDriverActivity::class.java, 15)
        await("driver") { wait.findViewById<TextView>(R.id.car_id).text.isNotEmpty() }
        // The status change is posted on the default EventBus directly, and that alone must move
        // the waiting screen on to CurrentOrderActivity.
        EventBus.getDefault().post(OrderStatusChangedEvent(wait.orderNo, 3))
        val current = next(wait, CurrentOrderActivity::class.java)
        await("current order") { current.findViewById<TextView>(R.id.tv_end)?.text?.toString() == "颐和园" }
    }

    @Test
    fun aCallOutOfTimeFailsAndARetryCallsAgain() {
        // Starting with expendTime equal to CALL_MILLIS leaves no calling time, so the screen must
        // go straight to CallFailActivity.
        val call = call(inquiry(), CallActivity.CALL_MILLIS)
        val fail = next(call, CallFailActivity::class.java)
        assertEquals("颐和园", fail.findViewById<TextView>(R.id.tv_end).text.toString())
        tap(fail.findViewById(R.id.tv_retry))
        val again = next(fail, CallActivity::class.java)
        // The retried call shows the same end again, which proves the extras survive the round
        // trip through the fail screen.
        assertEquals("颐和园", again.findViewById<TextView>(R.id.tv_end).text.toString())
    }

    @Test
    fun aWaitingOrderIsCancelledWithAReason() {
        val call = call(inquiry(), 0)
        val wait = next(call, WaitDriverActivity::class.java, 15)
        tap(wait.findViewById(R.id.tv_cancel))
        // In this confirm dialog the negative button is the one that goes on to the cancel
        // reasons.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative))
        val reasons = next(wait, CancelReasonActivity::class.java)
        val group = reasons.findViewById<RadioGroup>(R.id.rd_group)
        // Clicking the second radio child must select reason index 1.
        group.getChildAt(1).performClick()
        assertEquals(1, reasons.selectedReason)
        tap(reasons.findViewById(R.id.btn_ok))
        next(reasons, HomeActivity::class.java)
        var status: String? = null
        // The order is read back through the repository, so the check is made on the backend's
        // state, not on the screen. The callback may come later, so status is polled.
        KoinJavaComponent.get<OrderRepository>(OrderRepository::class.java).getOrderDetail(wait.orderNo, { status = it.orderStatus }, {}, {})
        await("cancelled") { status == "01" }
    }
}

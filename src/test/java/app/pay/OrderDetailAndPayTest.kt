/*
 * Covers the order detail and payment screens. orderToPay logs in, calls a car and waits for the
 * backend to move the order to 03; detail then opens OrderDetailActivity on it. The Alipay tests
 * set PayTask's canned answer, tap pay and let the backend mark the order paid. Other tests
 * round-trip a fee through a Parcel, pass a pay response to the WeChat callback activity, and
 * check the finished and cancelled panels and the rating fragment.
 */
package app.pay

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.order.repository.OrderRepository
import app.calling.wait.OrderPollingManager
import app.session.UserSession
import app.testing.BackendTest
import app.testing.await
import app.testing.tap
import cn.dorrenor.ldcx.app.ui.fragments.RatingFragment
import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity
import cn.dorrenor.ldcx.app.ui.order.OrderFeeInfoActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.alipay.sdk.app.PayTask
import com.bralevex.library.pay.wxpay.WxPayActivity
import com.bralevex.library.pay.wxpay.WxPay
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.dorrenor.module.basecommon.entity.OrderDetailEntity
import com.dorrenor.module.basecommon.entity.OrderFeeEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Orders run through the backend's steps at once: a call is taken and the trip ends in moments. */
class OrderDetailAndPayTest : BackendTest() {

    /**
     * Statuses last 100 ms, so a new order passes through its early statuses within moments.
     */
    override val stepMillis = 100L

    /**
     * A getter, so the repository is looked up from the current Koin graph on every use.
     */
    private val api get() = KoinJavaComponent.get<OrderRepository>(OrderRepository::class.java)

    /**
     * Resets the canned pay answer to null after each test. The unpaid test relies on that null
     * answer to end its pay attempt with the cancel toast.
     */
    @After
    fun unpaidAgain() = PayTask.answerForTest(null)

    /** Signs in, calls a car from Tiananmen to the Summer Palace and waits for the order to reach 03. */
    private fun orderToPay(): String {
        logIn()
        callACar()
        var status: String? = null
        // Each round reads the order in service again. Its status is compared as "3", without the
        // leading zero the detail read keeps.
        await("order at 03") {
            api.getOrderInService({ status = it?.orderStatus?.toString() }, {}, {})
            status == "3"
        }
        // single() also fails unless the backend holds exactly one order.
        return backend.orderNos().single()
    }

    /**
     * Opens the detail for orderNo with the extra Tag set to 2, taking the activity through
     * create, start and resume.
     */
    private fun detail(orderNo: String) = Robolectric.buildActivity(OrderDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("Tag", 2).putExtra("orderNo", orderNo)).setup().get()

    /** The text of the last toast; the app's toasts carry their own view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { view ->
        if (view is TextView) view.text.toString() else view.findViewById<TextView>(android.R.id.message)?.text?.toString()
    } ?: ShadowToast.getTextOfLatestToast()

    /**
     * Reads the order's detail through the repository and waits for the answer. Returns the status
     * as the detail carries it, such as "03" or "04".
     */
    private fun orderStatus(orderNo: String): String? {
        var entity: OrderDetailEntity? = null
        api.getOrderDetail(orderNo, { entity = it }, {}, {})
        await("detail") { entity != null }
        return entity!!.orderStatus
    }

    @Test
    fun aPaidAnswerEndsWithThePaidOrderAndTheDetailClosed() {
        val orderNo = orderToPay()
        val detail = detail(orderNo)
        await("pay panel") { detail.findViewById<View>(R.id.btn_pay)?.isShown == true }
        // The canned answer makes PayTask return this result code for the coming tap.
        PayTask.answerForTest("9000")
        tap(detail.findViewById(R.id.btn_pay))
        val fragment = detail.supportFragmentManager.findFragmentByTag("OrderDetailFragment")!!
        // The fragment's private payController is read by reflection. The wait holds until its
        // pay-result timer exists and is still running, so the backend is only marked paid once
        // the app is polling.
        val polling = fragment.javaClass.getDeclaredField("payController").apply { isAccessible = true }
        await("pay result polling") { (polling.get(fragment) as OrderPollingManager?)?.payResultTimer?.isDisposed == false }
        // Alipay tells the backend of the payment on its own line; the app learns it by polling
        backend.markPaid(orderNo)
        // Once a poll sees the payment, the detail finishes and the backend reports status 04.
        await("detail closed") { detail.isFinishing }
        assertEquals("04", orderStatus(orderNo))
    }

    @Test
    fun anUnpaidAnswerLeavesTheOrderUnpaidWithAMessage() {
        val orderNo = orderToPay()
        val detail = detail(orderNo)
        await("pay panel") { detail.findViewById<View>(R.id.btn_pay)?.isShown == true }
        // No canned answer is set, so the pay attempt ends unpaid. The cancel toast must appear,
        // the screen stays open and the order stays at 03.
        tap(detail.findViewById(R.id.btn_pay))
        await("message") { toast() == "支付取消" }
        assertFalse(detail.isFinishing)
        assertEquals("03", orderStatus(orderNo))
    }

    @Test
    fun aFeeKeepsItsPaymentThroughAParcel() {
        // payment, paymentShow and otherFare must all survive writeToParcel followed by CREATOR.
        // setDataPosition(0) rewinds the parcel so reading starts where writing began.
        val fee = OrderFeeEntity().apply { payment = 2; paymentShow = "微信支付"; otherFare = "1.00" }
        val parcel = Parcel.obtain()
        fee.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val again = OrderFeeEntity.CREATOR.createFromParcel(parcel)
        assertEquals(2, again.payment)
        assertEquals("微信支付", again.paymentShow)
        assertEquals("1.00", again.otherFare)
    }

    @Test
    fun aWeChatAnswerWithNoMessageReachesThePayer() {
        var paid = false
        WxPay.INSTANCE.configure { success { paid = true } }
        // A response of the WeChat pay type with every other field left at its default. The
        // callback activity must still call the configured success handler and then finish.
        val answer = object : BaseResp() {
            override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX
        }
        val callback = Robolectric.buildActivity(WxPayActivity::class.java).setup().get()
        callback.onResp(answer)
        assertTrue(paid)
        assertTrue(callback.isFinishing)
    }

    @Test
    fun aFinishedOrderShowsItsFareAndACancelledOneTheTip() {
        val orderNo = orderToPay()
        // Marking the order paid moves it past 03, so the detail opens on the finished panel with
        // the tip panel hidden.
        backend.markPaid(orderNo)
        val finished = detail(orderNo)
        await("finished panel") { finished.findViewById<View>(R.id.rl_pay_layout)?.isShown == true }
        assertFalse(finished.findViewById<View>(R.id.rl_tip_layout).isShown)
        // Tapping the price label starts the fare screen. The test builds that activity itself
        // from the recorded intent.
        tap(finished.findViewById(R.id.tv_detail_price_label))
        val fareIntent = shadowOf(finished).nextStartedActivity
        assertEquals(OrderFeeInfoActivity::class.java.name, fareIntent.component!!.className)
        val fare = Robolectric.buildActivity(OrderFeeInfoActivity::class.java, fareIntent).setup().get()
        val rows = fare.findViewById<LinearLayout>(R.id.ll_more_fee)
        // Fee rows are added only after a request answers, so the wait holds until at least one
        // exists. Each row's first child is its name.
        await("fare parts") { rows.childCount > 0 }
        val names = (0 until rows.childCount).map { ((rows.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("起步价(含3公里)", "时长费", "里程费", "合计"), names)

        // A hand-made order with status 01 and coordinates is passed straight to showOrderDetail.
        // Once the main looper has run, the tip panel must be visible.
        val cancelled = OrderDetailEntity().apply { this.orderNo = orderNo; orderStatus = "01"; startLat = 39.90374; startLon = 116.397827; endLat = 39.99998; endLon = 116.27547 }
        finished.showOrderDetail(cancelled)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finished.findViewById<View>(R.id.rl_tip_layout).isShown)
    }

    @Test
    fun aRatingIsSubmittedForAFinishedOrder() {
        val orderNo = orderToPay()
        backend.markPaid(orderNo)
        val host = detail(orderNo)
        var entity: OrderDetailEntity? = null
        api.getOrderDetail(orderNo, { entity = it }, {}, {})
        await("detail") { entity != null }
        // The fetched detail goes in as the fragment's orderDetailEntity argument. commitNow adds
        // the fragment at once, so its view exists before the stars are set.
        val rating = RatingFragment().apply { arguments = Bundle().apply { putParcelable("orderDetailEntity", entity) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, rating).commitNow()
        val stars = rating.requireView().findViewById<com.dorrenor.module.uicomponent.custom.RatingStar>(R.id.rating_star)
        // Four stars are set and submit is tapped; the wait ends when the success toast appears.
        stars.setStarNumber(4)
        tap(rating.requireView().findViewById(R.id.tv_submit))
        await("rated") { toast() == "评价成功" }
    }
}

/*
 * Drives the order list screen against the backend. placeOrders signs in and creates orders one by
 * one through the repository. listBothPages opens the list and loads a second page by clicking the
 * footer row. The tests check row order, the price text, opening a detail, pull-to-refresh and a
 * failed page load. The adapter test binds single rows with no backend at all.
 */
package app.order.list

import android.graphics.Typeface
import android.os.Looper
import android.util.ArrayMap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.order.adapter.OrderAdapter
import app.order.repository.OrderRepository
import app.testing.BackendTest
import app.testing.await
import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity
import cn.dorrenor.ldcx.app.ui.order.OrderListActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrenor.module.rpc.response.order.OrderEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OrderListTest : BackendTest() {

    /**
     * Each backend order status lasts 50 ms, so the 4 × 50 = 200 ms sleep at the end of
     * placeOrders spans the four steps named beside it.
     */
    override val stepMillis = 50L

    /** Signs in and has the backend's drivers take [count] calls; their trips end at once. */
    private fun placeOrders(count: Int) {
        logIn()
        val api = KoinJavaComponent.get<OrderRepository>(OrderRepository::class.java)
        val route = ArrayMap<String, String>().apply {
            put("cityCode", "131"); put("cityName", "北京市"); put("startAddr", "天安门广场"); put("endAddr", "颐和园")
            put("startLat", "39.90374"); put("startLon", "116.397827"); put("endLat", "39.99998"); put("endLon", "116.27547")
        }
        repeat(count) {
            var called = false
            // The call can only be created inside the estimate's success callback, because it
            // needs that estimate's inquiry number. Each call is awaited before the next estimate
            // starts, so orders are created strictly one after another.
            api.getInquiry(route, { api.createCarCall(it.inquiryOrderNo!!, { called = true }, {}, {}) }, {}, {})
            await("call") { called }
        }
        // Each round also issues an in-service read whose answer is ignored. The wait ends once
        // the backend holds exactly count order numbers, so a missing or extra order times it out.
        await("orders") { api.getOrderInService({}, {}, {}); backend.orderNos().size == count }
        Thread.sleep(4 * stepMillis) // coming, arrived, in trip, to pay
    }

    /** Places count (11 to 20) orders and opens the list on them, its second page loaded. */
    private fun listBothPages(count: Int): OrderListActivity {
        placeOrders(count)
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        // The first page holds 10 rows, so count must exceed 10 for a second page to exist and be
        // at most 20 for that page to finish the list. With 12 orders the pages are 10 and 2.
        await("first page") { rows(activity).data.size == 10 }
        loadMore(activity)
        await("second page") { rows(activity).data.size == count }
        return activity
    }

    private fun rows(activity: OrderListActivity) = activity.findViewById<RecyclerView>(R.id.rv_order_list).adapter as OrderAdapter

    private fun loadMore(activity: OrderListActivity) {
        val recycler = activity.findViewById<RecyclerView>(R.id.rv_order_list)
        // Laying the recycler out in a tall 1000×20000 area binds its rows, so holders exist.
        // After scrolling, another layout is needed before the footer's holder can be found.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 20000)
        // The footer is the adapter's last item, one past the data rows: with 10 orders loaded it
        // sits at position 10.
        val footer = rows(activity).itemCount - 1
        recycler.scrollToPosition(footer); recycler.layout(0, 0, 1000, 20000)
        // Clicking the footer asks for the next page. A missing holder fails here with a
        // NullPointerException.
        recycler.findViewHolderForAdapterPosition(footer)!!.itemView.performClick()
    }

    @Test
    fun theListPagesThroughTheOrdersAndOpensADetail() {
        val activity = listBothPages(12)
        // The list shows the newest order first, which is the backend's creation order reversed.
        assertEquals(backend.orderNos().reversed(), rows(activity).data.map { it.orderNo })
        val recycler = activity.findViewById<RecyclerView>(R.id.rv_order_list)
        recycler.scrollToPosition(0); recycler.layout(0, 0, 1000, 20000)
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        // The price view must show the first row's totalAmount wrapped in the fixed prefix and
        // suffix.
        assertEquals("已支付${rows(activity).data[0].totalAmount}元", first.findViewById<TextView>(R.id.tv_order_price).text.toString())
        first.performClick()
        // Robolectric records the activity the click started instead of running it. That intent
        // must name the detail screen and carry the newest order's number under "orderNo".
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(backend.orderNos().last(), detail.getStringExtra("orderNo"))
    }

    @Test
    fun pullToRefreshReloadsTheFirstPageAndAFailedPageIsAskedForAgain() {
        val activity = listBothPages(11)
        // The refresh listener sits in SwipeRefreshLayout's private mListener field. It is read by
        // reflection and called directly, in place of a pull gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(activity.findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh only the first page's 10 rows remain, out of 11 orders.
        await("first page again") { rows(activity).data.size == 10 }
        // With the backend stopped, the next load-more request cannot be answered.
        backend.stop()
        loadMore(activity)
        await("failed page") { activity.viewModel.httpErrorLiveData.value != null }
        // The view model's private pageNo is read by reflection. It must still be 1 after the
        // failure, so the next load-more asks for the same page again.
        val pageNo = OrderListViewModel::class.java.getDeclaredField("pageNo").apply { isAccessible = true }
        assertEquals(1, pageNo.getInt(activity.viewModel))
    }

    @Test
    fun theStatusTextAndColourFollowTheOrdersStatus() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = OrderAdapter()
        // Inflates a fresh item_order row and binds it to an order with the given status and a
        // fixed status text. Returns that row's status view.
        fun shown(status: String): TextView {
            val holder = BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, FrameLayout(context), false))
            adapter.convert(holder, OrderEntity().apply { orderStatus = status; orderStatusShow = "待支付" })
            return holder.itemView.findViewById(R.id.tv_order_status)
        }
        val inTrip = ContextCompat.getColor(context, R.color.order_status_in_trip)
        val normal = ContextCompat.getColor(context, R.color.order_status_normal)
        // Statuses 06 and 07 replace the order's own text with the in-trip text, in the in-trip
        // colour and bold. Status 03 keeps its own text but takes the in-trip colour. Status 05
        // shows a fixed text in the normal colour. Status 04 gets the normal colour and regular
        // type.
        for (status in listOf("06", "07")) shown(status).let {
            assertEquals("行程中", it.text.toString()); assertEquals(inTrip, it.currentTextColor); assertEquals(Typeface.DEFAULT_BOLD, it.typeface)
        }
        shown("03").let { assertEquals("待支付", it.text.toString()); assertEquals(inTrip, it.currentTextColor) }
        shown("05").let { assertEquals("已完成", it.text.toString()); assertEquals(normal, it.currentTextColor) }
        shown("04").let { assertEquals(normal, it.currentTextColor); assertEquals(Typeface.DEFAULT, it.typeface) }
        // Runs anything the bindings posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

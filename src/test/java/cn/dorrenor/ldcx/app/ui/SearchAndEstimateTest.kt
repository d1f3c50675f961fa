/*
 * Checks SearchActivity's place list, and the fare that OrderDetailActivity shows for a chosen
 * end, using the helpers BackendTest provides. Before each test a city is set on UserSession. Each
 * test then opens search with a fixed start, types into the end field and idles the main looper.
 * The fare test recomputes the expected price from BackendServer's constants and distance
 * function.
 */
package cn.dorrenor.ldcx.app.ui

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.UserSession
import app.testing.BackendTest
import app.testing.await
import backend.BackendServer
import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.bralevex.library.location.common.entity.VenusLocation
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog
import com.dorrenor.module.ui.location.LatLon
import com.dorrenor.module.ui.location.LocationWrapper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToLong

class SearchAndEstimateTest : BackendTest() {

    /**
     * These coordinates are also the start of the fare recomputation below, so both must change
     * together.
     */
    private val tiananmen = LocationWrapper().apply { street = "天安门广场"; latLon = LatLon(39.903740, 116.397827) }

    @Before
    fun inBeijing() {
        // UserSession is one shared instance, so this replaces any location left by earlier tests.
        UserSession.getInstance().location = VenusLocation().apply { city = "北京市"; cityCode = "131" }
    }

    private fun openSearch(): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("search_start", tiananmen).putExtra("init_focus", 2)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun type(search: SearchActivity, text: String) {
        search.findViewById<EditText>(R.id.ed_end).setText(text)
        // Idling runs whatever the text change posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(search: SearchActivity, position: Int) = search.findViewById<RecyclerView>(R.id.lst_poi).let {
        // Robolectric does no real layout, so the list is measured and laid out by hand. It is
        // laid out again after scrolling, so that a holder exists for the position.
        it.measure(0, 0); it.layout(0, 0, 1000, 4000)
        it.scrollToPosition(position); it.layout(0, 0, 1000, 4000)
        it.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aSearchShowsAPageOfPlacesAndTheFooterFetchesTheNext() {
        val search = openSearch()
        type(search, "北京")
        assertEquals(10, search.locations.size)
        // A page holds ten places, so position 10 is the footer just after them, and clicking it
        // must load the next ten.
        row(search, 10).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, search.locations.size)
        assertEquals("北京站", search.locations[2].street)
    }

    @Test
    fun anEmptyKeywordOrANameThatIsNowhereEmptiesTheList() {
        val search = openSearch()
        type(search, "北京")
        type(search, "")
        // An empty keyword clears the list instead of keeping the last results.
        assertEquals(0, search.locations.size)
        type(search, "不存在的地方")
        assertEquals(0, search.locations.size)
    }

    @Test
    fun choosingTheEndOpensTheEstimateWithTheBackendsFare() {
        logIn()
        val search = openSearch()
        type(search, "颐和园")
        assertEquals("颐和园", search.locations[1].street)
        row(search, 1).performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(1, next.getIntExtra("Tag", -1))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup().get()
        // Distance is taken from the backend's own function, so the check matches whatever formula
        // it uses.
        val metres = BackendServer.distance(39.903740, 116.397827, 39.999980, 116.275470)
        val minutes = (metres / BackendServer.SPEED / 60).roundToLong()
        // Fare in cents: the start fare, plus the per-km price for the metres beyond START_METRES
        // (rounded), plus the per-minute price times the travel minutes at SPEED.
        val cents = BackendServer.START_CENTS + ((metres - BackendServer.START_METRES) / 1000 * BackendServer.PER_KM_CENTS).roundToLong() +
            minutes * BackendServer.PER_MINUTE_CENTS
        // Cents become yuan with two decimals, rounded half up; for example, 2345 becomes 23.45.
        val yuan = BigDecimal.valueOf(cents).divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString()
        await("fare") { detail.findViewById<TextView>(R.id.fee_view)?.text?.toString() == "预估 $yuan 元" }
    }

    @Test
    fun aFailedEstimateOffersARetry() {
        logIn()
        val search = openSearch()
        type(search, "颐和园")
        row(search, 1).performClick()
        // Stopping the backend after the search but before the detail screen is built makes only
        // the estimate request fail.
        backend.stop()
        Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup()
        await("retry dialog") { ShadowDialog.getLatestDialog() is SkioAlertDialog }
    }
}

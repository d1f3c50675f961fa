/*
 * Runs the login and order repositories end to end against the backend. The test logs in and gets
 * an estimate, recomputing its fare from the backend's distance and speed. It then logs out and
 * expects the next request to be refused and a token-expired event to reach EventBus. The class
 * registers itself as a subscriber around each test, so expired gathers only that test's events.
 */
package app.order.repository

import android.util.ArrayMap
import app.login.repository.LoginRepository
import app.session.UserSession
import app.testing.BackendTest
import app.testing.await
import backend.BackendServer
import com.dorrenor.module.basecommon.entity.InquiryEntity
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.bralevex.library.http.entity.VenusApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import kotlin.math.roundToLong

/** The app's login and order repositories, from the Koin graph the app builds, against the backend stand-in. */
class RepositoryAgainstBackendTest : BackendTest() {
    /**
     * Every TokenExpiredEvent delivered while the test runs; the test expects exactly one.
     */
    private val expired = mutableListOf<TokenExpiredEvent>()

    @Subscribe
    fun onExpired(event: TokenExpiredEvent) {
        expired += event
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun loginThenEstimateThenTokenEnds() {
        logIn()
        assertTrue(UserSession.getInstance().isLoggedIn())

        val orders = KoinJavaComponent.get<OrderRepository>(OrderRepository::class.java)
        val route = ArrayMap<String, String>().apply {
            put("cityCode", "131"); put("cityName", "北京市")
            put("startAddr", "天安门广场"); put("startLat", "39.903740"); put("startLon", "116.397827")
            put("endAddr", "北京西站"); put("endLat", "39.894910"); put("endLon", "116.321580")
        }
        var inquiry: InquiryEntity? = null
        orders.getInquiry(route, { inquiry = it }, {}, {})
        await("estimate") { inquiry != null }
        val metres = BackendServer.distance(39.903740, 116.397827, 39.894910, 116.321580)
        val minutes = (metres / BackendServer.SPEED / 60).roundToLong()
        // The fare in cents is 800 for the first 3000 m, plus 200 per further kilometre rounded,
        // plus 50 per minute at the backend's speed. For example, 7000 m taking 15 minutes gives
        // 800 + 800 + 750 = 2350.
        val cents = 800 + ((metres - 3000) / 1000 * 200).roundToLong() + minutes * 50
        // The estimate's planTotalAmount must equal that total written as a whole-number string.
        assertEquals(cents.toString(), inquiry!!.planTotalAmount)

        var loggedOut = false
        KoinJavaComponent.get<LoginRepository>(LoginRepository::class.java).logout({ loggedOut = true }, {}, {})
        await("logout") { loggedOut }
        // After logout, the same estimate request must fail with code 555 and post a single
        // TokenExpiredEvent(true).
        var refused: VenusApiException? = null
        orders.getInquiry(route, {}, {}, { refused = it })
        await("refusal") { refused != null }
        assertEquals(555, refused!!.code)
        assertEquals(listOf(TokenExpiredEvent(true)), expired)
    }
}

/*
 * Starts a fresh backend for each test and stops it after. It gives subclasses three steps built
 * on that backend. logIn signs in with the SMS code the backend records. callACar estimates a
 * fixed route and places a call. awaitOrderState waits until Home's view model holds both order
 * reads. stepMillis sets how long each order status lasts, and subclasses override it.
 */
package app.testing

import android.util.ArrayMap
import app.login.viewmodel.LoginViewModel
import app.order.list.OrderViewModel
import app.order.repository.OrderRepository
import backend.BackendServer
import cn.dorrenor.ldcx.app.ui.HomeActivity
import cn.dorrenor.ldcx.app.ui.fragments.HomeFragment
import com.dorrenor.module.basecommon.config.EnvConfig
import org.junit.After
import org.junit.Before
import org.koin.java.KoinJavaComponent

/**
 * A test of the app against the backend stand-in, served on this machine and set as the app's
 * base URL and MQTT broker before anything asks Koin for an API.
 */
abstract class BackendTest : AppTest() {
    /**
     * Set anew by startBackend before each test.
     */
    lateinit var backend: BackendServer

    open val stepMillis = 10_000L

    @Before
    fun startBackend() {
        // Port 0 lets the server choose a free port for this test's backend.
        backend = BackendServer.start(0, stepMillis)
        EnvConfig.baseUrl = backend.baseUrl
        EnvConfig.mqttUrl = backend.mqttUrl
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Signs in through the app's own view model, as the login screens do. */
    fun logIn(mobile: String = "13812345678") {
        val login = KoinJavaComponent.get<LoginViewModel>(LoginViewModel::class.java)
        login.sendSmsCode(mobile)
        // The backend keeps the code it would send by SMS. The wait ends once a code exists for
        // this number, and login uses that code.
        await("code sent") { backend.smsCodeFor(mobile) != null }
        login.login(mobile, backend.smsCodeFor(mobile)!!)
        await("logged in") { login.getLoginSuccess().value == true }
    }

    /** Waits until a Home has the answers to its reads of the open call and the order in service. */
    fun awaitOrderState(home: HomeActivity) {
        val fragment = home.supportFragmentManager.findFragmentByTag("HomeFragment")!!
        // The fragment's view model is a Kotlin lazy stored in the private field
        // viewModel$delegate. Reading its value yields the OrderViewModel the fragment uses.
        val model = (HomeFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(fragment) as Lazy<*>).value as OrderViewModel
        // Each LiveData counts as initialized once it has been given a value, even a null one.
        await("Home's order state") { model.carCalling.isInitialized && model.orderInService.isInitialized }
    }

    /** Estimates a ride from Tiananmen to the Summer Palace and calls a car for it; the inquiry's number. */
    fun callACar(): String {
        val api = KoinJavaComponent.get<OrderRepository>(OrderRepository::class.java)
        val route = ArrayMap<String, String>().apply {
            put("cityCode", "131"); put("cityName", "北京市"); put("startAddr", "天安门广场"); put("endAddr", "颐和园")
            put("startLat", "39.90374"); put("startLon", "116.397827"); put("endLat", "39.99998"); put("endLon", "116.27547")
        }
        var no: String? = null
        // The call needs the estimate's inquiry number, so the two requests run in order, each
        // awaited.
        api.getInquiry(route, { no = it.inquiryOrderNo }, {}, {})
        await("estimate") { no != null }
        var called = false
        api.createCarCall(no!!, { called = true }, {}, {})
        await("call") { called }
        // The inquiry number is returned, not an order number; the backend's orders are read
        // through backend.orderNos().
        return no!!
    }
}

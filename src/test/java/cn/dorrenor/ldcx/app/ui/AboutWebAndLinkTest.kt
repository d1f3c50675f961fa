/*
 * Covers the about screen, the web screen and deep links under Robolectric. The first test counts
 * taps on the version label, then follows the agreement row to the intent for the web screen. The
 * second serves pages from a local MockWebServer and checks the WebView's recorded URL through a
 * stop and restart and through recreation. The third resolves a custom-scheme link to
 * SchemeFilterActivity and waits for it to route on.
 */
package cn.dorrenor.ldcx.app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.testing.AppTest
import app.testing.await
import cn.dorrenor.ldcx.app.scheme.SchemeFilterActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.bralevex.library.webview.VenusWebViewActivity
import com.dorrenor.module.login.InputMobileActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AboutWebAndLinkTest : AppTest() {

    @Test
    fun fiveQuickTapsShowTheBuildAndAnAgreementOpensTheWebScreen() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val version = about.findViewById<TextView>(R.id.tv_version)
        val short = version.text.toString()
        // Four taps must leave the short version unchanged and the fifth must lengthen it, so the
        // threshold is exactly five taps.
        repeat(4) { version.performClick() }
        assertEquals(short, version.text.toString())
        version.performClick()
        assertTrue(version.text.toString().startsWith(short) && version.text.length > short.length)
        about.findViewById<View>(R.id.ll_service_agreement).performClick()
        // nextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        val web = shadowOf(about).nextStartedActivity
        assertEquals(VenusWebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.endsWith("/user-agreement.html"))
    }

    @Test
    fun theWebScreenLoadsAPageFromThisMachine() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("<html><head><title>协议</title></head><body>ok</body></html>"))
        server.start()
        val url = server.url("/agreement.html").toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), VenusWebViewActivity::class.java).putExtra("url", url).putExtra("title", "用户协议")
        val controller = Robolectric.buildActivity(VenusWebViewActivity::class.java, intent).setup()
        val webView = controller.get().findViewById<WebView>(R.id.webview)
        // The shadow WebView records the URL passed to loadUrl, which shows the url extra reached
        // the view.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals("用户协议", controller.get().findViewById<TextView>(R.id.tv_title).text.toString())
        // the default black toolbar keeps light status bar icons, the white navigation bar gets dark ones
        val bars = controller.get().window.decorView.systemUiVisibility
        assertEquals(0, bars and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, bars and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        // the page the user moved on to stays when the screen comes back
        val next = server.url("/next.html").toString()
        webView.loadUrl(next)
        // A stop and restart keeps the same activity and view, so the last URL loaded by hand must
        // still be there.
        controller.pause().stop().restart().start().resume()
        assertEquals(next, shadowOf(webView).lastLoadedUrl)
        // after recreation the restored fragment is the one the screen drives
        controller.recreate()
        // recreate builds a new activity, so the WebView is looked up again, and it must show the
        // intent's url rather than next.
        assertEquals(url, shadowOf(controller.get().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        server.shutdown()
    }

    @Test
    fun aDeepLinkReachesItsRoute() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("arouter://app/login/mobile"))
        val app = RuntimeEnvironment.getApplication()
        // Resolving with no flags goes through the manifest's intent filters, so this shows the
        // arouter scheme is declared for SchemeFilterActivity.
        assertEquals(SchemeFilterActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val filter = Robolectric.buildActivity(SchemeFilterActivity::class.java, link).setup().get()
        assertTrue(filter.isFinishing)
        // The route may be started later than the filter finishes, so the test polls the
        // application's shadow, where started intents are collected, until the login screen's
        // intent shows up.
        await("route") { shadowOf(app).nextStartedActivity?.component?.className == InputMobileActivity::class.java.name }
    }
}

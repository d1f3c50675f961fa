/*
 * Hosts one VenusWebViewFragment and passes it the url, title and colours carried as intent
 * extras. onCreate attaches or recovers the fragment, and onStart hands the extras over once. Back
 * presses step through web history before leaving.
 */
package com.bralevex.library.webview

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

@Keep
class VenusWebViewActivity : AppCompatActivity() {


    lateinit var venusWebViewFragment: VenusWebViewFragment

    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.venus_web_view_activity)
        // After recreation the fragment manager has restored the shown fragment; it is used again.
        venusWebViewFragment = supportFragmentManager.findFragmentById(R.id.container) as? VenusWebViewFragment ?: VenusWebViewFragment()
        // Only a fresh start adds the fragment, and commitNow runs the transaction at once instead
        // of queueing it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, venusWebViewFragment)
                .commitNow()
        }
    }

    /**
     * The keys match those VenusWebViewHelper writes. Without a url the screen closes after the
     * colours have been applied.
     */
    private fun initView(intent: Intent) {
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        val toolbarColor = intent.getIntExtra("toolbarColor", Color.BLACK)
        val titleColor = intent.getIntExtra("titleColor", Color.WHITE)
        val menuColor = intent.getIntExtra("menuColor", Color.WHITE)
        val navigationBarColor = intent.getIntExtra("navigationBarColor", Color.WHITE)
        setToolbarColor(toolbarColor, titleColor, menuColor, navigationBarColor)
        if (url != null) {
            loadUrl(url, title)
        }else finish()
    }

    private fun loadUrl(url: String,title:String?=null){
       venusWebViewFragment.loadUrl(url, title)
    }

    private fun setToolbarColor(
        @ColorInt color: Int,
        @ColorInt titleColor: Int,
        @ColorInt menuColor: Int,
        @ColorInt navigationBarColor: Int
    ) {
        venusWebViewFragment.setToolbarColor(color, titleColor, menuColor, navigationBarColor)
    }


    /**
     * The default handling, which closes the screen, runs only when the page has no history to go
     * back to.
     */
    override fun onBackPressed() {
        if (venusWebViewFragment.goBack())
            return
       super.onBackPressed()
    }

    /**
     * Only the first start of this instance applies the colours and loads the url, so a return to
     * the screen keeps the page the user moved on to.
     */
    override fun onStart() {
        super.onStart()
        // This comes after super.onStart, by which point the fragment has created the view that
        // initView works on.
        if (!started) initView(intent)
        started = true

    }
}

/*
 * Shows a web page under a toolbar that holds a title, a back button and a close button, with a
 * progress bar while loading. onCreateView inflates the layout and wires up the buttons and the
 * chrome client. After that the host drives the screen through setToolbarColor and loadUrl, and
 * calls goBack on back presses. The views are reached only through rootView. The title field
 * records an explicitly given title so that the page's own title does not replace it.
 */
package com.bralevex.library.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bralevex.library.webview.util.ColorLuminance
import com.bralevex.library.webview.bridge.VenusJsBridgeHandler
import com.bralevex.library.webview.view.VenusWebView

@Keep
class VenusWebViewFragment : Fragment() {
    /**
     * Assigned in onCreateView. setToolbarColor, loadUrl, goBack and the other view methods read
     * views through it, so calling one before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * The title passed to loadUrl. While it is null, the page's own title is shown once loading
     * completes.
     */
    private var title: String? = null

    companion object

    /**
     * Colours the toolbar, its title and both buttons, then adapts the system bars by API level.
     * On 23–25 it only asks for dark status icons on a light toolbar. On 21–22 it tints the status
     * bar a darker shade and returns. On 26 and up it also sets dark navigation icons and the
     * navigation bar colour. Below 21 nothing more happens. Only the 23–25 and 26+ paths reach the
     * final statusBarColor assignment.
     */
    @SuppressLint("NewApi")
    fun setToolbarColor(
        @ColorInt color: Int,
        @ColorInt titleColor: Int,
        @ColorInt menuColor: Int,
        @ColorInt navigationBarColor: Int
    ) {
        rootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(color)
        rootView.findViewById<TextView>(R.id.tv_title).setTextColor(titleColor)
        rootView.findViewById<ImageView>(R.id.iv_close).setColorFilter(menuColor)
        rootView.findViewById<ImageView>(R.id.iv_back).setColorFilter(menuColor)
        // Throws when the fragment is not attached to an activity.
        val activity = activity ?: throw NullPointerException()
        val isLightStatusBar = ColorLuminance.isLightColor(color)
        val isLightNavigationBar = ColorLuminance.isLightColor(navigationBarColor)
        when (VERSION.SDK_INT) {
            in VERSION_CODES.M..VERSION_CODES.N_MR1 -> {
                var flags =
                    activity.window.decorView.systemUiVisibility // get current flag
                if (isLightStatusBar) {
                    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                activity.window.decorView.systemUiVisibility = flags
            }
            in VERSION_CODES.LOLLIPOP..VERSION_CODES.LOLLIPOP_MR1 -> {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // status bar gets a darker shade of the toolbar colour
                activity.window.statusBarColor =
                    Color.HSVToColor(FloatArray(3).apply {
                        Color.colorToHSV(
                            color,
                            this
                        )
                        // Scales brightness by 191/255, about 0.75, while keeping hue and
                        // saturation. For example, a toolbar with value 1.0 gets a status bar with
                        // value of about 0.75.
                        this[2] *= (191 / 255.0f)
                    })
                return
            }
            in VERSION_CODES.O..Int.MAX_VALUE -> {
                var flags = activity.window.decorView.systemUiVisibility
                // a light bar gets dark icons
                if (isLightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                if (isLightNavigationBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                activity.window.decorView.systemUiVisibility = flags
                activity.window.navigationBarColor = navigationBarColor

            }
            else -> return
        }

        activity.window.statusBarColor = color
    }

    /**
     * The back button goes through the activity's back handling, so web history comes first, and
     * the close button finishes the activity. The chrome client then drives the progress bar, the
     * title and the close button from load progress.
     */
    private fun initWebView() {
        rootView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }
        rootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            activity?.finish()
        }
        val webView = rootView.findViewById<VenusWebView>(R.id.webview)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Below 100 the bar shows the progress. At 100 it hides, the page title fills in
                // unless one was given, and the close button appears only when there is history to
                // go back through.
                if (newProgress < 100) {
                    rootView.findViewById<ProgressBar>(R.id.webview_progressbar).progress =
                        newProgress
                    rootView.findViewById<ProgressBar>(R.id.webview_progressbar).visibility =
                        View.VISIBLE
                } else {
                    rootView.findViewById<ProgressBar>(R.id.webview_progressbar).visibility =
                        View.GONE
                    if (title == null && view != null) {
                        view.title?.let {
                            rootView.findViewById<TextView>(R.id.tv_title).text = it
                        }
                    }
                    if (rootView.findViewById<VenusWebView>(R.id.webview).canGoBack())
                        rootView.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                    else rootView.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                }
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // When the platform supplies no poster, a blank 48x48 bitmap is returned instead
                // of null.
                return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
            }
        }
    }

    fun webView(): VenusWebView {
        return rootView.findViewById<VenusWebView>(R.id.webview)
    }

    fun addBridgeHandler(venusJsBridgeHandler: VenusJsBridgeHandler) {
        rootView.findViewById<VenusWebView>(R.id.webview).addBridgeHandler(venusJsBridgeHandler)
    }

    /**
     * Returns true when it stepped back in web history, which tells the caller the back press was
     * handled.
     */
    fun goBack(): Boolean {
        if (rootView.findViewById<VenusWebView>(R.id.webview).canGoBack()) {
            rootView.findViewById<VenusWebView>(R.id.webview).goBack()
            return true
        }
        return false
    }

    /**
     * A null title leaves any earlier title in place and lets onProgressChanged show the page
     * title.
     */
    fun loadUrl(url: String, title: String? = null) {

        rootView.findViewById<VenusWebView>(R.id.webview).loadUrl(url)
        title?.let {
            this@VenusWebViewFragment.title = it
            rootView.findViewById<TextView>(R.id.tv_title).text = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView =
            inflater.inflate(R.layout.venus_web_view_fragment, container, false)
        initWebView()
        return rootView
    }
}

/*
 * Adjusts an activity window's status and navigation bars and looks up their heights in the
 * platform's dimension resources, returning 0 where the platform defines none.
 */
package app.ui.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status and navigation bar colours, and the bars' heights.
 */
object StatusBarUtil {

    /**
     * Lets the content draw under a transparent status bar; dark icons when darkText.
     */
    @JvmStatic
    fun setTranslucent(activity: Activity?, darkText: Boolean) {
        val window = activity?.window ?: return
        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, hence these two steps before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lays the content out beneath the status bar; LAYOUT_STABLE keeps the
        // insets fixed when bars show or hide.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Light-status-bar icons exist only from API 23, so below that darkText has no effect.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    /**
     * A solid status bar of the given colour; dark icons when darkText.
     */
    @JvmStatic
    fun setBarColor(activity: Activity, darkText: Boolean, color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces every flag, so on API 23 and up this undoes a layout that setTranslucent
            // set earlier.
            window.decorView.systemUiVisibility =
                if (darkText) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        }
    }

    fun setColors(activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        activity.window.statusBarColor = statusBarColor
        activity.window.navigationBarColor = navigationBarColor
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int = dimen(activity, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int = dimen(activity, "navigation_bar_height")

    private fun dimen(activity: Activity, name: String): Int {
        val id = activity.resources.getIdentifier(name, "dimen", "android")
        // An unknown name yields id 0, so the height reads as 0 instead of throwing.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}

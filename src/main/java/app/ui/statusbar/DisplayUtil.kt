/*
 * Converts dp to pixels and reads the status bar height through StatusBarUtil. Adding 0.5 before
 * truncating rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
 */
package app.ui.statusbar

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/**
 * dp to px, by the given context's density or the system's.
 */
class DisplayUtil {
    companion object {
        @JvmStatic
        fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int = StatusBarUtil.getStatusBarHeight(activity)
    }
}

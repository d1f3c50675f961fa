/*
 * Keeps the app's outward navigation in one place. Login goes through the ARouter path for a
 * result, so the calling activity's onActivityResult receives request code 10, while both system
 * settings screens are started without a result.
 */
package core.module.common.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Where the app sends the user: the login, for result 10; the location switch; the app's settings.
 */
object LoginNavigator {
    const val REQUEST_LOGIN = 10

    @JvmStatic
    fun startLogin(activity: Activity) {
        ARouter.getInstance().build("/login/mobile").navigation(activity, REQUEST_LOGIN)
    }

    @JvmStatic
    fun openLocationSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        // The package URI is built from this app's own package name, so it opens this app's
        // details page.
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}

/*
 * Runs a location permission request inside a short-lived Activity and reports the outcome back to
 * PermissionManager. The companion launch puts a request key and a background flag into the
 * Intent. onCreate reads them and either reports success at once or asks the system for the
 * permissions still missing. The result paths end in permissionResult, which passes a code under
 * the key and finishes the activity.
 */
package com.bralevex.library.location.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.RequiresApi

@Keep
class PermissionActivity : Activity() {
    /**
     * Request key read from the Intent in onCreate; when it is null, no result is reported, but
     * the activity still finishes.
     */
    var key: String? = null

    /**
     * 回传授权结果并关闭页面：0 成功，-2 拒绝，-3 永久拒绝
     */
    private fun permissionResult(permission: Int) {
        key?.let {
            PermissionManager.instance.updateResult(it, permission)
        }
        this.finish()
    }

    /**
     * Below API 23 there are no runtime permissions, so the request goes straight to 0. Otherwise
     * only permissions not yet granted are requested, and if none are missing 0 is reported
     * without any dialog.
     */
    private fun requestPermission(useBackground: Boolean) {
        // 版本判断
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = setupPermissions(useBackground = useBackground)
            val deniedPermission = mutableListOf<String>()
            // 检测是否已授权
            permissions.forEach { permission ->
                val checkCallPermission = checkCallingOrSelfPermission(permission)
                if (checkCallPermission != PackageManager.PERMISSION_GRANTED) {
                    deniedPermission.add(permission)
                }
            }
            // 有需要的权限
            if (deniedPermission.isNotEmpty()) {
                // Request code 1 is the value onRequestPermissionsResult checks; the result is
                // reported from there, not here.
                return requestPermissions(deniedPermission.toTypedArray(), 1)
            }
        }
        permissionResult(0)
    }

    /**
     * 设置申请的权限
     */
    private fun setupPermissions(useBackground: Boolean): Array<String> {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        var newPermisstions: Array<String> = permissions
        // Background location is added only on Android 10 (Q) and above; for example useBackground
        // true on API 28 still yields just the two foreground permissions.
        if (useBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            newPermisstions = newPermisstions.plus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return newPermisstions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        key = intent.getStringExtra("key")
        requestPermission(intent.getBooleanExtra("background", false))
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // 以最后一个被拒绝的权限为准：-2 拒绝，-3 永久拒绝
            var permission = 0
            // Example: results [denied, granted] with no rationale to show for the first give -3.
            // If grantResults is empty, nothing is denied and 0 is reported.
            grantResults.forEachIndexed { index, grantResult ->
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permission = if (!shouldShowRequestPermissionRationale(permissions[index])) {
                        -3
                    } else {
                        -2
                    }
                }
            }
            permissionResult(permission)
        }
    }

    companion object {
        /**
         * The key should already be stored in PermissionManager, or updateResult finds no callback
         * for it.
         */
        fun launch(activity: Activity, key: String, useBackgroundLocation: Boolean = false) {
            val intent = Intent(activity, PermissionActivity::class.java)
            intent.putExtra("key", key)
            intent.putExtra("background", useBackgroundLocation)
            activity.startActivity(intent)
        }
    }
}

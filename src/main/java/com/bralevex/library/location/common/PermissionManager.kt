/*
 * A singleton pairs each location permission request with its caller's callback. requestPermission
 * builds a ResultBuilder from the caller's block, stores it under a timestamp key and launches
 * PermissionActivity. That activity later calls updateResult with the key, which runs the callback
 * and drops the entry.
 */
package com.bralevex.library.location.common

import android.app.Activity
import androidx.annotation.Keep
import com.bralevex.library.location.common.util.LocationUtil

@Keep
class PermissionManager private constructor() {

    private var map = HashMap<String, ResultBuilder>()

    fun requestPermission(
        activity: Activity,
        useBackgroundLocation: Boolean, resultBuilder: ResultBuilder.() -> Unit
    ) {
        val builder = ResultBuilder()
        resultBuilder.invoke(builder)
        // When gpsIsOpen returns false, no activity is launched and the callback receives -1 at
        // once.
        if (LocationUtil.gpsIsOpen(activity)) {
            val requestKey = System.currentTimeMillis().toString()
            // 权限申请结束后，回调结果
            map[requestKey] = builder
            PermissionActivity.launch(
                activity,
                requestKey,
                useBackgroundLocation
            )
        } else {
            // 没有开启定位模式
            builder.mResultAction?.invoke(-1)
        }
    }

    @Keep
    inner class ResultBuilder {
        internal var mResultAction: ((Int) -> Unit)? = null
        /**
         * Only the last action set is kept; if none is set, results are discarded silently.
         */
        fun onResult(action: (Int) -> Unit) {
            mResultAction = action
        }
    }

    /**
     * 更新权限结果
     */
    internal fun updateResult(key: String, result: Int) {
        val mResult = map[key]
        if (mResult != null) {
            mResult.mResultAction?.invoke(result)
            // Removal after the call means a repeated updateResult for the same key does nothing.
            map.remove(key)
        }
    }

    @Keep
    companion object {
        val instance: PermissionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermissionManager() }
    }
}

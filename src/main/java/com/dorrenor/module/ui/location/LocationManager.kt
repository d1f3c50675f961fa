/*
 * Wraps a location platform behind one shared instance: each request first runs setup to get the
 * platform and apply the mock flag, then asks PermissionManager for permission, and forwards the
 * request to the platform only on a granted result. One-shot and interval results both reach the
 * caller through a single ResultBuilder action, as a status code plus an optional location.
 */
package com.dorrenor.module.ui.location

import android.app.Activity
import android.app.Notification
import android.content.Context
import androidx.annotation.Keep
import app.location.VenusLocationPlatform
import com.bralevex.library.location.common.LocationCallback
import com.bralevex.library.location.common.LocationPlatform
import com.bralevex.library.location.common.PermissionManager
import com.bralevex.library.location.common.entity.VenusLocation

@Keep
class LocationManager private constructor() {

    @Keep
    companion object {
        private val instance = LocationManager()

        fun getInstance(): LocationManager {
            return instance
        }
    }

    /**
     * Null until the first setup and again after stopLocation; a request granted while it is null
     * is dropped by the safe call.
     */
    private var mLocationPlatform: LocationPlatform? = null

    private var mMockEnable: Boolean = false

    /**
     * Only stores the flag; it reaches the platform at the next setup, so set it before a request
     * for it to apply.
     */
    fun mockEnable(mockEnable: Boolean): LocationManager {
        this.mMockEnable = mockEnable
        return this
    }


    @Keep
    inner class ResultBuilder {
        /**
         * Receives (code, location); left null, every result is ignored.
         */
        internal var mOnLocationChangedAction: ((Int, VenusLocation?) -> Unit)? = null

        fun onLocationChanged(action: (Int, VenusLocation?) -> Unit) {
            mOnLocationChangedAction = action
        }
    }

    fun requestLocationInterval(
        activity: Activity,
        interval: Long,
        targetId: String? = null,
        resultBuilder: ResultBuilder.() -> Unit
    ) {
        // A notificationId of -1 and a null notification make this a non-foreground request.
        requestLocationInterval(activity, interval, -1, null, targetId, resultBuilder)
    }

    private fun requestLocationInterval(
        activity: Activity,
        interval: Long,
        notificationId: Int,
        notification: Notification?,
        targetId: String? = null,
        block: ResultBuilder.() -> Unit
    ) {
        setup(activity)
        val result = ResultBuilder()
        result.block()

        val foreground = notification != null

        PermissionManager.instance.requestPermission(
            activity,
            foreground
        ) {
            onResult {

                // 0 means the permission was granted
                if (it != 0) {
                    // Any non-zero permission result goes straight to the caller with no location.
                    result.mOnLocationChangedAction?.invoke(it, null)
                } else {
                    mLocationPlatform?.requestLocationInterval(
                        interval,
                        notificationId,
                        notification,
                        targetId,
                        object : LocationCallback {
                            override fun onLocationChanged(location: VenusLocation) {
                                // it is the permission result, which is 0 here, so a delivered
                                // location always comes with code 0.
                                result.mOnLocationChangedAction?.invoke(it, location)
                            }

                            override fun onFail(errorCode: Int) {
                                result.mOnLocationChangedAction?.invoke(errorCode, null)
                            }
                        })
                }
            }
        }

    }

    fun requestLocationOnce(activity: Activity, resultBuilder: ResultBuilder.() -> Unit) {
        setup(activity)
        val result = ResultBuilder()
        result.resultBuilder()

        PermissionManager.instance.requestPermission(
            activity,
            false
        ) {
            onResult {

                // 0 means the permission was granted
                if (it != 0) {
                    result.mOnLocationChangedAction?.invoke(it, null)
                } else {
                    // Same contract as the interval path: 0 with a location on success, the
                    // platform's error code with null on failure.
                    mLocationPlatform?.requestLocationOnce(object : LocationCallback {
                        override fun onLocationChanged(location: VenusLocation) {
                            result.mOnLocationChangedAction?.invoke(it, location)
                        }

                        override fun onFail(errorCode: Int) {
                            result.mOnLocationChangedAction?.invoke(errorCode, null)
                        }

                    })
                }
            }
        }
    }

    fun stopLocation(targetId: String? = null) {
        mLocationPlatform?.stopIntervalLocation(targetId)
        // Clearing the reference makes the next request's setup fetch the platform again and
        // reapply the mock flag.
        this.mLocationPlatform = null
    }

    private fun setup(context: Context) {
        if (mLocationPlatform == null) {
            // Only the application context is handed over, so the Activity passed to a request is
            // not given to the platform.
            mLocationPlatform = VenusLocationPlatform.companion.getInstance(context.applicationContext)
        }
        // Runs on every setup, not only on creation, so a changed mock flag also reaches an
        // existing platform.
        mLocationPlatform?.setMockEnable(mMockEnable)
    }
}

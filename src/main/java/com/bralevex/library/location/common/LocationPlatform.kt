/*
 * Abstracts a location provider so callers ask for fixes through one API; interval requests are
 * keyed by tag, so stopIntervalLocation with the same tag ends them, and both kinds of request
 * report through LocationCallback.
 */
package com.bralevex.library.location.common

import android.app.Notification

/**
 * A location provider: one fix, or fixes every interval for a tag until that tag stops.
 */
abstract class LocationPlatform {
    abstract fun getMockEnable(): Boolean

    abstract fun setMockEnable(enable: Boolean)

    abstract fun requestLocationInterval(interval: Long, mode: Int, notification: Notification?, tag: String?, locationCallback: LocationCallback)

    abstract fun requestLocationOnce(locationCallback: LocationCallback)

    abstract fun setApiKey(apiKey: String)

    abstract fun stopIntervalLocation(tag: String?)
}

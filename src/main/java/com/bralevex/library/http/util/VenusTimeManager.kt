/*
 * Estimates the server's current time from one shared instance; the synchronized methods keep the
 * three fields consistent across threads.
 */
package com.bralevex.library.http.util

import android.os.SystemClock

/**
 * The server's clock as last seen in a response's Date header, carried forward on the device's
 * monotonic clock; the device clock until a response has calibrated it.
 */
class VenusTimeManager {
    private var serverTimeAtCalibration = 0L
    private var elapsedAtCalibration = 0L
    private var calibrated = false

    @Synchronized
    fun updateServerTime(serverTime: Long) {
        serverTimeAtCalibration = serverTime
        elapsedAtCalibration = SystemClock.elapsedRealtime()
        calibrated = true
    }

    @Synchronized
    fun getServerTime(): Long =
        if (calibrated) serverTimeAtCalibration + SystemClock.elapsedRealtime() - elapsedAtCalibration
        else System.currentTimeMillis()

    companion object {
        val INSTANCE = VenusTimeManager()
    }
}

/*
 * Checks only the GPS provider, so a device that locates by network alone still reads as off.
 */
package com.bralevex.library.location.common.util

import android.content.Context
import android.location.LocationManager

object LocationUtil {
    /**
     * Whether the GPS provider is switched on.
     */
    @JvmStatic
    fun gpsIsOpen(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
}

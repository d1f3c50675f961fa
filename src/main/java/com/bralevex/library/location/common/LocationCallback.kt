/*
 * Receives the outcome of a location request from a LocationPlatform: each new fix, or a failure
 * code.
 */
package com.bralevex.library.location.common

import com.bralevex.library.location.common.entity.VenusLocation

/**
 * A fix, or the code of a failure.
 */
interface LocationCallback {
    fun onLocationChanged(location: VenusLocation)

    fun onFail(errorCode: Int)
}

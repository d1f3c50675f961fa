/*
 * Holds one position sample that Moshi reads from JSON keys of the same names; coordinates,
 * direction, height and speed stay strings, and any field may be null.
 */
package com.dorrenor.module.rpc.response.order

import com.squareup.moshi.Json

import java.io.Serializable

data class Location(
        @Json(name = "lon")
        var lon: String? = null,
        @Json(name = "lat")
        var lat: String? = null,
        @Json(name = "locTime")
        var locTime: Long? = null,
        @Json(name = "direction")
        var direction: String? = null,
        @Json(name = "height")
        var height: String? = null,
        @Json(name = "speed")
        var speed: String? = null
) : Serializable

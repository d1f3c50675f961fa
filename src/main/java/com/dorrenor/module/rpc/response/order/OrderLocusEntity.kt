/*
 * Holds a trip's start and end addresses with their longitude and latitude, all kept as strings
 * read by Moshi, plus a list of Location values; Serializable lets Java serialization carry it
 * whole.
 */
package com.dorrenor.module.rpc.response.order

import com.squareup.moshi.Json
import java.io.Serializable

data class OrderLocusEntity(

    @Json(name = "tripStartAddr")
    var tripStartAddr: String? = null,

    @Json(name = "tripStartLon")
    var tripStartLon: String? = null,

    @Json(name = "tripStartLat")
    var tripStartLat: String? = null,

    @Json(name = "tripEndAddr")
    var tripEndAddr: String? = null,

    @Json(name = "tripEndLon")
    var tripEndLon: String? = null,

    @Json(name = "tripEndLat")
    var tripEndLat: String? = null,

    @Json(name = "location")
    var location: List<Location>? = null
) : Serializable

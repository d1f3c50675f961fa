package com.dorrenor.module.rpc.response.order

import h.j.a.g_2
import java.io.Serializable

/**
 * Java serialization of this record succeeds only when the elements of a non-null location list
 * are Serializable too.
 */
data class OrderLocusEntity(

    @g_2(name = "tripStartAddr")
    var tripStartAddr: String? = null,

    @g_2(name = "tripStartLon")
    var tripStartLon: String? = null,

    @g_2(name = "tripStartLat")
    var tripStartLat: String? = null,

    @g_2(name = "tripEndAddr")
    var tripEndAddr: String? = null,

    @g_2(name = "tripEndLon")
    var tripEndLon: String? = null,

    @g_2(name = "tripEndLat")
    var tripEndLat: String? = null,

    @g_2(name = "location")
    var location: List<Location>? = null
) : Serializable

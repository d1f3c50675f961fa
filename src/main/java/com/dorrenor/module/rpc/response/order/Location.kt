package com.dorrenor.module.rpc.response.order

import h.j.a.g_2

import java.io.Serializable

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class Location(
        @g_2(name = "lon")
        var lon: String? = null,
        @g_2(name = "lat")
        var lat: String? = null,
        @g_2(name = "locTime")
        var locTime: Long? = null,
        @g_2(name = "direction")
        var direction: String? = null,
        @g_2(name = "height")
        var height: String? = null,
        @g_2(name = "speed")
        var speed: String? = null
) : Serializable

package com.dorrenor.module.basecommon.entity.event

/**
 * A planned route's length: duration in seconds, distance in metres.
 */
data class RouteLineEvent(val duration: Int, val distance: Int)

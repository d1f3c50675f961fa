/*
 * Holds an inquiry order number, a time, and start and end addresses with coordinates.
 */
package com.dorrenor.module.basecommon.entity

data class CarCalling(
    val expendTime: Long,
    val inquiryOrderNo: String,
    var startAddr: String,
    var endAddr: String,
    var startLat: Double,
    var startLon: Double,
    var endLat: Double,
    var endLon: Double
)

package com.bralevex.library.location.common.data

/**
 * The map a fix's coordinates belong to.
 */
enum class MapType(val type: Int) { BAIDU(1) }

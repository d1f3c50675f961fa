package com.bralevex.library.location.common.data

/**
 * What the provider is doing: nothing, one fix, or fixes at an interval.
 */
enum class LocationMode { NONE, ONCE, INTERVAL }

package com.bralevex.library.http.entity

/**
 * An answer that arrived but did not succeed: the envelope's code and message.
 */
class VenusApiException(val code: Int?, val msg: String?) : RuntimeException(msg)

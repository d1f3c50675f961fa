package com.bralevex.library.http.entity

/**
 * What a failed request hands to its error callback: the cause, the HTTP or API code where there is
 * one, and a message fit to show.
 */
class VenusHttpError(val t: Throwable?, val errorCode: Int?, val msg: String?)

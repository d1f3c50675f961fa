/*
 * Copies a request's headers into a name-to-value map; for a name sent more than once, header()
 * keeps only the last value.
 */
package com.bralevex.library.http.util

import okhttp3.Request

/**
 * The fields a request carries for signing: its headers, by name.
 */
class VenusHttpParamsUtil {
    companion object {
        fun requestParamsToMap(request: Request): Map<String, String> =
            request.headers.names().associateWith { request.header(it).orEmpty() }
    }
}

/*
 * Wraps a server reply as code, message and data for the network library's VenusHttpResult
 * contract; a reply counts as successful only when its code is exactly 200.
 */
package com.dorrenor.module.basecommon.http

import com.bralevex.library.http.entity.VenusHttpResult

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpResult<T>(var code: Int, var msg: String?, var data: T?) : VenusHttpResult<T> {
    override fun isSuccess(): Boolean {
        return code == 200
    }

    override fun readCode(): Int {
        return code
    }

    override fun readData(): T? {
        return data
    }

    override fun readMsg(): String? {
        return msg
    }
}

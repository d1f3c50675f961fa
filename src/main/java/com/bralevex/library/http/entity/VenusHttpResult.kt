/*
 * Lets request helpers test for success and pull out the code, data and message without knowing
 * the concrete response class.
 */
package com.bralevex.library.http.entity

/**
 * The envelope every backend answer comes in: a code that tells success, the payload and a message.
 */
interface VenusHttpResult<T> {
    fun isSuccess(): Boolean
    fun readCode(): Int
    fun readData(): T?
    fun readMsg(): String?
}

/*
 * Lets any Observable of VenusHttpResult run with success, HTTP error and API exception callbacks
 * through ApiExecutor.execute. The unchecked cast only relabels onSuccess as taking a nullable
 * value to fit that call; the same lambda runs.
 */
@file:JvmName("HttpRequestKt")

package app.http

import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import io.reactivex.Observable

fun <T> Observable<out VenusHttpResult<T>>.exec(onSuccess: (T) -> Unit, onError: (VenusHttpError) -> Unit, onApiException: (VenusApiException) -> Unit) {
    // Shortcut for ApiExecutor with null as the second argument; the three callbacks are
    // passed through unchanged.
    @Suppress("UNCHECKED_CAST")
    ApiExecutor.execute(this, null, onSuccess as (T?) -> Unit, onError, onApiException)
}

/*
 * Subscribes request streams for callers: execute unwraps the envelope and routes failures,
 * executeRaw applies threading, the optional loading dialog and lifecycle binding, and toError
 * maps any Throwable to a VenusHttpError with a localized message.
 */
package com.bralevex.library.http.util

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import com.bralevex.library.http.extens.Venus_http_extensionsKt
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.reactivex.Observable
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Runs a request: in the background with results on the main thread, bound to the owner's life
 * when one is given, behind the loading dialog when one is given. An envelope that does not
 * succeed becomes a VenusHttpError carrying a VenusApiException with its code and message.
 */
class VenusHttpUtil {
    companion object {
        fun <T> execute(
            source: Observable<out VenusHttpResult<T>>, owner: LifecycleOwner?, dialog: Dialog?,
            onSuccess: (T?) -> Unit, onError: (VenusHttpError) -> Unit
        ) {
            // The envelope check runs on executeRaw's success path, so transport failures and
            // failed envelopes both end in the same onError.
            executeRaw(source, owner, dialog, { result ->
                if (result.isSuccess()) {
                    // A successful envelope may still carry null data, which is why onSuccess
                    // takes T?.
                    onSuccess(result.readData())
                } else {
                    // For example, an envelope with code 7 and message "bad" reaches onError with
                    // errorCode 7 and msg "bad".
                    val e = VenusApiException(result.readCode(), result.readMsg())
                    onError(VenusHttpError(e, e.code, e.msg))
                }
            }, onError)
        }

        fun <T> executeRaw(
            source: Observable<T>, owner: LifecycleOwner?, dialog: Dialog?,
            onSuccess: (T) -> Unit, onError: (VenusHttpError) -> Unit
        ) {
            var stream: Observable<T> = Venus_http_extensionsKt.async(source)
            // withLoading is applied after async, around the stream the subscriber receives.
            if (dialog != null) stream = Venus_http_extensionsKt.withLoading(stream, dialog)
            val next = io.reactivex.functions.Consumer<T> { onSuccess(it) }
            val error = io.reactivex.functions.Consumer<Throwable> { onError(toError(it)) }
            // Without an owner nothing ends the subscription early, so the callbacks fire after a
            // screen is gone if the request outlives it.
            if (owner != null) {
                Venus_http_extensionsKt.bindLifecycle(stream, owner).subscribe(next, error)
            } else {
                stream.subscribe(next, error)
            }
        }

        /**
         * Only VenusApiException and HttpException keep a code; every other cause gets null and a
         * fixed message from VenusHttpLocaleConfig, so a 404 response yields errorCode 404 with
         * the generic HTTP message.
         */
        fun toError(t: Throwable): VenusHttpError = when (t) {
            is VenusApiException -> VenusHttpError(t, t.code, t.msg)
            is HttpException -> VenusHttpError(t, t.code(), VenusHttpLocaleConfig.httpException)
            is SocketTimeoutException -> VenusHttpError(t, null, VenusHttpLocaleConfig.socketTimeoutException)
            is ConnectException -> VenusHttpError(t, null, VenusHttpLocaleConfig.connectException)
            is UnknownHostException -> VenusHttpError(t, null, VenusHttpLocaleConfig.unknownHostException)
            is SSLHandshakeException -> VenusHttpError(t, null, VenusHttpLocaleConfig.sslHandshakeException)
            is JsonDataException, is JsonEncodingException -> VenusHttpError(t, null, VenusHttpLocaleConfig.parseException)
            is NullPointerException -> VenusHttpError(t, null, VenusHttpLocaleConfig.nullPointerException)
            else -> VenusHttpError(t, null, VenusHttpLocaleConfig.otherException)
        }
    }
}

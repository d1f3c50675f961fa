/*
 * Wraps the Venus HTTP execute helper so that each failure passes a shared error-code check and
 * then goes to one of two callbacks. A failure carrying a VenusApiException goes to onApiException
 * and is checked with that exception's code. Any other throwable goes to onError and is checked
 * with the error's own code. A failure with no throwable goes to onError with no code check.
 */
package app.http

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import com.bralevex.library.http.extens.Venus_http_extensionsKt
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class ApiExecutor {

    companion object {

        fun <T> execute(
            exec: Observable<out VenusHttpResult<T>>,
            owner: LifecycleOwner?, onSuccess: ((T?) -> Unit),
            onError: ((VenusHttpError) -> Unit), onApiException: ((VenusApiException) -> Unit)
        ) {
            executeWithDialog(exec, owner, null, onSuccess, onError, onApiException)
        }

        fun <T> executeWithDialog(
            exec: Observable<out VenusHttpResult<T>>,
            owner: LifecycleOwner?, dialog: Dialog?,
            onSuccess: ((T?) -> Unit),
            onError: ((VenusHttpError) -> Unit), onApiException: ((VenusApiException) -> Unit)
        ) {
            // onSuccess is passed through unchanged; only the error path is wrapped.
            Venus_http_extensionsKt.execute(exec, owner, dialog, onSuccess, { venusHttpError ->
                val t = venusHttpError.t
                if (t != null) {
                    t.printStackTrace()
                    if (t is VenusApiException) {
                        // The code check runs before the caller's callback, so a token-expiry
                        // event is posted first.
                        handleErrorCode(t.code)
                        onApiException(t)
                    } else {
                        handleErrorCode(venusHttpError.errorCode)
                        onError(venusHttpError)
                    }
                } else {
                    onError(venusHttpError)
                }
            })
        }

        private fun handleErrorCode(code: Int?) {
            when (code) {
                // Code 555 posts a TokenExpiredEvent on the default EventBus; null and all other
                // codes are ignored.
                555 -> {
                    EventBus.getDefault().post(TokenExpiredEvent(true))
                }
            }
        }
    }
}

/*
 * Adds small extensions for screens and RxJava streams: short toasts, starting an activity with
 * optional extras, a confirm dialog that opens the dialer, thread switching and lifecycle-bound
 * disposal. JvmName makes Java callers reach them as static methods of CommonExtKt.
 */
@file:JvmName("CommonExtKt")

package app.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun Fragment.toast(str: String) {
    // requireContext throws if the fragment is not attached, so call this only while it is
    // attached. Duration 0 is the short toast.
    Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show()
}

fun Activity.toast(str: String) {
    // The activity is its own context here, so there is no attachment check like the one in the
    // fragment version.
    Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
}

/**
 * A null bundle adds no extras.
 */
fun <T> Activity.openActivity(cls: Class<T>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in; it places no call.
 */
fun Activity.dial(str: String) {
    startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:$str")))
}

/**
 * Asks before dialing the number.
 */
fun Activity.showCallDialog(phone: String) {
    // The negative button has no listener and only dismisses the dialog; the positive one passes
    // the same number shown as the message to dial.
    AlertDialog.Builder(this).setMessage(phone)
        .setNegativeButton("取消", null)
        .setPositiveButton("呼叫") { _, _ -> dial(phone) }
        .show()
}

fun <T> Observable<T>.async(): Observable<T> =
    // Subscribe in the background, observe on the main thread.
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * With Lifecycle.Event.ON_DESTROY, for example, the subscription ends when the owner is destroyed;
 * callers subscribe on the returned proxy, not on an Observable.
 */
fun <T> Observable<T>.bindLifecycle(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): ObservableSubscribeProxy<T> =
    // Disposes automatically once the owner reaches the given lifecycle event.
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event)))

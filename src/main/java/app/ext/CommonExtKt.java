package app.ext;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CommonExtKt {
    public static final void toast(Fragment fragment, String str) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached. Duration 0 is the short toast.
        Toast.makeText(fragment.requireContext(), str, 0).show();
    }

    public static final void toast(Activity activity, String str) {
        Toast.makeText(activity, str, 0).show();
    }

    /**
     * Bit 2 of mask marks the bundle as omitted; it then defaults to null and no extras are added.
     */
    public static /* synthetic */ void openActivity$default(Activity activity, Class cls, Bundle bundle, int mask, Object handler) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        openActivity(activity, cls, bundle);
    }

    public static final <T> void openActivity(Activity activity, Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it places no call.
     */
    public static final void dial(Activity activity, String str) {
        activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + str)));
    }

    public static final <T> Observable<T> async(Observable<T> source) {
        // Subscribe in the background, observe on the main thread.
        Observable<T> scheduled = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return scheduled;
    }

    public static final <T> ObservableSubscribeProxy<T> bindLifecycle(Observable<T> source, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Disposes automatically once the owner reaches the given lifecycle event.
        Object proxy = source.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event)));
        return (ObservableSubscribeProxy<T>) proxy;
    }
}

package app.ext;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import h.k.a.e_2;
import h.k.a.p;

import i.a.h0.b;
import i.a.l_2;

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

    public static final <T> l_2<T> async(l_2<T> source) {
        // Subscribe in the background, observe on the main thread.
        l_2<T> scheduled = source.b(b.b()).a(i.a.x.b.a.a());
        return scheduled;
    }

    public static final <T> p<T> bindLifecycle(l_2<T> source, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Disposes automatically once the owner reaches the given lifecycle event.
        Object proxy = source.a(e_2.a(h.k.a.s.c.b.a(lifecycleOwner, event)));
        return (p) proxy;
    }
}

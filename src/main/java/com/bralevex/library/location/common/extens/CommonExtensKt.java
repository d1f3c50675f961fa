/*
 * Lets a LiveData deliver a single value to an observer and then detach it, either with no
 * lifecycle or bound to a LifecycleOwner.
 */
package com.bralevex.library.location.common.extens;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CommonExtensKt {
    public static final <T> void observeOnce(LiveData<T> observe, Observer<T> observer) {
        Intrinsics.checkParameterIsNotNull(observe, "$this$observeOnce");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // observeForever ignores lifecycle state, so the wrapper stays registered until a value
        // arrives; if the LiveData already holds one, it is delivered right away.
        observe.observeForever(new Observer<T>() {
            public void onChanged(T t) {
                observer.onChanged(t);
                // Removes the anonymous wrapper rather than the caller's observer, because the
                // wrapper is what was registered.
                observe.removeObserver(this);
            }
        });
    }

    public static final <T> void observeOnce(LiveData<T> observe, LifecycleOwner owner, Observer<T> observer) {
        Intrinsics.checkParameterIsNotNull(observe, "$this$observeOnce");
        Intrinsics.checkParameterIsNotNull(owner, "lifecycleOwner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        observe.observe(owner, new Observer<T>() {
            public void onChanged(T t) {
                observer.onChanged(t);
                observe.removeObserver(this);
            }
        });
    }
}

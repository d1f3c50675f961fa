/*
 * Static helpers for RxJava Observables. `async` moves subscription to the IO scheduler and
 * delivery to the Android main thread. `bindLifecycle` ties a stream to a LifecycleOwner so it is
 * disposed on ON_DESTROY. `withLoading` shows a dialog while the stream is subscribed and
 * dismisses it when the stream ends. The execute overloads take streams of VenusHttpResult, and
 * the executeRaw overloads take any stream. Every overload null-checks its receiver and callbacks,
 * then hands owner and dialog (null where the overload lacks one) to VenusHttpUtil.Companion.
 */
package com.bralevex.library.http.extens;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.bralevex.library.http.entity.VenusHttpError;
import com.bralevex.library.http.entity.VenusHttpResult;
import com.bralevex.library.http.util.VenusHttpUtil;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Venus_http_extensionsKt {
	public static final <T> Observable<T> async(Observable<T> receiver) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$async");
		// subscribeOn makes the upstream work start on the IO pool, while observeOn moves every
		// later emission and error onto the main thread, so callbacks may touch views.
		Observable<T> result = receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		Intrinsics.checkExpressionValueIsNotNull(result, "this.subscribeOn(Schedul…dSchedulers.mainThread())");
		return result;
	}

	public static final <T> ObservableSubscribeProxy<T> bindLifecycle(Observable<T> receiver, LifecycleOwner owner) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$bindLifecycle");
		Intrinsics.checkParameterIsNotNull(owner, "owner");
		// Passing ON_DESTROY fixes the end event explicitly, so the subscription is disposed when
		// the owner reaches its destroy event whatever state it is in now.
		AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY);
		Intrinsics.checkExpressionValueIsNotNull(provider, "AndroidLifecycleScopePro…fecycle.Event.ON_DESTROY)");
		// as() turns the stream into an AutoDispose subscribe proxy; the cast below expects
		// autoDisposable to yield an ObservableSubscribeProxy when applied to an Observable.
		Object converted = receiver.as(AutoDispose.autoDisposable(provider));
		Intrinsics.checkExpressionValueIsNotNull(converted, "this.`as`(AutoDispose.autoDisposable(provider))");
		return (ObservableSubscribeProxy<T>) converted;
	}

	public static final <T> void execute(Observable<? extends VenusHttpResult<T>> receiver, Function1<? super T, Unit> onSuccess,
	                                     Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$execute");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.execute(receiver, null, null, onSuccess, onError);
	}

	/**
	 * Only the receiver and callbacks are null-checked here; owner and dialog may be null and go
	 * to VenusHttpUtil as given.
	 */
	public static final <T> void execute(Observable<? extends VenusHttpResult<T>> receiver, LifecycleOwner owner, Dialog dialog, Function1<? super T, Unit> onSuccess,
	                                     Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$execute");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.execute(receiver, owner, dialog, onSuccess, onError);
	}

	public static final <T> void execute(Observable<? extends VenusHttpResult<T>> receiver, Dialog dialog, Function1<? super T, Unit> onSuccess,
	                                     Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$execute");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.execute(receiver, null, dialog, onSuccess, onError);
	}

	public static final <T> void execute(Observable<? extends VenusHttpResult<T>> receiver, LifecycleOwner owner, Function1<? super T, Unit> onSuccess,
	                                     Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$execute");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.execute(receiver, owner, null, onSuccess, onError);
	}


	/**
	 * executeRaw accepts a plain Observable<T> instead of a stream of VenusHttpResult<T>, and each
	 * overload fills the missing owner or dialog with null just as execute does.
	 */
	public static final <T> void executeRaw(Observable<T> receiver, Dialog dialog,
	                                      Function1<? super T, Unit> onSuccess, Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$executeRaw");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.executeRaw(receiver, null, dialog, onSuccess, onError);
	}

	public static final <T> void executeRaw(Observable<T> receiver, LifecycleOwner owner, Dialog dialog, Function1<? super T, Unit> onSuccess, Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$executeRaw");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.executeRaw(receiver, owner, dialog, onSuccess, onError);
	}

	public static final <T> void executeRaw(Observable<T> receiver, LifecycleOwner owner, Function1<? super T, Unit> onSuccess, Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$executeRaw");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.executeRaw(receiver, owner, null, onSuccess, onError);
	}

	public static final <T> void executeRaw(Observable<T> receiver, Function1<? super T, Unit> onSuccess, Function1<? super VenusHttpError, Unit> onError) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$executeRaw");
		Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
		Intrinsics.checkParameterIsNotNull(onError, "onError");
		VenusHttpUtil.Companion.executeRaw(receiver, null, null, onSuccess, onError);
	}

	/**
	 * Unlike the execute overloads, this helper requires a non-null dialog, because it calls show
	 * and dismiss on it directly.
	 */
	public static final <T> Observable<T> withLoading(Observable<T> receiver, Dialog dialog) {
		Intrinsics.checkParameterIsNotNull(receiver, "$this$withLoading");
		Intrinsics.checkParameterIsNotNull(dialog, "dialog");
		// Subscribing through the outer subscribeOn(mainThread) runs doOnSubscribe, and so
		// dialog.show(), on the main thread, before the source starts.
		Observable<T> result = receiver.subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public final void accept(Disposable it) {
				dialog.show();
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
			@Override
			public final void run() {
				// doFinally runs once after completion, after an error or on disposal, so the
				// dialog closes whichever way the stream ends.
				dialog.dismiss();
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(result, "this.subscribeOn(Android…ally { dialog.dismiss() }");
		return result;
	}
}

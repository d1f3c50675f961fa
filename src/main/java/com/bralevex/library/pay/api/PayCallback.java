/*
 * Holds up to three optional handlers for a payment outcome: success, failure with an integer code
 * and a message, and cancellation. Callers register handlers through success, fail and cancel, and
 * whoever learns the outcome reads them back through the getters. A handler that was never set
 * stays null, so readers must check before invoking it.
 */
package com.bralevex.library.pay.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PayCallback {
    public Function0<Unit> mSuccess;
    public Function2<? super Integer, ? super String, Unit> mFail;
    public Function0<Unit> mCancel;

    public final void success(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        mSuccess = action;
    }

    public final void fail(Function2<? super Integer, ? super String, Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        mFail = action;
    }

    public final void cancel(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        mCancel = action;
    }

    public final Function0<Unit> getMSuccess() {
        return mSuccess;
    }

    @SuppressWarnings("unchecked")
    public final Function2<Integer, String, Unit> getMFail() {
        return (Function2<Integer, String, Unit>) mFail;
    }

    public final Function0<Unit> getMCancel() {
        return mCancel;
    }

    public final void setMSuccess(Function0<Unit> onSuccess) {
        mSuccess = onSuccess;
    }

    public final void setMFail(Function2<? super Integer, ? super String, Unit> onFail) {
        mFail = onFail;
    }

    public final void setMCancel(Function0<Unit> onCancel) {
        mCancel = onCancel;
    }
}

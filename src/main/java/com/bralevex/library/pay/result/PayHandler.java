package com.bralevex.library.pay.result;

import com.bralevex.library.pay.api.PayCallback;
import com.bralevex.library.pay.api.PayInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Description: 支付处理器
 */
public abstract class PayHandler<T extends PayInfo> {

    public PayCallback listener;

    static {
        new Companion(null);
    }

    /**
     * 根据{@link PayResult2 支付结果}分发给{@link PayCallback 注册的回调}
     *
     * @param payResult 支付结果
     */
    public final void dispatchResult(PayResult2 payResult) {
        Intrinsics.checkParameterIsNotNull(payResult, "payResult");
        // A result that arrives before configure() is called is dropped without any callback.
        if (this.listener == null) {
            return;
        }
        switch (payResult.getResultCode()) {
            // Each branch calls its callback only if the caller set one. A result with no matching
            // callback is silently ignored.
            case SUCCESS:
                PayCallback callback = this.listener;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListener");
                    throw null;
                }
                Function0<Unit> mSuccess = callback.getMSuccess();
                Unit invoke = mSuccess == null ? null : mSuccess.invoke();
                break;
            case FAIL:
                PayCallback callback1 = this.listener;
                if (callback1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListener");
                    throw null;
                }
                Function2<Integer, String, Unit> mFail = callback1.getMFail();
                // Passes the error code and message exactly as the result reports them.
                Unit invoke2 = mFail != null ? mFail.invoke(payResult.getErrorCode(), payResult.getErrorMessage()) : null;
                break;
            case CANCEL:
                PayCallback callback2 = this.listener;
                if (callback2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListener");
                    throw null;
                }
                Function0<Unit> mCancel = callback2.getMCancel();
                Unit invoke3 = mCancel == null ? null : mCancel.invoke();
                break;
        }
    }

    /**
     * 配置支付结果回调
     *
     * @param payCallback 支付结果回调
     */
    public final void configure(Function1<? super PayCallback, Unit> payCallback) {
        Intrinsics.checkParameterIsNotNull(payCallback, "payCallback");
        PayCallback payCallbackImpl = new PayCallback();
        // The caller fills in the new callback before it is stored. If the block throws, the
        // previous listener is kept.
        payCallback.invoke(payCallbackImpl);
        // Replaces any earlier listener entirely. Callbacks from a previous configure() call are
        // not carried over.
        listener = payCallbackImpl;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

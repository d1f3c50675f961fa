/*
 * Base for a payment channel: it holds the result callbacks that configure builds and routes each
 * PayResult to the one matching its result code.
 */
package com.bralevex.library.pay.result

import android.app.Activity
import com.bralevex.library.pay.api.PayCallback
import com.bralevex.library.pay.api.PayInfo

/**
 * Description: 支付处理器
 */
abstract class PayHandler<T : PayInfo> {

    /**
     * Null until configure runs; only configure assigns it.
     */
    private var listener: PayCallback? = null

    /**
     * The caller's block arrives here unbuilt; configure is where such a block runs against a
     * fresh PayCallback.
     */
    abstract fun pay(activity: Activity, payInfo: T, payCallback: PayCallback.() -> Unit)

    /**
     * 根据{@link PayResult 支付结果}分发给{@link PayCallback 注册的回调}
     *
     * @param payResult 支付结果
     */
    fun dispatchResult(payResult: PayResult) {
        // A result that arrives before configure() is called is dropped without any callback.
        val callback = listener ?: return
        // Each branch calls its callback only if the caller set one. A result with no matching
        // callback is silently ignored.
        when (payResult.resultCode) {
            PayResult.ResultCode.SUCCESS -> callback.mSuccess?.invoke()
            // Passes the error code and message exactly as the result reports them.
            PayResult.ResultCode.FAIL -> callback.getMFail()?.invoke(payResult.rawCode, payResult.message)
            PayResult.ResultCode.CANCEL -> callback.mCancel?.invoke()
            // A result whose code is null lands here and triggers nothing.
            null -> {}
        }
    }

    /**
     * 配置支付结果回调
     *
     * @param payCallback 支付结果回调
     */
    fun configure(payCallback: PayCallback.() -> Unit) {
        // The caller fills in the new callback before it is stored. If the block throws, the
        // previous listener is kept.
        val payCallbackImpl = PayCallback()
        // Runs the caller's block with the new PayCallback as receiver, so a block that sets only
        // success leaves fail and cancel unset.
        payCallbackImpl.payCallback()
        // Replaces any earlier listener entirely. Callbacks from a previous configure() call are
        // not carried over.
        listener = payCallbackImpl
    }
}

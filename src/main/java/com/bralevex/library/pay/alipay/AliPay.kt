/*
 * An Alipay handler runs the SDK's blocking PayTask.payV2 call on the IO dispatcher. Back in
 * MainScope, it wraps the returned value in AliPayResult and passes it to dispatchResult.
 */
package com.bralevex.library.pay.alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.bralevex.library.pay.api.PayCallback
import com.bralevex.library.pay.payinfo.AliPayInfo
import com.bralevex.library.pay.result.PayHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPay : PayHandler<AliPayInfo>() {

    override fun pay(activity: Activity, payInfo: AliPayInfo, payCallback: PayCallback.() -> Unit) {
        configure(payCallback = payCallback)
        MainScope().launch {
            val payResult = withContext(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow returns, so it is kept off the main thread;
                // its result becomes the value of withContext.
                PayTask(activity).payV2(payInfo.orderInfo, true)
            }
            AliPayResult(payResult).apply {
                dispatchResult(this)
            }
        }
    }
}

/*
 * Single entry point for payments: it dispatches on the pay info's type to the Alipay or WeChat
 * Pay handler and passes the caller's callback block through unchanged.
 */
package com.bralevex.library.pay.api

import android.app.Activity
import com.bralevex.library.pay.alipay.AliPay
import com.bralevex.library.pay.payinfo.AliPayInfo
import com.bralevex.library.pay.payinfo.WxPayInfo
import com.bralevex.library.pay.wxpay.WxPay

object VenusPay {
    /**
     * The channel is chosen by the runtime type of payInfo. Any other PayInfo type falls through
     * both branches, so nothing runs and no callback fires.
     */
    fun <T : PayInfo> pay(activity: Activity, payInfo: T, payCallback: PayCallback.() -> Unit) {
        // T is only a compile-time bound; these is-checks decide the channel at runtime.
        if (payInfo is AliPayInfo) {
            // Each call gets a new AliPay. WeChat Pay instead goes through the shared instance
            // that WxPayActivity reports back to.
            AliPay().pay(activity, payInfo, payCallback)
        } else if (payInfo is WxPayInfo) {
            WxPay.INSTANCE.pay(activity, payInfo, payCallback)
        }
    }
}

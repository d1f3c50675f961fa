/*
 * A WeChat Pay handler is kept as one lazily created instance. pay stores the callback through
 * configure, copies WxPayInfo into a PayReq and sends it through IWXAPI. The outcome does not come
 * back from sendReq. It arrives later through notifyResult, which wraps the code and message in
 * WxPayResult for dispatchResult.
 */
package com.bralevex.library.pay.wxpay

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bralevex.library.pay.api.PayCallback
import com.bralevex.library.pay.payinfo.WxPayInfo
import com.bralevex.library.pay.result.PayHandler

class WxPay private constructor() : PayHandler<WxPayInfo>() {

    private var api: IWXAPI? = null

    fun notifyResult(errorCode: Int, errorMessage: String?) {
        val wxPayResult = WxPayResult(errorCode, errorMessage)
        dispatchResult(wxPayResult)
    }

    override fun pay(
        activity: Activity,
        payInfo: WxPayInfo,
        payCallback: PayCallback.() -> Unit
    ) {
        configure(payCallback = payCallback)
        // The api is created and registered only once, with the appId of the first pay call; later
        // calls reuse it whatever appId they carry.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity.applicationContext, payInfo.appId)
            api?.registerApp(payInfo.appId)
        }
        val payReq = PayReq();
        payReq.appId = payInfo.appId
        payReq.partnerId = payInfo.partnerId
        payReq.prepayId = payInfo.prepayId
        payReq.packageValue = payInfo.packageValue
        payReq.nonceStr = payInfo.nonceStr
        payReq.timeStamp = payInfo.timeStamp
        payReq.sign = payInfo.sign
        api?.sendReq(payReq)
    }

    /**
     * Returns null until pay has run at least once.
     */
    fun getApi(): IWXAPI? {
        return this.api
    }

    companion object {
        val INSTANCE: WxPay by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WxPay()
        }
    }
}

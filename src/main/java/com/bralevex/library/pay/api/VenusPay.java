package com.bralevex.library.pay.api;

import android.app.Activity;

import com.bralevex.library.pay.alipay.AliPay;
import com.bralevex.library.pay.payinfo.AliPayInfo;
import com.bralevex.library.pay.payinfo.WxPayInfo;
import com.bralevex.library.pay.wxpay2.WxPay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VenusPay {


    public final static VenusPay INSTANCE = new VenusPay();

    /**
     * The channel is chosen by the runtime type of payInfo. Any other PayInfo type falls through
     * both branches, so nothing runs and no callback fires.
     */
    public final <T extends PayInfo> void pay(Activity activity,
                                            T payInfo,
                                            Function1<? super PayCallback, Unit> payCallback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(payInfo, "payInfo");
        Intrinsics.checkParameterIsNotNull(payCallback, "payCallback");
        if (payInfo instanceof AliPayInfo) {
            // Each call gets a new AliPay. WeChat Pay instead goes through the shared instance
            // that WxPayActivity reports back to.
            new AliPay().pay(activity,
                    (AliPayInfo) payInfo,
                    payCallback);
        } else if (payInfo instanceof WxPayInfo) {
            WxPay.Companion.getInstance().pay(activity, (WxPayInfo) payInfo, payCallback);
        }
    }


}

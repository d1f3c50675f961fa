/*
 * Activity that receives the payment SDK's callback intents and relays pay responses to the shared
 * WxPay instance. Both onCreate and onNewIntent hand the intent to the SDK, which calls back onReq
 * or onResp on this activity. Requests are ignored, while a pay response is forwarded and then
 * closes the activity.
 */
package com.bralevex.library.pay.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WxPayActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the shared API is null, the intent is dropped and the activity stays open, because
        // only onResp calls finish.
        IWXAPI api = WxPay.Companion.getINSTANCE().getApi();
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IWXAPI api = WxPay.Companion.getINSTANCE().getApi();
        if (api != null) {
            api.handleIntent(intent, this);
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            // Responses of any other type are ignored and leave the activity running.
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                WxPay.Companion.getINSTANCE().notifyResult(baseResp.errCode, baseResp.errStr);
                finish();
            }
        }
    }
}

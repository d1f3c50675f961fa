/*
 * Mutable holder for the seven string fields of a payment request, passed around as a PayInfo. It
 * has only the implicit no-argument constructor, so every field starts null until set. No setter
 * checks its argument, so callers must fill all fields themselves before the request is used.
 */
package com.bralevex.library.pay.payinfo;

import com.bralevex.library.pay.api.PayInfo;

public final class WxPayInfo implements PayInfo {

    /**
     * Each field is public and also has a getter and setter. Writes through either path change the
     * same value, so direct field access and the accessors always agree.
     */
    public String appId;

    public String nonceStr;

    public String packageValue;

    public String partnerId;

    public String prepayId;

    public String sign;

    public String timeStamp;

    public final String getAppId() {
        return appId;
    }

    public final String getNonceStr() {
        return nonceStr;
    }

    public final String getPackageValue() {
        return packageValue;
    }

    public final String getPartnerId() {
        return partnerId;
    }

    public final String getPrepayId() {
        return prepayId;
    }

    public final String getSign() {
        return sign;
    }

    public final String getTimeStamp() {
        return timeStamp;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public final void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public final void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public final void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

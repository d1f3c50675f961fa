/*
 * Carries the order string for a payment request as a PayInfo. The constructor and the setter both
 * reject null, so orderInfo is non-null once the object exists.
 */
package com.bralevex.library.pay.payinfo;

import com.bralevex.library.pay.api.PayInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AliPayInfo implements PayInfo {
    public String orderInfo;

    public AliPayInfo(String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        this.orderInfo = orderInfo;
    }

    public final String getOrderInfo() {
        return orderInfo;
    }

    public final void setOrderInfo(String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "<set-?>");
        this.orderInfo = orderInfo;
    }
}

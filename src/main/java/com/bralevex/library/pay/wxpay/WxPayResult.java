/*
 * Wraps a payment error code and message as a PayResult, deriving the coarse ResultCode from the
 * code on each call while still exposing the raw code and message unchanged.
 */
package com.bralevex.library.pay.wxpay;

import com.bralevex.library.pay.result.PayResult;

public final class WxPayResult implements PayResult {
    /**
     * Public and mutable, so a change after construction alters what getResultCode reports.
     */
    public int errCode;
    public String errMsg;

    public WxPayResult(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public ResultCode getResultCode() {
        // -2 maps to cancel and 0 to success. Every other code, of either sign, is a failure.
        switch (errCode) {
            case -2:
                return ResultCode.CANCEL;
            case 0:
                return ResultCode.SUCCESS;
            default:
                return ResultCode.FAIL;
        }
    }

    @Override
    public int getRawCode() {
        return errCode;
    }

    @Override
    public String getMessage() {
        return errMsg;
    }
}

/*
 * Wraps a raw key-value result map from a payment call and turns its status into the shared
 * PayResult outcome. The constructor copies three known keys into public fields. The getters then
 * derive an outcome, a numeric code and a message from those fields.
 */
package com.bralevex.library.pay.alipay;

import com.bralevex.library.pay.result.PayResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class AliPayResult implements PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * Keys other than the three recognised ones are ignored. A key missing from the map leaves its
     * field null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        Intrinsics.checkParameterIsNotNull(rawResult, "rawResult");
        Set<String> sets = rawResult.keySet();
        for (String it : sets) {
            switch (it) {
                case "resultStatus":
                    resultStatus = rawResult.get(it);
                    break;
                case "result":
                    result = rawResult.get(it);
                    break;
                case "memo":
                    memo = rawResult.get(it);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public ResultCode getResultCode() {
        String s = resultStatus;
        if (s != null) {
            switch (s) {
                case "6001":
                    return ResultCode.CANCEL;
                case "8000":
                case "6004":
                case "9000":
                    return ResultCode.SUCCESS;
                default:
                    break;
            }
        }
        return ResultCode.FAIL;
    }

    @Override
    public int getRawCode() {
        String s = resultStatus;
        if (s != null) {
            try {
                return Integer.parseInt(s);
            } catch (Exception e) {
                // do nothing
            }
        }
        return -1;
    }

    @Override
    public String getMessage() {
        String r = result;
        if (r == null) {
            r = memo;
        }
        return r;
    }


}

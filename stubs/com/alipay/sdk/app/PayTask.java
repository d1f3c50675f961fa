// Billing stand-in for Alipay's PayTask (not served by any registry here). It never takes money:
// every payment answers as cancelled by the user (resultStatus 6001), unless a test's own call to
// answerForTest has set another resultStatus for the payments that follow.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus later payments answer with; null restores the default. */
    public static void answerForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    /**
     * Unlike Alipay's payV2, which runs the payment flow, this one returns at once and ignores
     * showLoading.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testStatus;
        if (status == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", status);
            result.put("result", "{\"orderInfo\":\"" + orderInfo + "\"}");
        }
        return result;
    }
}

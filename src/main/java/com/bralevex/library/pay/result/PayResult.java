/*
 * A payment outcome: one of three codes, plus the channel's raw code and message, which PayHandler
 * passes to the fail callback.
 */
package com.bralevex.library.pay.result;

public interface PayResult {

    enum ResultCode {
        SUCCESS(0),
        CANCEL(1),
        FAIL(2);

        /**
         * The int is not stored. Code compares the constants themselves.
         */
        ResultCode(int code) {
        }
    }

    ResultCode getResultCode();

    int getRawCode();

    String getMessage();

}

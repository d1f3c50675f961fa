/*
 * Marker type shared by every payment request payload passed to a payment.
 */
package com.bralevex.library.pay.api;

public interface PayInfo {
}

/*
 * Callbacks for OrderStateFactory's states; the ready-to-serve button calls onPayOrder.
 */
package app.calling.wait;

public interface StatusOperation {
    void onPayOrder(String inquiryOrderNo);
    void onStatusChange(int status);
}

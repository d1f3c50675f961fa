/*
 * Callbacks for order states; InitView's click listeners call onLocationAction with action id 1 or
 * 2.
 */
package app.calling.wait;

import com.dorrenor.module.ui.location.LocationWrapper;

public interface InitOperation{
    void onLocationAction(int state,LocationWrapper wrapper,int id);
    void onOrderContact(String mobile);
    void onOrderDetail(String inquiryOrderNo);
}

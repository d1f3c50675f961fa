/*
 * Shows the assigned driver and car for a called order and, depending on the status code given at
 * construction, a status line and a contact dialog. bindView stores the root and wires click
 * handlers, and bindData then writes text through that stored root, so bindData does nothing
 * visible until bindView has run. bindData also saves orderNo and driverPhone, which the click
 * handlers read only when tapped, so they always see the latest data. The contact dialog is built
 * on first tap and reused afterwards.
 */
package app.calling.wait

import cn.dorrenor.ldcx.xpassenger.R
import android.app.Activity
import android.view.View
import app.ui.extens.setChildClick
import app.ui.extens.setChildText
import app.ui.extens.setGone
import app.ui.extens.setVisible
import app.util.AppHelper
import com.dorrenor.module.basecommon.entity.CallResult
import com.dorrenor.module.uicomponent.custom.BottomDialog

class CallStatusView(private val activity: Activity, ope:InitOperation, private val orderStatus:Int): OrderState<InitOperation>(ope) {

    /**
     * Starts empty, so tapping the avatar does nothing until bindData supplies a non-empty number.
     */
    private var driverPhone:String? = ""
    private var dialog:BottomDialog? = null
    private var orderNo:String? = null

    private var rootView: View? = null

    override fun bindView(root: View) {
        rootView = root
        // state 6 hides the contact entry and its divider
        if(6 == orderStatus) {
            root.findViewById<View>(R.id.ll_contact).setGone()
            root.findViewById<View>(R.id.rl_bottom_info).setGone()
        }else {
            root.findViewById<View>(R.id.ll_contact).setVisible()
            root.findViewById<View>(R.id.rl_bottom_info).setVisible()
            root.setChildClick(R.id.ll_contact) {
                // The dialog is built only once, but its listener reads orderNo at tap time, so
                // orderNo values from later bindData calls are still used.
                if(null == dialog) {
                    val builder = BottomDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.operation))
                    builder.setMessage(activity.getString(R.string.order_contact))
                    builder.setPositiveText(activity.getString(R.string.modify))
                    builder.setNegativeText(activity.getString(R.string.cancel_order))
                    builder.setNegativeListener { _, _ ->
                        if(orderNo != null) {
                            // orderNo is a mutable property, so Kotlin cannot smart-cast it after
                            // the null check; the elvis operator only satisfies the type and is
                            // not reached while orderNo stays non-null.
                            operation?.onOrderContact(orderNo?:"")
                        }
                    }
                    dialog = builder.create()
                }
                dialog?.show()
            }

        }
        // The avatar dial handler is registered in both branches, so it works even when the
        // contact entry is hidden.
        root.setChildClick(R.id.tv_avatar) {
            driverPhone?.takeIf { it.isNotEmpty() }?.let {AppHelper.dial(activity, it)}
        }
    }

    override val layoutId = R.layout.layout_order_driver

    override fun bindData(arg: Any) {
        if(arg is CallResult) {
            orderNo = arg.orderNo
            driverPhone = arg.driverMobile
            // Status 4 shows the first character of the driver name, so "Wang" gives "W" in the
            // format. Status 5 shows a fixed string, and any other status hides the description
            // view.
            when(orderStatus) {
                4 -> rootView?.setChildText(R.id.tv_status_desc, activity.getString(R.string.go_get_passenger_format, arg.driverName.substring(0, 1)))
                5 -> rootView?.setChildText(R.id.tv_status_desc, activity.getString(R.string.str_driver_arrived))
                else -> rootView?.findViewById<View>(R.id.tv_status_desc)?.setGone()
            }
            rootView?.setChildText(R.id.id_phone, activity.getString(R.string.over_calling_format, arg.overOrderCount))
            rootView?.setChildText(R.id.tv_car_desc, arg.carColor + "·" + arg.carTypeName)
            rootView?.setChildText(R.id.tv_car_number, arg.carNo)
            rootView?.setChildText(R.id.tv_driver_name, activity.getString(R.string.driver_format, arg.driverName.substring(0, 1)))
        }
    }

    /**
     * Reports the status passed to the constructor, not a value derived from the bound data.
     */
    override val state: Int
        get() = orderStatus

}

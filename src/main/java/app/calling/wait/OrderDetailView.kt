/*
 * Fills the order detail layout from an OrderDetailEntity: the driver, the car, the count of
 * completed orders, and either a tip area or a pay area with a styled total. bindView only
 * captures the root, so bindData must come after it; before that, every rootView?. call is
 * skipped. Each bindData call registers the avatar and fee-detail click listeners again, capturing
 * that call's entity, so the newest data replaces the earlier listeners. state reports the
 * orderType given at construction.
 */
package app.calling.wait

import cn.dorrenor.ldcx.xpassenger.R
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.extens.setChildClick
import app.ui.extens.setChildText
import app.ui.extens.setGone
import app.ui.extens.setVisible
import app.util.AmountFormatter
import app.util.AppHelper
import cn.dorrenor.ldcx.app.ui.order.OrderFeeInfoActivity
import com.dorrenor.module.basecommon.entity.OrderDetailEntity

class OrderDetailView(val activity: Activity, ope:StatusOperation, private val orderType:Int):OrderState<StatusOperation>(ope) {

    private var rootView:View? = null
    override fun bindView(root: View) {
        rootView = root
    }

    override val state: Int  = orderType
    override val layoutId:Int = R.layout.layout_order_detail

    override fun bindData(arg: Any) {
        if(arg is OrderDetailEntity) {
            rootView?.setChildText(R.id.id_phone,
                activity.getString(com.dorrenor.module.ui.R.string.over_calling_format, arg.overOrderCount))
            rootView?.setChildText(R.id.tv_car_desc, arg.carColor + "·"+ arg.carTypeName)
            // A missing plate number is shown as empty text rather than passed as null.
            rootView?.setChildText(R.id.tv_car_number, arg.carNo ?: "")
            rootView?.setChildText(R.id.tv_driver_name, activity.getString(R.string.driver_format, arg.driverName?.substring(0, 1)))
            // Dials whatever driverPhoneNumber the entity holds; unlike CallStatusView, there is
            // no check for an empty number here.
            rootView?.setChildClick(R.id.tv_avatar) { AppHelper.dial(activity, arg.driverPhoneNumber)}

            // state 9 shows the tip layout instead of the pay layout
            if(orderType == 9) {
                rootView?.findViewById<View>(R.id.rl_tip_layout)?.setVisible()
                rootView?.findViewById<View>(R.id.rl_pay_layout)?.setGone()
            }else {
                rootView?.findViewById<View>(R.id.rl_pay_layout)?.setVisible()
                rootView?.findViewById<View>(R.id.rl_tip_layout)?.setGone()
                // The fee-detail link is wired only in the pay branch, because it sits inside the
                // pay layout.
                rootView?.setChildClick(R.id.tv_detail_price_label) {
                    OrderFeeInfoActivity.start(activity, arg.orderNo ?: "")}
                // The non-null assertion requires that bindView has run and that the layout
                // contains tv_price; otherwise it throws.
                val priceView = (rootView?.findViewById<TextView>(R.id.tv_price))!!
                showPrice(priceView, AmountFormatter.formatAmount(arg.totalFee))
            }

        }
    }

    /**
     * Formats the price into the currency label, then colours and enlarges only the price digits.
     * It finds them with indexOf, which returns the first match. If the label reads ¥12.50, start
     * is 1 and both spans cover indices 1 to 6.
     */
    private fun showPrice(view: TextView, price:String) {
        val priceLabel = activity.getString(R.string.rmb_big_decimal_format, price)
        val style = SpannableString(priceLabel)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(activity, R.color.text_orange)
        )
        val start = priceLabel.indexOf(price)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range takes the span and
        // text inserted at the end does not.
        style.setSpan(colorSpan, start, start + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The true flag makes 22 density-independent pixels, not raw pixels.
        val sizeSpan = AbsoluteSizeSpan(22, true)
        style.setSpan(sizeSpan, start, start + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        view.text = style
    }


}

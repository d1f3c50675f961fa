/*
 * Shows the amount to pay and a list of payment methods, and reports the chosen method's type
 * through operation when the pay button is tapped. bindView looks up the views, wires the clicks
 * and builds the list, and bindData later supplies orderNo and the price. selectedPayType is
 * shared by the row binder, the row click handler and the pay button. It starts at 10, the type of
 * the single Alipay entry, so that entry is marked before any tap. state is fixed at 7.
 */
package app.calling.wait

import cn.dorrenor.ldcx.xpassenger.R
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemAdapter
import app.ui.extens.setChildClick
import app.ui.extens.setup
import app.util.AmountFormatter
import cn.dorrenor.ldcx.app.model.entity.PayItemEntity
import cn.dorrenor.ldcx.app.ui.order.OrderFeeInfoActivity
import com.dorrenor.module.basecommon.entity.OrderDetailEntity

class PayView(val context: Context, ope:StatusOperation):
    OrderState<StatusOperation>(ope) {

    private var priceView: TextView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Stays empty until bindData runs, so an early tap on the fee-detail link opens it with an
     * empty order number.
     */
    private var orderNo:String? = ""
    private var selectedPayType = 10

    private var adapter: ItemAdapter<PayItemEntity>? = null



    override fun bindView(root: View) {
        priceView = root.findViewById(R.id.tv_price)
        root.setChildClick(R.id.tv_detail_price_label) {
            // The cast requires the context to be an Activity; any other Context throws here.
            OrderFeeInfoActivity.start(context as Activity, orderNo ?: "")
        }

        recyclerView = root.findViewById(R.id.rv_pay_type)
        root.findViewById<View>(R.id.btn_pay).setOnClickListener {
            operation?.onStatusChange(selectedPayType)
        }
        // Must follow the recyclerView lookup; if rv_pay_type is absent, setup is never called and
        // adapter stays null.
        initPayList()
    }

    private fun initPayList() {
        val payMode = ArrayList<PayItemEntity>()
        val aliName = context.getString(R.string.alipay)
        payMode.add(PayItemEntity(10, R.mipmap.ic_pay_ali, aliName))

        // The adapter starts with an empty list and is filled by setItems below. Each row marks
        // its select icon only when the row's type equals selectedPayType.
        adapter = recyclerView?.setup(emptyList<PayItemEntity>().toMutableList(), R.layout.item_pay_list, { p, holder->
            holder.getView<TextView>(R.id.tv_title).text = p.name
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(p.res)
            val selected = holder.getView<ImageView>(R.id.select)
            selected.isSelected = selectedPayType == p.type
        }, {
            // Stores the tapped entry's type, then notifyDataSetChanged rebinds every row so the
            // mark on the previously chosen row clears.
            selectedPayType = this.type
            adapter?.notifyDataSetChanged()})

        adapter?.setItems(payMode)
    }

    override val state: Int = 7
    override val layoutId = R.layout.layout_order_pay
    /**
     * Arguments of any other type are ignored, which leaves the price and orderNo unchanged.
     */
    override fun bindData(arg: Any) {
        if(arg is OrderDetailEntity) {
            orderNo = arg.orderNo
            priceView?.showPrice(AmountFormatter.formatAmount(arg.totalFee))
        }
    }

    /**
     * Works like OrderDetailView's price styling but uses price_format and 34dp digits. start
     * comes from indexOf, so the spans cover the first occurrence of the price text within the
     * label.
     */
    private fun TextView.showPrice(price:String) {
        val priceLabel = context.getString(R.string.price_format, price)
        val style = SpannableString(priceLabel)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(context, R.color.text_orange)
        )
        val start = priceLabel.indexOf(price)
        style.setSpan(colorSpan, start, start + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val sizeSpan = AbsoluteSizeSpan(34, true)
        style.setSpan(sizeSpan, start, start + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        this.text = style

    }


}

/*
 * Shows one order's fare: initData reads the order number from the intent and asks OrderViewModel
 * to load it behind the loading dialog, and the observers set up in initView fill in the total and
 * fee lines or toast an error, each first closing the dialog.
 */
package cn.dorrenor.ldcx.app.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.toast
import app.order.fee.FeeDetailBinder
import app.order.list.OrderViewModel
import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity
import cn.dorrenor.ldcx.xpassenger.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fare breakdown of one order: v1/orders/{orderNo}/fare, its parts through FeeDetailBinder.
 */
class OrderFeeInfoActivity : BaseBarActivity() {

    private val viewModel: OrderViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_order_fee_info

    override fun getToolbarTitle(): String = getString(R.string.title_fee_detail)

    override fun isBackEnabled() = true

    override fun initView() {
        // Observing with this activity ties delivery to its lifecycle, so no update arrives after
        // it is destroyed.
        viewModel.orderFee.observe(this) {
            dismissLoading()
            // A null totalAmount fills the price format with an empty string; toPlainString keeps
            // 12.50 as "12.50", without exponent form.
            findViewById<TextView>(R.id.tv_total_fee).text = getString(R.string.price_format, it.totalAmount?.toPlainString() ?: "")
            FeeDetailBinder.bind(it, this, findViewById<LinearLayout>(R.id.ll_more_fee))
        }
        viewModel.httpErrorLiveData.observe(this) {
            dismissLoading()
            it.msg?.let { msg -> toast(msg) }
        }
        viewModel.apiErrorLiveData.observe(this) {
            dismissLoading()
            it.msg?.let { msg -> toast(msg) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without an order number the screen closes at once, before any loading starts.
        val orderNo = intent.getStringExtra(ORDER_NO) ?: return finish()
        showLoading()
        viewModel.loadOrderFee(orderNo)
    }

    companion object {
        private const val ORDER_NO = "orderNo"

        @JvmStatic
        fun start(activity: Activity, orderNo: String) {
            activity.startActivity(Intent(activity, OrderFeeInfoActivity::class.java).putExtra(ORDER_NO, orderNo))
        }
    }
}

/*
 * Shows the pay screen for one order: driver details, total fee, an optional fee breakdown and a
 * list of two payment methods to choose from. onCreate reads the order from the "orderDetail"
 * argument before any view code uses it. onViewCreated binds the views, and onActivityCreated
 * subscribes to OrderViewModel LiveData. The pay button asks the view model for an Alipay order
 * string, and AliPayObserver hands that string to VenusPay. Every payment outcome triggers a
 * pay-state request, and its result decides the toast and whether OrderDetailActivity shows the
 * order detail.
 */
package cn.dorrenor.ldcx.app.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.fee.FeeDetailBinder
import app.order.list.OrderViewModel
import cn.dorrenor.ldcx.app.model.entity.PayItemEntity
import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.basecommon.base.BaseFragment
import com.dorrenor.module.basecommon.entity.OrderDetailEntity
import com.dorrenor.module.basecommon.entity.OrderFeeEntity
import com.bralevex.library.pay.api.VenusPay
import com.bralevex.library.pay.payinfo.AliPayInfo
import app.ui.adapter.ItemAdapter
import app.ui.extens.setup
import app.ext.dial
import app.ext.toast
import app.util.AppHelper
import app.session.UserSession
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayFragment : BaseFragment() {
    val viewModel: OrderViewModel by viewModel()
    /**
     * Assigned in onCreate and read by every view method, so it must be set before the view is
     * built.
     */
    lateinit var orderDetailEntity: OrderDetailEntity
    // 支付方式：10 支付宝，2 微信
    var payType: Int = 10
    /**
     * Stays null until initPayList runs, so items passed to it earlier would be dropped by the
     * safe call.
     */
    var payAdapter: ItemAdapter<PayItemEntity>? = null

    companion object;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pay, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView has to run before showOrderSummary, because it creates payAdapter, which the
        // summary fills with the two methods.
        initView(view, savedInstanceState)
        showOrderSummary()
        super.onViewCreated(view, savedInstanceState)

    }

    private fun initView(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<TextView>(R.id.tv_more_fee).setOnClickListener (MoreFeeClickListener(fragment = this))
        initPayList()
        requireView().findViewById<TextView>(R.id.tv_pay).setOnClickListener ( PayClickListener(fragment = this))
        requireView().findViewById<TextView>(R.id.tv_support).setOnClickListener (
                SupportClickListener(fragment = this))
    }


    private fun showOrderSummary() {
        initDriverInfo()
        requireView().findViewById<TextView>(R.id.tv_total_fee).also {
            val orderfee = orderDetailEntity.totalFee
            // The fee is converted to Double before display, so a total of 12 shows as "12.0".
            it.text = orderfee.toDouble().toString()
        }
        showOrderFee()

        val payItems = mutableListOf<PayItemEntity>().apply {
            // These type codes are the values payType takes, so with the default of 10 the Alipay
            // row starts out selected.
            add(PayItemEntity(10, R.drawable.ic_pay_alipay, getString(R.string.str_pay_alipay)))
            add(PayItemEntity(2, R.drawable.ic_pay_wechat, getString(R.string.str_pay_wechat)))
        }
        payAdapter?.setItems(payItems)

    }

    private fun initDriverInfo() {
        requireView().findViewById<TextView>(R.id.tv_driver_name).text = orderDetailEntity.driverName
        requireView().findViewById<TextView>(R.id.tv_car_no).text = orderDetailEntity.carNo
        requireView().findViewById<TextView>(R.id.tv_driver_score).text = orderDetailEntity.driverStarLevel

        requireView().findViewById<ImageView>(R.id.iv_phone).setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppHelper.dial(activity, orderDetailEntity.driverPhoneNumber)
            }
        } )
    }

    private fun showOrderFee() {
        orderDetailEntity.orderFeeEntity?.run {
            // Runs only when a breakdown is already cached; it fills ll_more_fee but leaves its
            // visibility unchanged.
            FeeDetailBinder.bind(this, context!!, requireView().findViewById<LinearLayout>(R.id.ll_more_fee))
        }
    }

    private fun initPayList() {
        val root = requireView().findViewById<RecyclerView>(R.id.pay_recycleview)
        // 支付方式：
         payAdapter = root.setup(  emptyList<PayItemEntity>().toMutableList(), R.layout.item_pay_type,
            { itemVar, itemHolder ->
                (itemHolder.getView(R.id.tv_pay_type) as TextView).also {
                    it.text = itemVar.name
                    it.setCompoundDrawablesWithIntrinsicBounds(itemVar.res, 0, 0, 0)
                    (itemHolder.getView(R.id.img_select) as ImageView).also {
                        // Selection is recomputed from payType on every bind, so one
                        // notifyDataSetChanged refreshes the indicator on every row.
                        it.isSelected = payType  == itemVar.type
                    }
                }
            }, { // 点击事件
                // Records the tapped method and rebinds all rows so that only that row shows as
                // selected.
                payType = type
                payAdapter?.notifyDataSetChanged()
            }

        )

        requireView().findViewById<RecyclerView>(R.id.pay_recycleview).also {
            // Vertical, non-reversed list.
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        }

    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered only after the view exists, because their callbacks call
        // requireView().
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.orderFee.observe(this,
            Observer<OrderFeeEntity?> {
                dismissLoading()
                // Caching the breakdown on the order means later taps on the toggle only show or
                // hide it and do not fetch again.
                orderDetailEntity.orderFeeEntity = it
                showOrderFee()
                // Opening the panel after a fetch matches the expanded state, so the icon is
                // switched to the hide variant.
                requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_more_fee).setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.mipmap.ic_more_fee_hide, 0
                )

            }
        )

        val observer = AliPayObserver(this)
        viewModel.aliPayOrderStr.observe(this, observer)

        viewModel.payState.observe(this, Observer<Int?> {
            dismissLoading()
            // 获取支付结果
            when (it) {
                // States 2 and 3 count as paid. The host is cast to OrderDetailActivity so it can
                // show the updated order detail.
                2, 3 -> {
                    activity?.toast("支付成功")
                    (activity as OrderDetailActivity).showOrderDetail(orderDetailEntity)
                }
                0 -> activity?.toast("等待付款")
                1 -> activity?.toast("支付失败")
                else -> activity?.toast("订单异常")

            }
        })

        viewModel.httpErrorLiveData.observe(this, Observer {
            dismissLoading()
            // Loading is dismissed even when the error carries no message; a toast appears only if
            // msg is non-null.
            it.msg?.run { activity?.toast(this) }
        })

        viewModel.apiErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.run { activity?.toast(this) }
        })
    }

    /**
     * Receives the order string posted to aliPayOrderStr and launches the VenusPay payment with
     * it.
     */
    internal class AliPayObserver(val fragment: PayFragment) : Observer<String> {
        override fun onChanged(order: String) {
            fragment.dismissLoading()
            val aliPayInfo = AliPayInfo(order)
            // Success, failure and cancel all lead to requestOrderDetail, so the message the user
            // sees comes from the server's pay state and not from the SDK result.
            VenusPay.pay(fragment.activity!!, aliPayInfo) {
                success {
                    Log.e("===", "====success===")
                    fragment.requestOrderDetail()
                }

                fail { _, _ ->
                    Log.e("===", "===fail===")
                    fragment.requestOrderDetail()
                }

                cancel {
                    Log.e("===", "====cancel===")
                    fragment.requestOrderDetail()
                }
            }
        }


    }

    private fun requestOrderDetail() {
        showLoading()
        // Shows loading first; the payState observer dismisses it. orderNo must be non-null here.
        viewModel.loadPayState(orderDetailEntity.orderNo!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without an "orderDetail" parcelable.
        orderDetailEntity = arguments?.getParcelable<OrderDetailEntity?>("orderDetail")!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tapping tv_pay starts payment through showMoreFee.
     */
    class PayClickListener(val fragment: PayFragment): View.OnClickListener {
        override fun onClick(it: View?) {
            fragment.showMoreFee()
        }
    }

    class SupportClickListener(val fragment: PayFragment): View.OnClickListener {
        override fun onClick(it: View?) {
            // Dials the support number held in the UserSession singleton; nothing happens when the
            // fragment is detached.
            fragment.activity?.dial(UserSession.getInstance().servicePhone)
        }
    }

    class MoreFeeClickListener(val fragment: PayFragment): View.OnClickListener {
        // toggle 切换
        override fun onClick(it: View?) {
            // The first tap fetches the breakdown through loadOrderFee, and the orderFee observer
            // then opens the panel. Later taps toggle between GONE and VISIBLE and swap the arrow
            // icon to match.
            if (fragment.orderDetailEntity.orderFeeEntity != null) {
                if (fragment.requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility == View.VISIBLE) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility = View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.tv_more_fee).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ic_more_fee_show,
                        0
                    )
                } else {
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility = View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.tv_more_fee).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ic_more_fee_hide,
                        0
                    )
                }
            } else {
                fragment.showLoading()
                fragment.viewModel.loadOrderFee(fragment.orderDetailEntity.orderNo!!)
            }

        }
    }

    private fun showMoreFee() {
        showLoading()
        // The selected payType and the order number are sent together, and whatever string the
        // view model posts is handed to AliPayObserver.
        viewModel.loadAliPayOrderStr(payType, orderDetailEntity.orderNo!!)
    }

}

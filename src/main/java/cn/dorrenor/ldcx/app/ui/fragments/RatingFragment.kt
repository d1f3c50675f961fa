/*
 * Shows a finished order's driver, payment and fee details and lets the passenger submit a star
 * rating. The order arrives through the fragment arguments in onCreate. onViewCreated fills the
 * views and wires the click listeners. onActivityCreated subscribes to the view model's LiveData
 * for the fee result, the rating result and the two error streams, and each of these handlers
 * hides the loading indicator. The fee breakdown is fetched only on the first tap of the more-fee
 * toggle and is then kept on the order entity, so later taps just expand or collapse the panel.
 */
package cn.dorrenor.ldcx.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.session.UserSession
import app.ext.showCallDialog
import app.ext.toast
import app.order.fee.FeeDetailBinder
import app.order.list.OrderViewModel
import app.util.AppHelper
import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.basecommon.base.BaseFragment
import com.dorrenor.module.basecommon.entity.OrderDetailEntity
import com.dorrenor.module.uicomponent.custom.RatingStar
import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingFragment: BaseFragment(), RatingStar.OnRatingChangeListener {

    /**
     * Assigned in onCreate from the arguments, so any member that reads it must run after
     * onCreate.
     */
    lateinit var orderDetailEntity: OrderDetailEntity

    private val viewModel: OrderViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layput_rating_view, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with a Parcelable stored under the key "orderDetailEntity";
        // the !! throws if it is absent.
        orderDetailEntity = arguments?.getParcelable<OrderDetailEntity>("orderDetailEntity")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both calls go through requireView(), which succeeds here because onCreateView has
        // already returned the inflated layout.
        initView(view, savedInstanceState)
        bindPaymentInfo()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Storing the fetched fee on the entity makes the next toggle tap take the show/hide
        // branch instead of loading again; the panel opens expanded with the up arrow because the
        // user just asked for it.
        viewModel.orderFee.observe(this, Observer {
            dismissLoading()
            orderDetailEntity.orderFeeEntity = it
            showFeeDetail()
            requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_more_fee).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_pull_up, 0)
        })
        // On success the same order object is handed to the host's showOrderDetail, so this
        // fragment expects to be hosted by OrderDetailActivity.
        viewModel.rateResult.observe(this, Observer {
            dismissLoading()
            activity?.toast("评价成功")
            //进入到订单详情
            (activity as OrderDetailActivity).showOrderDetail(orderDetailEntity)
        })
        // HTTP and API failures are handled the same way: loading is hidden, and a toast appears
        // only when the error carries a message.
        viewModel.httpErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.let {msg ->
                activity?.toast(msg)
            }
        })
        viewModel.apiErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.let {msg ->
                activity?.toast(msg)
            }
        })
    }

    private fun initView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_more_fee).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // For example, on the first tap there is no fee, so a load starts and the observer
                // then expands the panel; the second tap sees the fee and the VISIBLE panel, so it
                // hides the panel and switches to the down arrow.
                if (orderDetailEntity.orderFeeEntity != null) {
                    if (requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility == View.VISIBLE) {
                        requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_more_fee).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_pull_down, 0)
                    }else {
                        requireView().findViewById<LinearLayout>(R.id.ll_more_fee).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_more_fee).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_pull_up, 0)
                    }
                } else {
                    showLoading()
                    viewModel.loadOrderFee(orderDetailEntity.orderNo!!)
                }
            }
        })
        // The fragment itself listens for star changes so that it can enable or disable the submit
        // button.
        requireView().findViewById<RatingStar>(R.id.rating_star).setOnChangeListener(this)
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                sendRating()
            }
        })
        requireView().findViewById<TextView>(R.id.tv_support).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity?.showCallDialog(UserSession.getInstance().servicePhone)
            }
        })
    }

    private fun bindPaymentInfo() {
        bindDriverInfo()
        requireView().findViewById<TextView>(R.id.tv_pay_type).text = orderDetailEntity.payTypeShow
        //计费
        requireView().findViewById<TextView>(R.id.tv_total_fee).text = orderDetailEntity.totalFee.toDouble().toString()
        //展示费用详情
        showFeeDetail()
    }

    private fun bindDriverInfo() {
        requireView().findViewById<TextView>(R.id.tv_driver_name).text = orderDetailEntity.driverName
        requireView().findViewById<TextView>(R.id.tv_car_no).text = orderDetailEntity.carNo
        requireView().findViewById<TextView>(R.id.tv_driver_score).text = orderDetailEntity.driverStarLevel
        requireView().findViewById<ImageView>(R.id.iv_phone).setOnClickListener {
            AppHelper.dial(activity, orderDetailEntity.driverPhoneNumber)
        }
    }

    private fun showFeeDetail() {
        val orderFeeEntity = orderDetailEntity.orderFeeEntity
        orderFeeEntity?.let {
            // The breakdown rows are bound into the ll_more_fee container, which is the same
            // layout the toggle shows and hides.
            FeeDetailBinder.bind(it, context!!, requireView().findViewById(R.id.ll_more_fee))
        }
    }

    private fun sendRating() {
        showLoading()
        // When the order has no number, no rating request is sent.
        orderDetailEntity.orderNo?.let {
            //调用评价
            viewModel.rateOrder(it, requireView().findViewById<RatingStar>(R.id.rating_star).getStarNumber())
        }
    }

    override fun onRatingChanged(count: Int) {
        //选择星级后才可提交
        requireView().findViewById<TextView>(R.id.tv_submit).isEnabled = count > 0;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

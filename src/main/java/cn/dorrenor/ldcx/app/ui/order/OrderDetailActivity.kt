/*
 * Shows one order by handing its state to an OrderDetailFragment that the layout hosts. The
 * starters put the mode in the "Tag" extra: 1 opens without an order number, and 2 also carries
 * "orderNo". handleIntent reads these extras. initData then either sends state 1 straight to the
 * fragment or asks OrderViewModel to load the order. A loaded detail reaches the fragment as state
 * 2, and both error streams only hide the loader and toast any message.
 */
package cn.dorrenor.ldcx.app.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.ext.toast
import app.order.list.OrderViewModel
import cn.dorrenor.ldcx.app.ui.base.BaseKoinActivity
import cn.dorrenor.ldcx.app.ui.fragments.OrderDetailFragment
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.basecommon.entity.OrderDetailEntity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailActivity : BaseKoinActivity() {

    override fun getLayoutId() = R.layout.order_detail_activity
    val viewModel: OrderViewModel by viewModel()
    lateinit var mFragment: OrderDetailFragment
    var tag: Int? = null
    var orderNo: String = ""

    companion object Starter {
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, OrderDetailActivity::class.java)
                    .putExtra("Tag", 1)
            )
        }

        fun startWithOrderNo(activity: Activity, orderNo: String) {
            activity.startActivity(
                Intent(activity, OrderDetailActivity::class.java)
                    .putExtra("orderNo", orderNo)
                    .putExtra("Tag", 2)
            )
        }
    }

    override fun initView() {
        handleIntent(intent)
        // Expects the layout to hold a fragment tagged "OrderDetailFragment"; the cast throws if
        // none is found.
        mFragment =
            supportFragmentManager.findFragmentByTag("OrderDetailFragment") as OrderDetailFragment
    }

    fun requestOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        showLoading()
        viewModel.loadOrderDetail(orderNo)
    }

    fun handleIntent(intent: Intent) {
        // A missing Tag reads as -1 and closes the screen, and Tag 2 also closes it when orderNo
        // is absent.
        tag = intent.getIntExtra("Tag", -1)
        if (tag == -1) {
            finish()
        }
        if (tag == 2) {
            intent.getStringExtra("orderNo")?.let { orderNo = it } ?: finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // tag is set by handleIntent from initView. Tag 1 shows the fragment's state 1 with no
        // order data. Any other tag goes through requestOrder, which does nothing while orderNo is
        // still empty.
        if (tag != null && tag == 1) {
            mFragment.onOrderStatusChangedInternal(1, null)
        } else {
            requestOrder()
        }

        viewModel.orderDetail.observe(this, Observer {
            dismissLoading()
            showOrderDetail(it)
        })

        viewModel.httpErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.let { msg -> toast(msg) }
        })

        viewModel.apiErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.let { msg -> toast(msg) }
        })

    }

    fun showOrderDetail(orderDetailEntity: OrderDetailEntity) {
        mFragment.onOrderStatusChangedInternal(2, orderDetailEntity)
    }
}

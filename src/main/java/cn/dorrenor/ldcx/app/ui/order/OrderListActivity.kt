/*
 * Lists the user's orders in a paged RecyclerView backed by OrderListViewModel. A full reload, on
 * start or on pull-to-refresh, replaces the adapter data. The adapter's load-more module asks for
 * the next page and appends it, and an empty page ends paging. While one kind of load runs, the
 * other trigger is switched off. setLoading(false), called from every result and error observer,
 * turns both back on and hides the spinner half a second later. Tapping an order opens its detail
 * screen or, for some statuses, returns to HomeActivity.
 */
package cn.dorrenor.ldcx.app.ui.order

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.config.ServicePhones
import app.order.adapter.OrderAdapter
import app.order.list.OrderListViewModel
import app.util.AppHelper
import cn.dorrenor.ldcx.app.ui.HomeActivity
import cn.dorrenor.ldcx.app.ui.base.BaseTitleActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrenor.module.rpc.response.order.OrderEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_order_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderListActivity : BaseTitleActivity() {
    /**
     * The toolbar's right action, labelled by getRightTitle, dials the sales service number.
     */
    override fun onTitleRightClick() {
        AppHelper.dial(this, ServicePhones.salesPhone)
    }

    val viewModel: OrderListViewModel by viewModel()
    private lateinit var mAdapter: OrderAdapter

    override fun getRightTitle() = "客服电话"
    override fun getToolbarColor() = ContextCompat.getColor(this, R.color.white)
    override fun isDarkTheme() = false
    override fun getTitleText(): String = this.getString(R.string.str_travel_list)

    override fun initData(savedInstanceState: Bundle?) {
        // This only shows the spinner; it is cleared when a result or error observer calls
        // setLoading(false).
        setLoading(true)
        refreshOrders()
    }

    override fun initViews() {
        initAdapter()
        viewModel.moreOrders.observe(this, {
            setLoading(false)
            // A null or empty page counts as the end of the list, so the load-more footer stops
            // asking for further pages.
            if (it.isNullOrEmpty()) {
                Log.e("===", "====loadMoreEnd===")
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                Log.e("===", "====loadmore===" + it.size + "===")
                mAdapter.addData(it as Collection<OrderEntity>)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        })

        viewModel.refreshOrders.observe(this, {
            setLoading(false)
            // A null result leaves the current list untouched; otherwise the adapter's list is
            // replaced with a mutable copy of it.
            if (it != null) {
                mAdapter.setNewInstance(it.toMutableList())
            }
        })

        // Errors show nothing here; they only end the loading state so both load triggers work
        // again.
        viewModel.apiErrorLiveData.observe(this, {
            setLoading(false)
        })

        viewModel.httpErrorLiveData.observe(this, {
            setLoading(false)
        })
    }

    override fun registerListener() {
    }

    override fun handleIntent(intent: Intent) {
    }

    private fun initAdapter() {
        mAdapter = OrderAdapter()
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.data[position] as OrderEntity
                // A null orderNo makes the tap do nothing. Statuses "02", "06" and "07" go to
                // HomeActivity with TAG_HOME = 1 instead of the detail screen; for example, status
                // "03" opens OrderDetailActivity with Tag 2 and that orderNo.
                item.orderNo?.let {
                    if (item.orderStatus == "02" || item.orderStatus == "06" || item.orderStatus == "07") {
                        val bundle = Bundle()
                        bundle.putInt("TAG_HOME", 1)
                        HomeActivity.startActivity(this@OrderListActivity, bundle)
                    } else {
                        OrderDetailActivity.startWithOrderNo(this@OrderListActivity, it)
                    }
                }
            }
        })
        // Load-more is switched off while a reload is pending so paging does not run alongside it;
        // setLoading(false) switches it back on.
        swipeRefreshLayout.setOnRefreshListener {
            refreshOrders()
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        // In the same way, pull-to-refresh is disabled during a page load until setLoading(false)
        // runs.
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                this@OrderListActivity.onLoadMore()
                swipeRefreshLayout.setEnabled(false)
            }
        })

        // Inflated with no parent to serve as the empty view. The cast assumes tv_order_footer
        // sits in a LinearLayout and throws for any other params type, and the text gets a 100dp
        // bottom margin.
        val viewEmpty =
            LayoutInflater.from(this).inflate(R.layout.activity_order_list_item_footer, null)
        val tv_order_footer = viewEmpty?.findViewById<TextView>(R.id.tv_order_footer)
        val layoutParams = tv_order_footer?.layoutParams as LinearLayout.LayoutParams?
        layoutParams?.bottomMargin = SizeUtils.dp2px(100f)
        tv_order_footer?.layoutParams = layoutParams
        mAdapter.setEmptyView(viewEmpty)
        rv_order_list?.layoutManager = LinearLayoutManager(this)
        rv_order_list?.adapter = mAdapter
    }


    fun onLoadMore() {
        viewModel.loadNextPage()
    }

    fun refreshOrders() {
        viewModel.reload()
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            swipeRefreshLayout?.isRefreshing = true
        } else {
            swipeRefreshLayout?.isEnabled = true
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // Both triggers are re-enabled at once, but the spinner is hidden only after 500 ms
            // through RefreshStopper.
            swipeRefreshLayout?.postDelayed(RefreshStopper(swipeRefreshLayout), 500)
        }
    }

    /**
     * A Runnable that switches the spinner off after a delay; it keeps a reference to the layout
     * until it runs.
     */
    class RefreshStopper(private val layout: SwipeRefreshLayout) : Runnable {
        override fun run() {
            layout.isRefreshing = false
        }
    }

    override fun getContentLayoutId() = R.layout.activity_order_list
}

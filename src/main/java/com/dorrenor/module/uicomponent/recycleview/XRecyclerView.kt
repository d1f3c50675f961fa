/*
 * A RecyclerView that wraps the caller's adapter in a WrapAdapter, together with a pull-to-refresh
 * header and a load-more footer, both kept in SparseArrays under key 0. Vertical finger movement
 * is passed to the header while it is attached, and releasing it may call
 * LoadingListener.onRefresh. Scrolling to within loadMoreThreshold items of the end calls
 * onLoadMore and sets loadingData, which blocks further loads until the caller runs
 * setLoadingData(false). Changes in the inner adapter are re-sent to the wrapper with positions
 * shifted past the header rows.
 */
package com.dorrenor.module.uicomponent.recycleview

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.widget.list.adapter.WrapAdapter

class XRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle:Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private var wrapAdapter: WrapAdapter? = null
    /**
     * Kept so the observer can be detached from it when another adapter is set.
     */
    private var innerAdapter: Adapter<ViewHolder>? = null
    /**
     * Set true when a load-more starts and reset only through setLoadingData.
     */
    private var loadingData = false
    /**
     * -1 marks "no baseline"; onTouchEvent then takes the next rawY as the start, so the first
     * delta is 0.
     */
    private var lastY = -1f


    private var loadingListener: LoadingListener? = null

    private var refreshing = false
    private val headerViews = SparseArray<View>() //存储HeaderView View

    /**
     * Example: with 22 items in the wrapper, a load starts once position 20 is visible.
     */
    private val loadMoreThreshold = 2 //距底部个数还有${loadMoreThreshold}时去加载更多数据


    /**
     * Creates the refresh header only if pull refresh is enabled during construction, and installs
     * one LoadingMoreFooter set to GONE.
     */
    private fun initHeaderFooter(context: Context) {
        if (pullRefreshEnabled) {
            refreshHeader = YunRefreshHeader(context)
            headerViews.put(HEADER_INIT_INDEX, refreshHeader)
        }

        //先添加FooterView，默认隐藏
        setFootView(
            LoadingMoreFooter(context),
            false
        )
        footViews[0].visibility = View.GONE
    }

    override fun setAdapter(adapter: Adapter<ViewHolder>?) {

        // The wrapper must exist before the observer is registered, because every observer
        // callback dereferences wrapAdapter.
        wrapAdapter = WrapAdapter(headerViews, footViews, adapter)
        super.setAdapter(wrapAdapter)
        // Inner adapter changes are forwarded to wrapAdapter through dataObserver, from this
        // adapter only.
        innerAdapter?.unregisterAdapterDataObserver(dataObserver)
        innerAdapter = adapter
        adapter?.registerAdapterDataObserver(dataObserver)
        // Runs once immediately to refresh the wrapper and the empty view for the new adapter.
        dataObserver.onChanged()
    }

    // Inner positions sit after the header rows in wrapAdapter.
    private val dataObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            wrapAdapter!!.notifyDataSetChanged()
            updateEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            wrapAdapter!!.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount)
            updateEmptyView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            wrapAdapter!!.notifyItemRangeInserted(positionStart + headerViews.size(), itemCount)
            updateEmptyView()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // With one header, a move from 3 to 5 is sent to the wrapper as 4 to 6.
            wrapAdapter!!.notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size())
            updateEmptyView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            wrapAdapter!!.notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount)
            updateEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            wrapAdapter!!.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload)
            updateEmptyView()
        }

        /**
         * 更新adapter Empty显示状态
         */
        private fun updateEmptyView() {
            if (emptyView != null) {
                // The wrapper counts as empty when it holds only header and footer rows; for
                // example, 1 header and 1 footer with an item count of 2 show the empty view.
                if (wrapAdapter != null && wrapAdapter!!.itemCount == headerViews.size() + footViews.size()) {
                    emptyView!!.visibility = VISIBLE
                } else {
                    emptyView!!.visibility = GONE
                }
            }
        }
    }

    private var emptyView: View? = null
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true
    private var refreshHeader: YunRefreshHeader? = null

    /**
     * The empty view is only switched between VISIBLE and GONE here; it is not added to any
     * layout.
     */
    fun getEmptyView(): View? = emptyView

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }

    fun setLoadingData(loadingData: Boolean) {
        this.loadingData = loadingData
    }

    fun setLoadingListener(listener: LoadingListener) {
        this.loadingListener = listener
    }

    /**
     * 关闭下拉刷新功能，默认开启
     * @param pullRefreshEnabled 下拉刷新
     */
    fun setPullRefreshEnabled(pullRefreshEnabled: Boolean) {
        // Changing this after construction does not add or remove the header, which init has
        // already created; it only switches the touch handling.
        this.pullRefreshEnabled = pullRefreshEnabled
    }

    /**
     * 关闭加载下一页功能，默认开启
     *
     * @param loadingMoreEnabled 加载下一页
     */
    fun setLoadingMoreEnabled(loadingMoreEnabled: Boolean) {
        this.loadingMoreEnabled = loadingMoreEnabled
    }

    /**
     * Handles the pull-down for the header, then passes the event to RecyclerView unless the
     * header is pulled open.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        if (lastY == -1f) {
            lastY = ev.rawY
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - lastY
                lastY = ev.rawY
                if (hasHeaderView() && pullRefreshEnabled) {
                    // The header follows the finger at 1/1.75 of its travel, so a 35 px drag moves
                    // it 20 px.
                    refreshHeader!!.onMove(deltaY / 1.75f) // //下拉出来HeaderViewView
                    if (refreshHeader!!.visibleHeight > 0 && refreshHeader!!.getState() < 2) {
                        // Returning without calling super keeps the list from scrolling while the
                        // header is visible and its state is below 2.
                        return false
                    }
                }
            }

            else -> {
                // Every action other than down and move, including up and cancel, ends the
                // gesture.
                lastY = -1f // reset
                if (hasHeaderView() && pullRefreshEnabled) {
                    // onRefresh runs only when releaseAction returns true and a listener is set;
                    // afterwards the loading footer is set to GONE.
                    if (refreshHeader!!.releaseAction() && loadingListener != null) { //刷新
                        loadingListener?.onRefresh()
                        refreshing = false
                        //是否显示FooterView
                        val footView: View = footViews.get(0)
                        if (footView is LoadingMoreFooter) {
                            val footer: LoadingMoreFooter = footView
                            if (footer.visibility != GONE) {
                                footer.visibility = GONE
                            }
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs only when the list cannot scroll further down, no load is running and load-more is
        // enabled.
        if (!canScrollVertically(1) && !loadingData && loadingMoreEnabled) { //是否已滑到底部
            val layoutManager = layoutManager
            val lastVisibleItemPosition: Int
            if (layoutManager is GridLayoutManager) { //GridLayoutManager
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is StaggeredGridLayoutManager) { //StaggeredGridLayoutManager
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(into)
                // Staggered grids report one last position per span, and the largest of them is
                // used.
                lastVisibleItemPosition = findMaxValue(into)
            } else { //LinearLayoutManager
                lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            //加载下一页
            if (layoutManager!!.childCount > 0
                && lastVisibleItemPosition >= layoutManager.itemCount - loadMoreThreshold //已滑到loadMoreThreshold个item
                && layoutManager.itemCount > layoutManager.childCount && !refreshing //过过滤头部如底部个数
                && refreshHeader!!.getState() < 2
            ) {
                // Reached when items are attached, the last visible position is within
                // loadMoreThreshold of the end, not all items fit on screen, no refresh is running
                // and the header state is below 2. loadingData is set first so that later scroll
                // events do not start a second load.
                loadingData = true
                val footView = footViews[LOADING_MORE_INIT_INDEX]
                if (footView is LoadingMoreFooter) {
                    footView.setState(0)
                } else {
                    footView.visibility = VISIBLE //展示FooterView
                }
                // A listener must be set by this point, or this call throws.
                loadingListener!!.onLoadMore()
                stopScroll() //停止移动RecyclerView
            }
        }
    }

    /**
     * 获取RecyclerView Item最大的值
     *
     * @param into lastPositions 数组
     * @return 最大的值
     */
    private fun findMaxValue(into: IntArray): Int {
        // Expects a non-empty array, which StaggeredGridLayoutManager fills with one entry per
        // span. Example: [14, 17] returns 17.
        var maxSize = into[0]
        for (value in into) {
            if (value > maxSize) {
                maxSize = value
            }
        }
        return maxSize
    }

    /**
     * 是否有HeaderView
     *
     * @return true
     */
    private fun hasHeaderView(): Boolean {
        // True only when a header is stored and attached to a parent; a detached header turns off
        // pull handling in onTouchEvent.
        if (headerViews.size() == 0) {
            return false
        }
        val view = headerViews[0]
        return view.parent != null
    }

    /**
     * Must be declared above the init block, because property initializers and init blocks run in
     * declaration order and initHeaderFooter writes to this array.
     */
    private val footViews = SparseArray<View>() //存储FooterView view


    /**
     * Placed after refreshHeader and pullRefreshEnabled so their initializers run first and cannot
     * reset the header created here to null.
     */
    init {
        initHeaderFooter(context)
    }


    /**
     * 设置FooterView
     * @param view FooterView view
     */
    fun setFootView(view: View,addNow :Boolean) {
        // Only one footer is kept, always under key 0.
        footViews.clear() //暂时不支持多个FooterView
        footViews.put(0, view) //添加FooterView view
    }

    interface LoadingListener {
        /**
         * 下拉刷新接口回调
         */
        fun onRefresh()

        /**
         * 上拉加载更多接口回调
         */
        fun onLoadMore()
    }


    companion object {
        private const val LOADING_MORE_INIT_INDEX = 0

        private const val HEADER_INIT_INDEX = 0

    }
}

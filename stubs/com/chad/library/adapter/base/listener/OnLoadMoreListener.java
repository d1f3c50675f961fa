// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here).
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}

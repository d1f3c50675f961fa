// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here): the footer
// below the rows. Shown once the list has rows and a listener; when it comes into view while
// idle it asks the listener for the next page (unless auto load is off, then a tap on it does).
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    public enum Status { Complete, Loading, Fail, End }

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean autoLoadMore = true;
    private Status status = Status.Complete;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean before = hasFooter();
        enableLoadMore = enable;
        if (before != hasFooter()) adapter.notifyDataSetChanged();
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public Status getLoadMoreStatus() {
        return status;
    }

    public void loadMoreComplete() {
        setStatus(Status.Complete);
    }

    /**
     * The library's loadMoreEnd can also be asked to hide the footer at the end; this stub's takes
     * no argument and always keeps the footer showing its end text.
     */
    public void loadMoreEnd() {
        setStatus(Status.End);
    }

    public void loadMoreFail() {
        setStatus(Status.Fail);
    }

    private void setStatus(Status next) {
        status = next;
        if (hasFooter()) adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    public boolean hasFooter() {
        return enableLoadMore && listener != null && !adapter.getData().isEmpty();
    }

    public BaseViewHolder createFooter(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (status == Status.Complete || status == Status.Fail) load();
        });
        return new BaseViewHolder(view);
    }

    public void bindFooter(BaseViewHolder holder) {
        TextView view = (TextView) holder.itemView;
        switch (status) {
            case Loading: view.setText("正在加载…"); break;
            case End: view.setText("没有更多了"); break;
            case Fail: view.setText("加载失败，点击重试"); break;
            default:
                view.setText("点击加载更多");
                // Asks for the next page as soon as the footer is bound while idle, with none of
                // the library's preload count for starting a few rows earlier.
                if (autoLoadMore) view.post(this::load);
        }
    }

    private void load() {
        if (listener == null || status == Status.Loading || status == Status.End) return;
        status = Status.Loading;
        listener.onLoadMore();
    }

}

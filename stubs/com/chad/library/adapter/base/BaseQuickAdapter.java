// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here): an adapter
// of rows of one layout, bound by convert, with an empty view when there are no rows, item clicks,
// and the load-more footer for adapters that implement LoadMoreModule.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int ITEM = 0, EMPTY = 1, FOOTER = 2;

    private final int layoutResId;
    private List<T> data;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private final BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        this.loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule(this) : null;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // An index out of range gives null here, while the library's getItem indexes the list
        // directly and throws, leaving null to getItemOrNull.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) throw new IllegalStateException("the adapter does not implement LoadMoreModule");
        return loadMoreModule;
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return 1;
        return data.size() + (loadMoreModule != null && loadMoreModule.hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY;
        return position < data.size() ? ITEM : FOOTER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (VH) new BaseViewHolder(box);
        }
        if (viewType == FOOTER) return (VH) loadMoreModule.createFooter(parent);
        VH holder = (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = getItemViewType(position);
        if (type == EMPTY) {
            FrameLayout box = (FrameLayout) holder.itemView;
            box.removeAllViews();
            if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            box.addView(emptyView);
        } else if (type == FOOTER) {
            loadMoreModule.bindFooter(holder);
        } else {
            convert(holder, data.get(position));
        }
    }
}

/*
 * Generic RecyclerView adapter that leaves view creation, binding and click handling to
 * subclasses. onCreateViewHolder builds a BaseViewHolder2 around createItemView and attaches an
 * ItemClickListener, which later calls onItemClick with the holder's position. onBindViewHolder
 * passes the item at that position to bindItem. setItems replaces the list and sends diff-based
 * change notifications, and the holder caches child views by id.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.statusbar.ItemDiffCallback;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

/**
 * @Description 通用适配器
 */
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseViewAdapter.BaseViewHolder2> {

    /**
     * Binding and clicks read this list by position. Replace it through setItems so the
     * RecyclerView is told about the change.
     */
    public List<T> items;

    public BaseViewAdapter(List<T> items) {
        super();
        this.items = items;
    }

    public abstract View createItemView(ViewGroup parent, int viewType);

    public abstract void bindItem(View itemView, T obj, BaseViewHolder2 viewHolder);

    public abstract void onItemClick(View itemView, int position);

    public final List<T> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        View view = holder.itemView;
        bindItem(view, this.items.get(position), holder);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets one listener, created once. It reads the holder's position at click
        // time, so a recycled holder still reports the item it now shows.
        BaseViewHolder2 holder = new BaseViewHolder2(createItemView(parent, viewType));
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        return holder;
    }

    public final void setItems(List<? extends T> newList) {
        // The diff compares the current list with newList and dispatches the resulting change
        // notifications. The adapter then keeps its own mutable copy, so later changes to newList
        // don't reach it.
        DiffUtil.calculateDiff(new ItemDiffCallback(this.items, newList)).dispatchUpdatesTo(this);
        this.items = CollectionsKt.toMutableList((Collection) newList);
    }

    /**
     * @Description 基础的ViewHolder
     */
    public static final class BaseViewHolder2 extends RecyclerView.ViewHolder {
        // child views already looked up, by id
        public final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        /**
         * Each id is looked up once, and the cached view is returned after that. An id with no
         * view stores null and is looked up again on the next call. The cast is unchecked, so
         * asking for the wrong type fails at the caller.
         */
        public final <T extends View> T getView(int id) {
            View view = this.views.get(id);
            if (view == null) {
                view = this.itemView.findViewById(id);
                this.views.put(id, view);
            }
            return (T) view;
        }

    }

}

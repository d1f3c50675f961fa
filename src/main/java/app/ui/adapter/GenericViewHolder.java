/*
 * Abstract RecyclerView holder typed by item T that only passes its view to the base holder.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 范型ViewHolder
 */
public abstract class GenericViewHolder<T> extends RecyclerView.ViewHolder {

    public GenericViewHolder(View view) {
        super(view);
    }
}

/*
 * Concrete adapter set up with a layout resource and two functions instead of a subclass. Each row
 * inflates layoutRes, binding goes to bindHolder, and a click passes the clicked item to
 * itemClick.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.ui.extens.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * @Description ItemAdapter
 */
public final class ItemAdapter<T> extends BaseViewAdapter<T> {

    public final int layoutRes;
    public final Function3<View, T, BaseViewHolder2, Unit> bindHolder;
    public final Function1<T, Unit> itemClick;

    public ItemAdapter(List<T> items, int layoutRes,
                       Function3<? super View, ? super T, ? super BaseViewHolder2, Unit> bindHolder,
                       Function1<? super T, Unit> itemClick) {
        super(items);
        this.layoutRes = layoutRes;
        // These unchecked casts drop the wildcards so the functions can be invoked directly. The
        // wildcard bounds guarantee they accept these argument types.
        this.bindHolder = (Function3<View, T, BaseViewHolder2, Unit>) bindHolder;
        this.itemClick = (Function1<T, Unit>) itemClick;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position comes from ItemClickListener, which already drops clicks without an adapter
        // position.
        this.itemClick.invoke(getItems().get(position));
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return CommonExtensionsKt.inflate(parent, this.layoutRes);
    }

    @Override
    public void bindItem(View itemView, T model, BaseViewHolder2 viewHolder) {
        this.bindHolder.invoke(itemView, model, viewHolder);
    }
}

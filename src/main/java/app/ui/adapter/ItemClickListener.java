/*
 * Click listener for adapter item views that sends every click through ViewClickAspect before the
 * adapter sees it. onClick builds a join point from the static part and wraps it, with itself and
 * the view, in an ItemClickInvoker passed to aroundClick. When the invoker runs, handleClick
 * resolves the holder's current position and calls the adapter's onItemClick.
 */
package app.ui.adapter;

import android.view.View;

import app.common.aop.click.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ItemClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickStaticPart = null;

    public final BaseViewAdapter adapter;
    public final BaseViewAdapter.BaseViewHolder2 viewHolder;

    static {
        // This runs when the class loads, so clickStaticPart is set before any onClick builds a
        // join point from it.
        initStaticParts();
    }

    public ItemClickListener(BaseViewAdapter adapter, BaseViewAdapter.BaseViewHolder2 viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    public static void initStaticParts() {
        Factory factory = new Factory("BaseViewAdapter.kt", ItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.dorrenor.module.uicomponent.adapter.BaseViewAdapter$onCreateViewHolder$1",
                        "android.view.View", "it", "", "void"), 21);
    }

    @Override
    public final void onClick(View it) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, it);
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        // The order must match the indexes ItemClickInvoker.run reads: listener at 0, view at 1,
        // join point at 2.
        Object[] state = {this, it, joinPoint};
        // the click aspect decides whether handleClick runs
        aspect.aroundClick(new ItemClickInvoker(state).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(ItemClickListener listener, View it, JoinPoint joinPoint) {
        int position = listener.viewHolder.getAdapterPosition();
        // -1 is RecyclerView's NO_POSITION, meaning the holder is no longer tied to an adapter
        // item, for example one just removed. Such clicks are dropped.
        if (position != -1) {
            BaseViewAdapter baseViewAdapter = listener.adapter;
            baseViewAdapter.onItemClick(it, position);
        }
    }
}

package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.common.aop.click.ViewClickAspect;
import app.ui.clicks.SearchActivityCHandler;

import n.a.a.a;
import n.a.b.b.b;

/**
 * Tapping the end container focuses the end field. That field's focus listener then sets
 * focusedField and the layout. The tap goes through ViewClickAspect.aroundClick first.
 */
public class EndContainerClickListener implements View.OnClickListener {
    // Static part of the click join point; clicks are routed through ViewClickAspect.
    public static a.a_2 joinPoint = null;
    public final SearchActivity activity;

    static {
        // Built once at class load, so onClick never sees a null join point.
        initJoinPoints();
    }

    public EndContainerClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a jp = b.a(joinPoint, this, this, v);
        ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
        Object[] objArr = new Object[]{this, v, jp};
        aspectOf.aroundClick(new SearchActivityCHandler(objArr).a(69648));
    }

    /**
     * Gets the listener, view and join point in the order onClick packs them.
     */
    public static final void onClickAdvice(EndContainerClickListener listener, View v, a jp) {
        // State is not changed here; the focus listener of the end field does that.
        SearchActivity.getEndEdit(listener.activity).requestFocus();
    }

    public static void initJoinPoints() {
        b factory = new b("SearchActivity.java", EndContainerClickListener.class);
        joinPoint = factory.a("method-execution", factory.a("1", "onClick", "cn.dorrenor.ldcx.app.ui.SearchActivity$3", "android.view.View", "v", "", "void"), 165);
    }
}

package app.ui.base.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.base.BaseTitleActivity;

import n.a.b.a.a;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class BaseTitleRightClickInvoker extends a {
    public BaseTitleRightClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object a(final Object[] array) {
        final Object[] args = this.a_4;
        // args must hold the RightClickListener, then the clicked View, then the third value;
        // other orders fail the casts.
        BaseTitleActivity.RightClickListener.onRightClick((BaseTitleActivity.RightClickListener)args[0], (View)args[1], (n.a.a.a)args[2]);
        return null;
    }
}

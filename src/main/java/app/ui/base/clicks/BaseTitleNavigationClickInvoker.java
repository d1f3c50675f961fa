package app.ui.base.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.base.BaseTitleActivity;

import n.a.b.a.a;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class BaseTitleNavigationClickInvoker extends a {
    public BaseTitleNavigationClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object a(final Object[] array) {
        final Object[] args = this.a_4;
        // Element order is fixed: NavigationClickListener first, clicked View second, third value
        // last; a mismatch throws ClassCastException.
        BaseTitleActivity.NavigationClickListener.onNavigationClick((BaseTitleActivity.NavigationClickListener)args[0], (View)args[1], (n.a.a.a)args[2]);
        return null;
    }
}

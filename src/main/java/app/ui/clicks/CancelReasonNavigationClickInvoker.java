package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CancelReasonActivity;

import n.a.b.a.a;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class CancelReasonNavigationClickInvoker extends a {
    public CancelReasonNavigationClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object a(final Object[] array) {
        final Object[] args = this.a_4;
        // Element order is fixed: CancelReasonNavigationListener first, clicked View second, third
        // value last; a mismatch throws ClassCastException.
        CancelReasonActivity.CancelReasonNavigationListener.goBack((CancelReasonActivity.CancelReasonNavigationListener)args[0], (View)args[1], (n.a.a.a)args[2]);
        return null;
    }
}

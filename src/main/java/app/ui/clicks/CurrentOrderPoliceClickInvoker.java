package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CurrentOrderActivity;

import n.a.b.a.a;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class CurrentOrderPoliceClickInvoker extends a {
    public CurrentOrderPoliceClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object a(final Object[] array) {
        final Object[] args = this.a_4;
        // args must hold the PoliceClickListener, then the clicked View, then the third value;
        // other orders fail the casts.
        CurrentOrderActivity.PoliceClickListener.onClickAdvice((CurrentOrderActivity.PoliceClickListener)args[0], (View)args[1], (n.a.a.a)args[2]);
        return null;
    }
}

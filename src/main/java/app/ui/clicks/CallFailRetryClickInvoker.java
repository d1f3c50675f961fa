package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallFailActivity;

import n.a.b.a.a;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class CallFailRetryClickInvoker extends a {
    public CallFailRetryClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object a(final Object[] array) {
        final Object[] args = this.a_4;
        // args must hold the RetryClickListener, then the clicked View, then the third value; any
        // other order fails the casts.
        CallFailActivity.RetryClickListener.onClickAdvice((CallFailActivity.RetryClickListener)args[0], (View)args[1], (n.a.a.a)args[2]);
        return null;
    }
}

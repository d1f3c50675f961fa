/*
 * Keeps the listener, view and join point of an intercepted CancelClickListener click as closure
 * state; run hands them to CancelClickListener.onClickAdvice.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallFailActivity.CancelClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class CallFailCancelClickInvoker extends AroundClosure {
    /**
     * args is stored as given, and only run reads it.
     */
    public CallFailCancelClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards stored state, not objects; always returns null.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        CancelClickListener.onClickAdvice((CancelClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

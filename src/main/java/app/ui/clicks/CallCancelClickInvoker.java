/*
 * Stores the listener, view and join point of an intercepted cancel click as closure state, and
 * run passes them to CancelListener.handleCancelClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CancelListener;

import org.aspectj.runtime.internal.AroundClosure;

public class CallCancelClickInvoker extends AroundClosure {
    /**
     * The array is stored as given and is checked only by the casts in run.
     */
    public CallCancelClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Uses stored state; order must match the three casts.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        CancelListener.handleCancelClick((CancelListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

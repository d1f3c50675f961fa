/*
 * Defers a cancel click: the constructor keeps listener, view and join point as closure state, and
 * run later passes them to CancelClickListener.showCancelDialog.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.CancelClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class WaitDriverCancelClickInvoker extends AroundClosure {
    public WaitDriverCancelClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Uses state rather than objects; order is listener, View, JoinPoint.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        CancelClickListener.showCancelDialog((CancelClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        // Always null, since nothing from showCancelDialog is passed back.
        return null;
    }
}

/*
 * Defers a call-driver click: the constructor stores listener, view and join point as closure
 * state, which run hands to CallClickListener.callDriver.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.CallClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class WaitDriverCallClickInvoker extends AroundClosure {
    /**
     * Fewer than three elements make run throw ArrayIndexOutOfBoundsException.
     */
    public WaitDriverCallClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Reads state, ignoring objects; always returns null after forwarding.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        CallClickListener.callDriver((CallClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

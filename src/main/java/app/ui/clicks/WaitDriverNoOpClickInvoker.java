/*
 * Defers a click bound to NoOpClickListener: closure state holds listener, view and join point,
 * which run passes to doNothing.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.NoOpClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class WaitDriverNoOpClickInvoker extends AroundClosure {
    /**
     * An array shorter than three makes run throw ArrayIndexOutOfBoundsException.
     */
    public WaitDriverNoOpClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards state in listener, View, JoinPoint order; returns null.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        NoOpClickListener.doNothing((NoOpClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

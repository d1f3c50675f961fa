/*
 * Holds the arguments of an intercepted order login click as closure state; run passes the
 * listener, view and join point to OrderLoginClickListener.handleClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.OrderLoginClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class HomeOrderLoginClickInvoker extends AroundClosure {
    /**
     * The array is stored unchanged, and its casts happen only in run.
     */
    public HomeOrderLoginClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards stored state, not objects; always returns null.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        OrderLoginClickListener.handleClick((OrderLoginClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

/*
 * Holds the listener, view and join point of an intercepted order list click as closure state, for
 * run to pass to OrderListClickListener.handleClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.OrderListClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class HomeOrderListClickInvoker extends AroundClosure {
    /**
     * args is kept as given and is read only in run.
     */
    public HomeOrderListClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Uses stored array state; a wrong element type there throws ClassCastException.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        OrderListClickListener.handleClick((OrderListClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

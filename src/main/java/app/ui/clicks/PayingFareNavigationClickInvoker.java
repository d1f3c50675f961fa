/*
 * Defers a navigation click: the constructor keeps listener, view and join point as closure state,
 * and run later passes them to NavigationClickListener.onClickAdvice.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.NavigationClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class PayingFareNavigationClickInvoker extends AroundClosure {
    public PayingFareNavigationClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Uses state rather than objects; casts fail if element order differs.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        NavigationClickListener.onClickAdvice((NavigationClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        // Always null, since nothing from onClickAdvice is passed back to the caller.
        return null;
    }
}

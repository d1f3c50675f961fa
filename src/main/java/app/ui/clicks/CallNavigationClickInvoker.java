/*
 * Keeps the arguments of an intercepted NavigationListener click as closure state; run passes them
 * to NavigationListener.handleNavigationClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.NavigationListener;

import org.aspectj.runtime.internal.AroundClosure;

public class CallNavigationClickInvoker extends AroundClosure {
    /**
     * The array is kept as given and is checked only by the casts in run.
     */
    public CallNavigationClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards the stored state elements; a mismatched element type throws ClassCastException.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        NavigationListener.handleNavigationClick((NavigationListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

/*
 * Defers a click on the start container: the constructor stores listener, view and join point as
 * closure state, which run later hands to StartContainerClickListener.onClickAdvice.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.StartContainerClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class SearchStartContainerClickInvoker extends AroundClosure {
    public SearchStartContainerClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Reads stored state; the casts require listener, View and JoinPoint in order.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        StartContainerClickListener.onClickAdvice((StartContainerClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        // Always null, whatever onClickAdvice does, since nothing from it is passed back.
        return null;
    }
}

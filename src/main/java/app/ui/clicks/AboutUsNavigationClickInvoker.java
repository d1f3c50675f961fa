/*
 * Keeps the arguments of an intercepted navigation click as closure state so that run can hand
 * them to AboutUsNavigationListener.goBack.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.AboutUsNavigationListener;

import org.aspectj.runtime.internal.AroundClosure;

public class AboutUsNavigationClickInvoker extends AroundClosure {
    /**
     * The array is stored unchanged as state, and nothing in it is validated before run.
     */
    public AboutUsNavigationClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards the three state elements to goBack in listener, View, JoinPoint order.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        AboutUsNavigationListener.goBack((AboutUsNavigationListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

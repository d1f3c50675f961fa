/*
 * Defers a home-screen phone click: the constructor keeps the listener, view and join point as
 * closure state, and run later hands them to PhoneClickListener.handleClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.PhoneClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class HomePhoneClickInvoker extends AroundClosure {
    /**
     * An args array with fewer than three elements makes run throw ArrayIndexOutOfBoundsException.
     */
    public HomePhoneClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Reads state, not the objects argument. Its elements must be listener, View, then JoinPoint.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        PhoneClickListener.handleClick((PhoneClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

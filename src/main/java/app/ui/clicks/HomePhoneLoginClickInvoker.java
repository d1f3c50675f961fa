/*
 * Defers a home-screen phone-login click: the listener, view and join point given to the
 * constructor become closure state, which run passes on to PhoneLoginClickListener.handleClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.PhoneLoginClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class HomePhoneLoginClickInvoker extends AroundClosure {
    /**
     * A shorter args array fails only later, when run indexes element two.
     */
    public HomePhoneLoginClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards state contents; element order listener, View, JoinPoint must hold.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        PhoneLoginClickListener.handleClick((PhoneLoginClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

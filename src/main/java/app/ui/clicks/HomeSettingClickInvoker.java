/*
 * Defers a home-screen settings click: the constructor's array becomes closure state, and run
 * passes its listener, view and join point to SettingClickListener.handleClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.SettingClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class HomeSettingClickInvoker extends AroundClosure {
    public HomeSettingClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Ignores objects and forwards the three stored elements of state in order.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        SettingClickListener.handleClick((SettingClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        // Always null, since nothing from the forwarded call is passed back.
        return null;
    }
}

/*
 * Defers a home-screen settings-login click: the constructor stores listener, view and join point
 * as closure state, and run later passes them to SettingLoginClickListener.handleClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.SettingLoginClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class HomeSettingLoginClickInvoker extends AroundClosure {
    /**
     * Fewer than three elements here make run throw ArrayIndexOutOfBoundsException.
     */
    public HomeSettingLoginClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Element order in state must be listener, View, then JoinPoint.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        SettingLoginClickListener.handleClick((SettingLoginClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

/*
 * Defers a logout click: the constructor keeps listener, view and join point as closure state, and
 * run later passes them to LogoutClickListener.onLogoutClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.SettingActivity.LogoutClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class SettingLogoutClickInvoker extends AroundClosure {
    /**
     * A shorter array makes run throw ArrayIndexOutOfBoundsException.
     */
    public SettingLogoutClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Uses stored state; order must be listener, View, then JoinPoint.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        LogoutClickListener.onLogoutClick((LogoutClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

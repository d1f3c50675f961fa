package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.SettingActivity.LogoutClickListener;

import n.a.b.a.a;

public class SettingActivityEHandler extends a {
    public SettingActivityEHandler(Object[] args) {
        super(args);
    }

    /**
     * Uses stored a_4; order must be listener, View, then n.a.a.a.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        LogoutClickListener.onLogoutClick((LogoutClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

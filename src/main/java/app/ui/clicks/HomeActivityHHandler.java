package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.SettingLoginClickListener;

import n.a.b.a.a;

public class HomeActivityHHandler extends a {
    public HomeActivityHHandler(Object[] args) {
        super(args);
    }

    /**
     * Element order in a_4 must be listener, View, then n.a.a.a.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        SettingLoginClickListener.handleClick((SettingLoginClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

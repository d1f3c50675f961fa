package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.SettingClickListener;

import n.a.b.a.a;

public class HomeActivityDHandler extends a {
    public HomeActivityDHandler(Object[] args) {
        super(args);
    }

    /**
     * Ignores objects and forwards the three stored elements of a_4 in order.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        SettingClickListener.handleClick((SettingClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.AboutUsNavigationListener;

import n.a.b.a.a;

public class AboutUsActivityAHandler extends a {
    public AboutUsActivityAHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards the three a_4 elements to goBack in listener, View, n.a.a.a order.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        AboutUsNavigationListener.goBack((AboutUsNavigationListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.PhoneLoginClickListener;

import n.a.b.a.a;

public class HomeActivityEHandler extends a {
    public HomeActivityEHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards a_4 contents; element order listener, View, n.a.a.a must hold.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        PhoneLoginClickListener.handleClick((PhoneLoginClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

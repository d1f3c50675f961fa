package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.PhoneClickListener;

import n.a.b.a.a;

public class HomeActivityBHandler extends a {
    public HomeActivityBHandler(Object[] args) {
        super(args);
    }

    /**
     * Reads a_4, not the objects argument. Its elements must be listener, View, then n.a.a.a.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        PhoneClickListener.handleClick((PhoneClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

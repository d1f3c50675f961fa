package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.OrderLoginClickListener;

import n.a.b.a.a;

public class HomeActivityGHandler extends a {
    public HomeActivityGHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards stored a_4, not objects; always returns null.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        OrderLoginClickListener.handleClick((OrderLoginClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

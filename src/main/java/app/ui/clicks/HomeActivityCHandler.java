package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.OrderListClickListener;

import n.a.b.a.a;

public class HomeActivityCHandler extends a {
    public HomeActivityCHandler(Object[] args) {
        super(args);
    }

    /**
     * Uses stored array a_4; a wrong element type there throws ClassCastException.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        OrderListClickListener.handleClick((OrderListClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

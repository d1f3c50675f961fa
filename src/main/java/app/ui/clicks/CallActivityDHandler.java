package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallActivity.NavigationListener;

import n.a.b.a.a;

public class CallActivityDHandler extends a {
    public CallActivityDHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards the stored a_4 elements; a mismatched element type throws ClassCastException.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        NavigationListener.handleNavigationClick((NavigationListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

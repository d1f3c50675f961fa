package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.NoOpClickListener;

import n.a.b.a.a;

public class WaitDriverActivityIHandler extends a {
    public WaitDriverActivityIHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards a_4 in listener, View, n.a.a.a order; returns null.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        NoOpClickListener.doNothing((NoOpClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

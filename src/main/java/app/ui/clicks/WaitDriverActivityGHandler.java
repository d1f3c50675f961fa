package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.CancelClickListener;

import n.a.b.a.a;

public class WaitDriverActivityGHandler extends a {
    public WaitDriverActivityGHandler(Object[] args) {
        super(args);
    }

    /**
     * Uses a_4 rather than objects; order is listener, View, n.a.a.a.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        CancelClickListener.showCancelDialog((CancelClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

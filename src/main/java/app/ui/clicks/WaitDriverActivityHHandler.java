package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.CallClickListener;

import n.a.b.a.a;

public class WaitDriverActivityHHandler extends a {
    public WaitDriverActivityHHandler(Object[] args) {
        super(args);
    }

    /**
     * Reads a_4, ignoring objects; always returns null after forwarding.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        CallClickListener.callDriver((CallClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

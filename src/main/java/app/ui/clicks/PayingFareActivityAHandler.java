package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.PayingFareActivity.NavigationClickListener;

import n.a.b.a.a;

public class PayingFareActivityAHandler extends a {
    public PayingFareActivityAHandler(Object[] args) {
        super(args);
    }

    /**
     * Uses a_4 rather than objects; casts fail if element order differs.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        NavigationClickListener.onClickAdvice((NavigationClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

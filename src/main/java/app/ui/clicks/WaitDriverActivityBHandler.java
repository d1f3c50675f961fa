package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.BackClickListener;

import n.a.b.a.a;

public class WaitDriverActivityBHandler extends a {
    public WaitDriverActivityBHandler(Object[] args) {
        super(args);
    }

    /**
     * Reads a_4 only; casts throw ClassCastException if order differs.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        BackClickListener.onBackClickAdvice((BackClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

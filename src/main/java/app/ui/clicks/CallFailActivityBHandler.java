package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallFailActivity.BackClickListener;

import n.a.b.a.a;

public class CallFailActivityBHandler extends a {
    public CallFailActivityBHandler(Object[] args) {
        super(args);
    }

    /**
     * Reads a_4 only; wrong element order throws ClassCastException.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        BackClickListener.onClickAdvice((BackClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

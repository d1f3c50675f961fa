package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallFailActivity.CancelClickListener;

import n.a.b.a.a;

public class CallFailActivityCHandler extends a {
    public CallFailActivityCHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards stored a_4, not objects; always returns null.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        CancelClickListener.onClickAdvice((CancelClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

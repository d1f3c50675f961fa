package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallActivity.CancelListener;

import n.a.b.a.a;

public class CallActivityIHandler extends a {
    public CallActivityIHandler(Object[] args) {
        super(args);
    }

    /**
     * Uses stored a_4; order must match the three casts.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        CancelListener.handleCancelClick((CancelListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

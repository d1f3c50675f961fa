package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.AvatarLoginClickListener;

import n.a.b.a.a;

public class HomeActivityFHandler extends a {
    public HomeActivityFHandler(Object[] args) {
        super(args);
    }

    /**
     * Casts a_4 elements in order; a mismatch throws ClassCastException.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        AvatarLoginClickListener.handleClick((AvatarLoginClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

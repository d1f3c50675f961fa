package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.VersionClickListener;

import n.a.b.a.a;

public class AboutUsActivityBHandler extends a {
    public AboutUsActivityBHandler(Object[] args) {
        super(args);
    }

    /**
     * Ignores objects and forwards a_4 to onVersionClick; always returns null.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        VersionClickListener.onVersionClick((VersionClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.CheckVersionClickListener;

import n.a.b.a.a;

public class AboutUsActivityEHandler extends a {
    public AboutUsActivityEHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards the stored a_4 elements to showLatestVersionToast; always returns null.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        CheckVersionClickListener.showLatestVersionToast((CheckVersionClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

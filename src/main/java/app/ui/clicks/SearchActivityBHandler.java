package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.SearchActivity.StartContainerClickListener;

import n.a.b.a.a;

public class SearchActivityBHandler extends a {
    public SearchActivityBHandler(Object[] args) {
        super(args);
    }

    /**
     * Reads stored a_4; the casts require listener, View and n.a.a.a in order.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        StartContainerClickListener.onClickAdvice((StartContainerClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.SearchActivity.EndContainerClickListener;

import n.a.b.a.a;

public class SearchActivityCHandler extends a {
    public SearchActivityCHandler(Object[] args) {
        super(args);
    }

    /**
     * Element order in a_4 must match the casts, or ClassCastException.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        EndContainerClickListener.onClickAdvice((EndContainerClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

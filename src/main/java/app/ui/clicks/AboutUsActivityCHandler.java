package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.ServiceAgreementClickListener;

import n.a.b.a.a;

public class AboutUsActivityCHandler extends a {
    public AboutUsActivityCHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards a_4 elements to openServiceAgreement; the objects argument is unused.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        ServiceAgreementClickListener.openServiceAgreement((ServiceAgreementClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.PrivacyAgreementClickListener;

import n.a.b.a.a;

public class AboutUsActivityDHandler extends a {
    public AboutUsActivityDHandler(Object[] args) {
        super(args);
    }

    /**
     * Forwards a_4 to openPrivacyAgreement, not objects; the casts need matching order.
     */
    @Override
    public Object a(Object[] objects) {
        Object[] obj = a_4;
        PrivacyAgreementClickListener.openPrivacyAgreement((PrivacyAgreementClickListener) obj[0], (View) obj[1], (n.a.a.a) obj[2]);
        return null;
    }
}

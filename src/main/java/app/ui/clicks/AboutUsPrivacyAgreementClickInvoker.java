/*
 * Carries the listener, view and join point of an intercepted privacy agreement click in closure
 * state until run gives them to PrivacyAgreementClickListener.openPrivacyAgreement.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.PrivacyAgreementClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class AboutUsPrivacyAgreementClickInvoker extends AroundClosure {
    /**
     * The array is kept as given and is read only in run.
     */
    public AboutUsPrivacyAgreementClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards state to openPrivacyAgreement, not objects; the casts need matching order.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        PrivacyAgreementClickListener.openPrivacyAgreement((PrivacyAgreementClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

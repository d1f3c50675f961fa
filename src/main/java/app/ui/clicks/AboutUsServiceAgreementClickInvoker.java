/*
 * Carries the listener, view and join point of an intercepted service agreement click in closure
 * state until run gives them to ServiceAgreementClickListener.openServiceAgreement.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.ServiceAgreementClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class AboutUsServiceAgreementClickInvoker extends AroundClosure {
    /**
     * The array is kept as given and is read only in run.
     */
    public AboutUsServiceAgreementClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards state elements to openServiceAgreement; the objects argument is unused.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        ServiceAgreementClickListener.openServiceAgreement((ServiceAgreementClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

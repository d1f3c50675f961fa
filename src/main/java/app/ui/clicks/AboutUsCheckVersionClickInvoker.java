/*
 * Keeps the arguments of an intercepted check-version click as AroundClosure state; run later
 * passes them to CheckVersionClickListener.showLatestVersionToast.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.CheckVersionClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class AboutUsCheckVersionClickInvoker extends AroundClosure {
    /**
     * args is stored as state unchecked; only the casts in run test its contents.
     */
    public AboutUsCheckVersionClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Forwards the stored state elements to showLatestVersionToast; always returns null.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        CheckVersionClickListener.showLatestVersionToast((CheckVersionClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

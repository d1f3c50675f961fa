/*
 * Holds the listener, view and join point of an intercepted version click so that run can pass
 * them on to VersionClickListener.onVersionClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.AboutUsActivity.VersionClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class AboutUsVersionClickInvoker extends AroundClosure {
    /**
     * The array is kept as state as given; its casts happen only in run.
     */
    public AboutUsVersionClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Ignores objects and forwards state to onVersionClick; always returns null.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        VersionClickListener.onVersionClick((VersionClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

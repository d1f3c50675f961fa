/*
 * Lets an AspectJ around advice proceed into the title bar's navigation-click handler.
 */
package app.ui.base.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.base.BaseTitleActivity;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class BaseTitleNavigationClickInvoker extends AroundClosure {
    public BaseTitleNavigationClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        // Slots 0 to 2 of the constructor's state must hold the listener, the clicked View and the
        // join point, in that order; null is always returned.
        final Object[] args = this.state;
        BaseTitleActivity.NavigationClickListener.onNavigationClick((BaseTitleActivity.NavigationClickListener)args[0], (View)args[1], (org.aspectj.lang.JoinPoint)args[2]);
        return null;
    }
}

/*
 * Lets an AspectJ around advice proceed into the back-navigation handler of the cancel-reason
 * screen.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CancelReasonActivity;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class CancelReasonNavigationClickInvoker extends AroundClosure {
    public CancelReasonNavigationClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        // The constructor's state must hold the listener, the clicked View and the join point in
        // slots 0, 1 and 2, in that order; always returns null.
        final Object[] args = this.state;
        CancelReasonActivity.CancelReasonNavigationListener.goBack((CancelReasonActivity.CancelReasonNavigationListener)args[0], (View)args[1], (org.aspectj.lang.JoinPoint)args[2]);
        return null;
    }
}

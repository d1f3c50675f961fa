/*
 * Lets an AspectJ around advice proceed into the confirm-cancel click handler of the cancel-reason
 * screen.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CancelReasonActivity;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class CancelReasonConfirmCancelClickInvoker extends AroundClosure {
    public CancelReasonConfirmCancelClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        // The state passed to the constructor must hold the listener, the clicked View and the
        // join point in slots 0 to 2; null is returned.
        final Object[] args = this.state;
        CancelReasonActivity.ConfirmCancelClickListener.confirmCancel((CancelReasonActivity.ConfirmCancelClickListener)args[0], (View)args[1], (org.aspectj.lang.JoinPoint)args[2]);
        return null;
    }
}

/*
 * Lets an AspectJ around advice proceed into the retry-click handler of the failed-call screen.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallFailActivity;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class CallFailRetryClickInvoker extends AroundClosure {
    public CallFailRetryClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        // Slots 0 to 2 of the saved state must be the listener, the View and the join point; null
        // is always returned.
        final Object[] args = this.state;
        CallFailActivity.RetryClickListener.onClickAdvice((CallFailActivity.RetryClickListener)args[0], (View)args[1], (org.aspectj.lang.JoinPoint)args[2]);
        return null;
    }
}

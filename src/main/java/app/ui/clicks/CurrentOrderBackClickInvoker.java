/*
 * Lets an AspectJ around advice proceed into the back-click handler of the current-order screen.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CurrentOrderActivity;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class CurrentOrderBackClickInvoker extends AroundClosure {
    public CurrentOrderBackClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        // The state given to the constructor must hold the listener, the clicked View and the join
        // point in slots 0 to 2; always returns null.
        final Object[] args = this.state;
        CurrentOrderActivity.BackClickListener.onClickAdvice((CurrentOrderActivity.BackClickListener)args[0], (View)args[1], (org.aspectj.lang.JoinPoint)args[2]);
        return null;
    }
}

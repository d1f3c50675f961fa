/*
 * Lets an AspectJ around advice proceed into the title bar's right-button click handler.
 */
package app.ui.base.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.base.BaseTitleActivity;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: runs the listener's original click body when the advice proceeds.
public class BaseTitleRightClickInvoker extends AroundClosure {
    public BaseTitleRightClickInvoker(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        // The constructor's state must carry the listener, the clicked View and the join point in
        // slots 0, 1 and 2; the result is always null.
        final Object[] args = this.state;
        BaseTitleActivity.RightClickListener.onRightClick((BaseTitleActivity.RightClickListener)args[0], (View)args[1], (org.aspectj.lang.JoinPoint)args[2]);
        return null;
    }
}

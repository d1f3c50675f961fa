/*
 * Packs an intercepted positive dialog click into AroundClosure state so that run can later pass
 * the listener, the clicked view and the join point to PositiveClickListener.handleClick.
 */
package app.common.vm.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import com.dorrenor.module.basecommon.base.dialog.PositiveClickListener;

public class DialogPositiveClickInvoker extends AroundClosure {
    /**
     * The array is stored as state unchecked; only the casts in run test it.
     */
    public DialogPositiveClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] params) {
        // The params argument is ignored. state must hold the listener, the view and a JoinPoint in
        // that order, or a cast fails.
        Object[] array = this.state;
        PositiveClickListener.handleClick((PositiveClickListener) array[0], (View) array[1], (org.aspectj.lang.JoinPoint) array[2]);
        return null;
    }
}

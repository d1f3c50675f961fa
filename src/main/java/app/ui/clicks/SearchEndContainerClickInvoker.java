/*
 * Defers a click on the end container: the listener, view and join point given to the constructor
 * are stored as state and later passed to EndContainerClickListener.onClickAdvice.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.EndContainerClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class SearchEndContainerClickInvoker extends AroundClosure {
    /**
     * An array of fewer than three elements fails only inside run.
     */
    public SearchEndContainerClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Element order in state must match the casts, or ClassCastException.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        EndContainerClickListener.onClickAdvice((EndContainerClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

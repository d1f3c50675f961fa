/*
 * Closure for ClearRemarkClickListener's clicks: run takes the listener, view and join point from
 * state slots 0, 1 and 2 and calls clearRemarkText, returning null.
 */
package app.calling.wait;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitViewClickTask extends AroundClosure {

    public InitViewClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        final ClearRemarkClickListener listener = (ClearRemarkClickListener) state[0];
        final View it = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];
        ClearRemarkClickListener.clearRemarkText(listener, it, jp);
        return null;
    }
}

/*
 * Closure for the click aspect: run reads the listener, the clicked view and the join point from
 * state slots 0, 1 and 2 and forwards them to PayViewClickListener.handleClick.
 */
package app.calling.wait;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailClickTask extends AroundClosure {
    public DetailClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        final PayViewClickListener listener = (PayViewClickListener) state[0];
        final View it = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];
        PayViewClickListener.handleClick(listener,it,jp);
        return null;
    }
}

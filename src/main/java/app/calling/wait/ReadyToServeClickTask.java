/*
 * Closure for ReadyToServeClickListener: run takes the listener, clicked view and join point from
 * state slots 0, 1 and 2, calls onDetailClicked and returns null.
 */
package app.calling.wait;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadyToServeClickTask extends AroundClosure {
    public ReadyToServeClickTask(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] params) {
        final ReadyToServeClickListener listener = (ReadyToServeClickListener) state[0];
        final View it = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];
        ReadyToServeClickListener.onDetailClicked(listener, it, jp);
        return null;
    }
}

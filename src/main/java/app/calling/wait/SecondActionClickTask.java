/*
 * Closure that SecondActionClickListener hands to the click aspect; run unpacks the listener, view
 * and join point from state slots 0 to 2, calls onSecondActionClicked and returns null.
 */
package app.calling.wait;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondActionClickTask extends AroundClosure {
    public SecondActionClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        final SecondActionClickListener listener=(SecondActionClickListener) state[0];
        final View it = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];
        SecondActionClickListener.onSecondActionClicked(listener,it,jp);
        return null;
    }

}

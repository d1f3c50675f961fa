/*
 * Closure that FirstActionClickListener hands to the click aspect; run reads the listener, view
 * and join point from state slots 0 to 2, calls onFirstActionClicked and returns null.
 */
package app.calling.wait;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstActionClickTask extends AroundClosure {
    public FirstActionClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        final FirstActionClickListener listener=(FirstActionClickListener) state[0];
        final View it = (View) state[1];
        final JoinPoint jp = (JoinPoint) state[2];
        FirstActionClickListener.onFirstActionClicked(listener,it,jp);
        return null;
    }


}

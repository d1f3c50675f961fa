/*
 * Around-closure for CallClickListener clicks. run reads the listener, view and join point from
 * state slots 0, 1 and 2, calls CallClickListener.handleClick and returns null.
 */
package app.ui.listener;

import android.view.View;

import com.dorrenor.module.uicomponent.custom.CallClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCardClickAdvice extends AroundClosure {
    public UserCardClickAdvice(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CallClickListener.handleClick((CallClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

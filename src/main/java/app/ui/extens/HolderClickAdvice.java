/*
 * Around-closure for ChildClickListener clicks. run takes the listener, view and join point from
 * state indexes 0 to 2 and calls ChildClickListener.handleClick.
 */
package app.ui.extens;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderClickAdvice extends AroundClosure {

    public HolderClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChildClickListener.handleClick((ChildClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

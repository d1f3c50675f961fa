/*
 * Closure handed to the click aspect. When run, it reads the listener, view and join point from
 * state indexes 0, 1 and 2 and calls ItemClickListener.handleClick.
 */
package app.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickInvoker extends AroundClosure {
    public ItemClickInvoker(Object[] roots) {
        super(roots);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickListener.handleClick((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

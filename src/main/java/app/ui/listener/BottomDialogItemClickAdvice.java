/*
 * Around-closure for PositiveClickListener clicks. run unpacks the listener, view and join point
 * from state slots 0, 1 and 2, then calls PositiveClickListener.handleClick and returns null.
 */
package app.ui.listener;

import android.view.View;

import com.dorrenor.module.uicomponent.custom.PositiveClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomDialogItemClickAdvice extends AroundClosure {
    public BottomDialogItemClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PositiveClickListener.handleClick((PositiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Around-closure for ReloadClickListener clicks. run reads the listener, view and join point from
 * state slots 0, 1 and 2, calls ReloadClickListener.handleClick and returns null.
 */
package app.ui.listener;

import android.view.View;

import com.dorrenor.module.uicomponent.custom.ReloadClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StatusViewClickAdvice extends AroundClosure {
    public StatusViewClickAdvice(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReloadClickListener.handleClick((ReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

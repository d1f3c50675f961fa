/*
 * Keeps the arguments of an intercepted BackClickListener click as closure state; run passes them
 * to BackClickListener.onClickAdvice.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.CallFailActivity.BackClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class CallFailBackClickInvoker extends AroundClosure {
    /**
     * Nothing in the array is checked until run casts it.
     */
    public CallFailBackClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Reads state only; wrong element order throws ClassCastException.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        BackClickListener.onClickAdvice((BackClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

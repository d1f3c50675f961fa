/*
 * Defers a back click while waiting for a driver: state holds listener, view and join point, which
 * run passes to BackClickListener.onBackClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.WaitDriverActivity.BackClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class WaitDriverBackClickInvoker extends AroundClosure {
    public WaitDriverBackClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Reads state only; casts throw ClassCastException if order differs.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        BackClickListener.onBackClick((BackClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        // Always null, since nothing from onBackClick is passed back.
        return null;
    }
}

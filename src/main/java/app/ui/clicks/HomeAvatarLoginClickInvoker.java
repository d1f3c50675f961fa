/*
 * Holds the listener, view and join point of an intercepted avatar login click as closure state;
 * run hands them to AvatarLoginClickListener.handleClick.
 */
package app.ui.clicks;

import android.view.View;

import cn.dorrenor.ldcx.app.ui.HomeActivity.AvatarLoginClickListener;

import org.aspectj.runtime.internal.AroundClosure;

public class HomeAvatarLoginClickInvoker extends AroundClosure {
    /**
     * The array is stored unchecked until run casts it.
     */
    public HomeAvatarLoginClickInvoker(Object[] args) {
        super(args);
    }

    /**
     * Casts state elements in order; a mismatch throws ClassCastException.
     */
    @Override
    public Object run(Object[] objects) {
        Object[] obj = state;
        AvatarLoginClickListener.handleClick((AvatarLoginClickListener) obj[0], (View) obj[1], (org.aspectj.lang.JoinPoint) obj[2]);
        return null;
    }
}

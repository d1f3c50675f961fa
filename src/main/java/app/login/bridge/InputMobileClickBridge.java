package app.login.bridge;

import android.view.View;

import com.dorrenor.module.login.InputMobileActivity;

public  class InputMobileClickBridge extends org.aspectj.runtime.internal.AroundClosure {

    public InputMobileClickBridge(Object[] targetObj) {
        super(targetObj);
    }

    @Override
    public Object run(Object[] params) {
        // Casts state elements 0, 1 and 2 in that order. params is not read, and the result is
        // always null.
        InputMobileActivity.MobileClickListener.onClickBody((InputMobileActivity.MobileClickListener)this.state[0],(View)this.state[1],(org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}

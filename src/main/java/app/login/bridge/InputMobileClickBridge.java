package app.login.bridge;

import android.view.View;

import com.dorrenor.module.login.InputMobileActivity;

public  class InputMobileClickBridge extends  n.a.b.a.a {

    public InputMobileClickBridge(Object[] targetObj) {
        super(targetObj);
    }

    @Override
    public Object a(Object[] params) {
        // Casts a_4 elements 0, 1 and 2 in that order. params is not read, and the result is
        // always null.
        InputMobileActivity.MobileClickListener.onClickBody((InputMobileActivity.MobileClickListener)this.a_4[0],(View)this.a_4[1],(n.a.a.a)this.a_4[2]);
        return null;
    }
}

/*
 * Click handler for the alert dialog's positive button, built the same way as the negative one.
 * onClick wraps itself, the view and a join point made from onClickJoinPoint in an invoker, and
 * passes it through ViewClickAspect's around-advice, which ends in handleClick. handleClick closes
 * the dialog and then calls the PositiveListener. onClickJoinPoint is set once, at class load,
 * before any click can read it.
 */
package com.dorrenor.module.basecommon.base.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.common.aop.click.ViewClickAspect;
import app.common.vm.dialog.DialogPositiveClickInvoker;

public class PositiveClickListener implements View.OnClickListener {
    public final SkioAlertDialog dialog;

    public PositiveClickListener(SkioAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The click is routed through the click aspect, which then calls handleClick.
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        DialogPositiveClickInvoker hook = new DialogPositiveClickInvoker(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
        aspect.aroundClick(hook.linkClosureAndJoinPoint(69648));
    }

    /**
     * The dialog is always dismissed first. The listener is called only when one was set, and it
     * gets the dialog's title and the dialog itself.
     */
    public static final void handleClick(PositiveClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        if (listener.dialog.positiveListener != null) {
            listener.dialog.positiveListener.onClick(listener.dialog.title, listener.dialog);
        }

    }

    static {
        initJoinPoint();
    }


    /**
     * Has no initializer, so the assignment made by the earlier static block stays in place.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;

    public static void initJoinPoint() {
        Factory factory = new Factory("SkioAlertDialog.java", PositiveClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog$1", "android.view.View", "v", "", "void"), 59);
    }
}

/*
 * Click handler for the alert dialog's negative button. onClick packs the listener, the view and a
 * join point built from the static onClickJoinPoint into an invoker, and hands it to
 * ViewClickAspect. The aspect's advice reaches handleClick, which closes the dialog and then
 * notifies its NegativeListener. The static block must fill onClickJoinPoint before any click,
 * because onClick reads it.
 */
package com.dorrenor.module.basecommon.base.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.common.aop.click.ViewClickAspect;
import app.common.vm.dialog.DialogNegativeClickInvoker;

public class NegativeClickListener implements View.OnClickListener {

    public final SkioAlertDialog dialog;

    public NegativeClickListener(SkioAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The click is routed through the click aspect, which then calls handleClick.
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        DialogNegativeClickInvoker hook = new DialogNegativeClickInvoker(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
        aspect.aroundClick(hook.linkClosureAndJoinPoint(69648));
    }

    /**
     * Dismisses before notifying, so the listener receives a dialog that is already dismissed. A
     * null negativeListener simply closes the dialog.
     */
    public static final void handleClick(NegativeClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        if (listener.dialog.negativeListener != null) {
            listener.dialog.negativeListener.onClick(listener.dialog.title, listener.dialog);
        }

    }

    static {
        initJoinPoint();
    }


    /**
     * This field has no initializer, so the value the static block assigns above is not reset when
     * the declaration runs.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;

    public static void initJoinPoint() {
        Factory factory = new Factory("SkioAlertDialog.java", NegativeClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog$2", "android.view.View", "v", "", "void"), 73);
    }
}

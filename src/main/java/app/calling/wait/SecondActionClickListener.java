/*
 * Reports a tap on InitView's remark field to its InitOperation as action 2, the counterpart of
 * FirstActionClickListener's action 1. onClick builds a join point and routes a
 * SecondActionClickTask closure through ViewClickAspect.aroundClick, so onSecondActionClicked runs
 * only when the aspect invokes it.
 */
package app.calling.wait;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import app.common.aop.click.ViewClickAspect;

public final class SecondActionClickListener implements View.OnClickListener{
    public final InitView initView;

    public SecondActionClickListener(@NotNull InitView initView) {
        this.initView = initView;
    }

    public static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    // Join point metadata handed to the click aspect.
    public static void initJoinPoint(){
        Factory factory = new Factory("InitView.kt", SecondActionClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.controller.InitView$initView$3", "android.view.View", "it", "", "void"), 37);
    }

    @Override
    public final void onClick(View it) {
        final JoinPoint jp = Factory.makeJP(SecondActionClickListener.joinPoint, this, this, it);
        ViewClickAspect.aspectOf().aroundClick(new SecondActionClickTask(new Object[]{this, it, jp}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Sends the state code, the last bound location (null if none) and id 2; the clicked view and
     * join point are not used. A null operation drops the click.
     */
    public static final void onSecondActionClicked(@NotNull SecondActionClickListener listener,@NotNull View it,JoinPoint jp) {

        InitOperation destination = listener.initView.getOperation();

        InitOperation initOperation = destination;
        if (initOperation != null) {
            initOperation.onLocationAction(listener.initView.getStateCode(),InitView.getLocation(listener.initView), 2);
        }
    }
}

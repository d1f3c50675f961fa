/*
 * Sends a tap on PayingFareActivity's navigation icon to the activity's back handling, routed
 * through ViewClickAspect rather than acting directly. onClick wraps the listener, clicked view
 * and a join point built from the class-load static part into a PayingFareNavigationClickInvoker
 * and hands it to aroundClick. onClickAdvice is the body that runs when the aspect proceeds.
 */
package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.common.aop.click.ViewClickAspect;
import app.ui.clicks.PayingFareNavigationClickInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NavigationClickListener implements View.OnClickListener {
    // Static part of the click join point; clicks are routed through ViewClickAspect.
    public static JoinPoint.StaticPart joinPoint = null;
    /**
     * Activity whose back handling the advice triggers; one listener is created for each
     * getNavigationListener call.
     */
    public final PayingFareActivity activity;

    static {
        // joinPoint is read by every onClick, so it is filled once here on class load, before any
        // click can occur.
        initJoinPoints();
    }

    public NavigationClickListener(PayingFareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, it);
        ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
        Object[] objArr = new Object[]{this, it, jp};
        aspectOf.aroundClick(new PayingFareNavigationClickInvoker(objArr).linkClosureAndJoinPoint(69648));
    }

    public static final void onClickAdvice(NavigationClickListener listener, View view, JoinPoint jp) {
        // Goes through onBackPressed rather than finish, so any back handling in the activity's
        // class chain still runs.
        listener.activity.onBackPressed();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("PayingFareActivity.kt", NavigationClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.PayingFareActivity$getNavigationListener$1", "android.view.View", "it", "", "void"), 26);
    }
}

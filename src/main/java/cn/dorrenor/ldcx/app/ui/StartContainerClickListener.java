package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.common.aop.click.ViewClickAspect;
import app.ui.clicks.SearchStartContainerClickInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Moves input focus to the start field of a SearchActivity when its start container is tapped,
 * routed through ViewClickAspect's around advice. onClick builds a join point from the class-load
 * static part, wraps the listener, view and join point into a SearchStartContainerClickInvoker and
 * passes it to aroundClick; onClickAdvice is the body that runs when the aspect proceeds.
 */
public class StartContainerClickListener implements View.OnClickListener {
    // Static part of the click join point; clicks are routed through ViewClickAspect.
    public static JoinPoint.StaticPart joinPoint = null;
    /**
     * Owning screen whose startEdit the advice focuses.
     */
    public final SearchActivity activity;

    static {
        // Every onClick reads joinPoint, so it is set here once on class load, before any click.
        initJoinPoints();
    }

    public StartContainerClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
        Object[] objArr = new Object[]{this, v, jp};
        aspectOf.aroundClick(new SearchStartContainerClickInvoker(objArr).linkClosureAndJoinPoint(69648));
    }

    public static final void onClickAdvice(StartContainerClickListener listener, View v, JoinPoint jp) {
        // Requesting focus fires startEdit's focus listener, which sets focusedField to 1 and
        // restyles both rows.
        listener.activity.startEdit.requestFocus();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("SearchActivity.java", StartContainerClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.dorrenor.ldcx.app.ui.SearchActivity$2", "android.view.View", "v", "", "void"), 158);
    }
}

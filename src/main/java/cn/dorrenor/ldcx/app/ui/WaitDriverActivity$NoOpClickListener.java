package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.ui.clicks.WaitDriverActivityIHandler;

import app.common.aop.click.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A single shared instance is attached to the call row. Setting any click listener makes the row
 * clickable, so its taps stop there.
 */
public final class WaitDriverActivity$NoOpClickListener implements View.OnClickListener {
	public static JoinPoint.StaticPart joinPoint = null;
	public static final WaitDriverActivity$NoOpClickListener INSTANCE;

	@Override
	public final void onClick(View view) {
		// 交由点击切面执行
		JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
		ViewClickAspect aspect = ViewClickAspect.aspectOf();
		Object[] closureArgs = {this, view, clickJoinPoint};
		aspect.aroundClick(new WaitDriverActivityIHandler(closureArgs).linkClosureAndJoinPoint(69648));
	}

	public static void ajc$preClinit() {
		Factory factory;
		joinPoint = (factory = new Factory("WaitDriverActivity.kt", WaitDriverActivity$NoOpClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$registerListener$3", "android.view.View", "it", "", "void"), 149);
	}

	/**
	 * The body is empty, but onClick still passes every tap through the click aspect.
	 */
	public static final void doNothing$lambda0(WaitDriverActivity$NoOpClickListener listener, View view, JoinPoint clickJoinPoint) {
	}

	static {
		ajc$preClinit();
		// The join point is set up before INSTANCE is published, so every click through INSTANCE
		// has one.
		WaitDriverActivity$NoOpClickListener instance = new WaitDriverActivity$NoOpClickListener();
		INSTANCE = instance;
	}
}

package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.ui.clicks.WaitDriverActivityBHandler;

import app.common.aop.click.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WaitDriverActivity$BackClickListener implements View.OnClickListener {
	public final WaitDriverActivity activity;

	public static JoinPoint.StaticPart joinPoint = null;

	/**
	 * Nothing happens here directly. The click is wrapped with its join point and handed to
	 * ViewClickAspect.aroundClick.
	 */
	@Override
	public final void onClick(View view) {
		// 交由点击切面执行
		JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
		ViewClickAspect aspect = ViewClickAspect.aspectOf();
		Object[] closureArgs = {this, view, clickJoinPoint};
		aspect.aroundClick(new WaitDriverActivityBHandler(closureArgs).linkClosureAndJoinPoint(69648));
	}

	/**
	 * joinPoint stays null until this runs. The static block calls it before any instance exists.
	 */
	public static void ajc$preClinit() {
		Factory factory;
		joinPoint = (factory = new Factory("WaitDriverActivity.kt", WaitDriverActivity$BackClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$getNavigationListener$1", "android.view.View", "it", "", "void"), 61);
	}

	public WaitDriverActivity$BackClickListener(WaitDriverActivity activity) {
		this.activity = activity;
	}

	static {
		ajc$preClinit();
	}

	/**
	 * The back arrow acts like the system back key.
	 */
	public static final void onBackClickAdvice$lambda0(WaitDriverActivity$BackClickListener listener, View view, JoinPoint clickJoinPoint) {
		listener.activity.onBackPressed();
	}
}

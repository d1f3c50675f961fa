package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.ui.clicks.WaitDriverActivityHHandler;

import com.dorrenor.module.basecommon.entity.OrderDetailEntity;

import app.common.aop.click.ViewClickAspect;
import app.util.AppHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles taps on the tel icon.
 */
public final class WaitDriverActivity$CallClickListener implements View.OnClickListener {
	public final WaitDriverActivity activity;

	public static JoinPoint.StaticPart joinPoint = null;

	@Override
	public final void onClick(View view) {
		// 交由点击切面执行
		JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
		ViewClickAspect aspect = ViewClickAspect.aspectOf();
		Object[] closureArgs = {this, view, clickJoinPoint};
		// The click goes through ViewClickAspect.aroundClick rather than dialing directly.
		aspect.aroundClick(new WaitDriverActivityHHandler(closureArgs).linkClosureAndJoinPoint(69648));
	}

	public static void ajc$preClinit() {
		Factory factory;
		joinPoint = (factory = new Factory("WaitDriverActivity.kt", WaitDriverActivity$CallClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$registerListener$2", "android.view.View", "it", "", "void"), 142);
	}

	public WaitDriverActivity$CallClickListener(WaitDriverActivity activity) {
		this.activity = activity;
	}

	static {
		// This sets joinPoint before any instance handles a click.
		ajc$preClinit();
	}

	/**
	 * Dials only after bindDriverInfo has stored a detail; earlier taps are ignored. The phone
	 * number is passed as-is, even when null or empty.
	 */
	public static final void callDriver$lambda0(WaitDriverActivity$CallClickListener listener, View view, JoinPoint clickJoinPoint) {
		OrderDetailEntity orderDetailEntity = listener.activity.getOrderDetail();
		if (orderDetailEntity != null) {
			AppHelper.dial(listener.activity, orderDetailEntity.getDriverPhoneNumber());
		}
	}
}

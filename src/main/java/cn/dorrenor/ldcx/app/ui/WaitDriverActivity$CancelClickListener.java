package cn.dorrenor.ldcx.app.ui;

import android.view.View;

import app.ui.clicks.WaitDriverActivityGHandler;

import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog;

import app.common.aop.click.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles taps on tv_cancel.
 */
public final class WaitDriverActivity$CancelClickListener implements View.OnClickListener {
	public final WaitDriverActivity activity;

	public static JoinPoint.StaticPart joinPoint = null;

	/**
	 * The click goes through ViewClickAspect.aroundClick, not straight to
	 * showCancelDialog$lambda0.
	 */
	@Override
	public final void onClick(View view) {
		// 交由点击切面执行
		JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
		ViewClickAspect aspect = ViewClickAspect.aspectOf();
		Object[] closureArgs = {this, view, clickJoinPoint};
		aspect.aroundClick(new WaitDriverActivityGHandler(closureArgs).linkClosureAndJoinPoint(69648));
	}

	public static void ajc$preClinit() {
		Factory factory;
		joinPoint = (factory = new Factory("WaitDriverActivity.kt", WaitDriverActivity$CancelClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$registerListener$1", "android.view.View", "it", "", "void"), 129);
	}

	public WaitDriverActivity$CancelClickListener(WaitDriverActivity activity) {
		this.activity = activity;
	}

	static {
		// This sets joinPoint before any onClick can call makeJP with it.
		ajc$preClinit();
	}

	/**
	 * This only asks for confirmation; no cancel request is sent here. 再等等看 has no listener. 取消叫车
	 * fetches cancel reasons, and the actual choice is made on CancelReasonActivity.
	 */
	public static final void showCancelDialog$lambda0(WaitDriverActivity$CancelClickListener listener, View view, JoinPoint clickJoinPoint) {
		SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(listener.activity);
		builder.setMessage("美好的相遇都是恰逢其时\n用一首歌的时间，让司机抵达您身边");
		builder.setPositiveText("再等等看");
		builder.setNegativeText("取消叫车");
		builder.setNegativeListener(new WaitDriverActivity$CancelClickListener$CancelDialogListener(listener));
		builder.create().show();
	}
}

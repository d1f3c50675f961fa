/*
 * Runs the screen where a passenger waits for an assigned driver on one order. The order number
 * comes from the intent, and the injected OrderViewModel loads the order detail, which then fills
 * the driver and route views. Each click is routed through ViewClickAspect.aroundClick with an
 * invoker object. Cancel opens a confirm dialog whose negative button loads cancel reasons, and
 * the cancel-reasons observer then opens CancelReasonActivity. The screen listens on the default
 * EventBus from initView until onDestroy, and a status of 3 switches to CurrentOrderActivity. A
 * loading indicator is shown before each request and is dismissed by whichever observer fires,
 * success or error.
 */
package cn.dorrenor.ldcx.app.ui;

import com.bralevex.library.http.entity.VenusApiException;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.order.list.OrderViewModel;

import cn.dorrenor.ldcx.app.model.entity.event.OrderStatusChangedEvent;
import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity;
import cn.dorrenor.ldcx.xpassenger.R;

import com.dorrenor.module.basecommon.base.BaseActivity;
import com.dorrenor.module.basecommon.entity.CancelReason;
import com.dorrenor.module.basecommon.entity.OrderDetailEntity;
import com.bralevex.library.http.entity.VenusHttpError;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ext.CommonExtKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.common.aop.click.ViewClickAspect;
import app.ui.clicks.WaitDriverBackClickInvoker;
import app.ui.clicks.WaitDriverCancelClickInvoker;
import app.ui.clicks.WaitDriverCallClickInvoker;
import app.ui.clicks.WaitDriverNoOpClickInvoker;
import app.util.AppHelper;
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 等待司机页
 */
public final class WaitDriverActivity extends BaseBarActivity {

	/**
	 * Holds the start helper that other screens use to open this one with an order number.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * Koin resolves this on the first getValue call, and the Lazy returns that same OrderViewModel
	 * instance on every later getViewModel call.
	 */
	public final Lazy viewModelLazy;
	/**
	 * Set from the "orderNo" extra and null when that extra is absent; while null, no detail is
	 * requested, status events are ignored and cancel reasons open nothing.
	 */
	public String orderNo;
	/**
	 * Stays null until the first detail arrives; CallClickListener dials only once this is set.
	 */
	public OrderDetailEntity orderDetail;

	public WaitDriverActivity() {
		viewModelLazy = KoinJavaComponent.inject(OrderViewModel.class);
	}

	public final OrderViewModel getViewModel() {
		return (OrderViewModel) viewModelLazy.getValue();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_wait_driver;
	}

	@Override
	public boolean isBackEnabled() {
		return false;
	}

	@Override
	public String getToolbarTitle() {
		return getString(R.string.title_wait_driver);
	}

	@Override
	public Integer getNavigationIcon() {
		return R.drawable.ic_black_back;
	}

	@Override
	public View.OnClickListener getNavigationListener() {
		// A tap on the toolbar arrow goes through the click aspect first; the action it pairs with
		// is onBackPressed.
		return new BackClickListener(this);
	}

	public final OrderDetailEntity getOrderDetail() {
		return orderDetail;
	}

	public final String getOrderNo() {
		return orderNo;
	}

	public final void registerListener() {
		TextView tv_cancel = (TextView) _$_findCachedViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new CancelClickListener(this));
		ImageView tel = (ImageView) _$_findCachedViewById(R.id.tel);
		tel.setOnClickListener(new CallClickListener(this));
		LinearLayout call = (LinearLayout) _$_findCachedViewById(R.id.call);
		// The call layout gets the single shared listener, whose paired handler has an empty body.
		call.setOnClickListener(NoOpClickListener.INSTANCE);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This pairs with the guarded register in initView, so unregister runs only if
		// registration really happened.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	// 订单状态变为 3 时跳转到当前订单页
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onMsgReceived(OrderStatusChangedEvent orderStatusChangedEvent) {
		// String.valueOf turns the status into text first, so either an int 3 or a string "3"
		// gives "3" and passes; areEqual also tolerates null.
		if (Intrinsics.areEqual(String.valueOf(orderStatusChangedEvent.getCurrentOrderStatus()), "3")) {
			String currentOrderNo = orderNo;
			// With no order number there is nothing to open, so the screen stays even at status 3.
			if (currentOrderNo != null) {
				CurrentOrderActivity.starter.start(this, currentOrderNo);
				// Finishing removes this screen from the back stack, so going back from the
				// current-order page does not return here.
				finish();
			}
		}
	}


	@Override
	public void initView() {
		registerListener();

		// 订单取消
		getViewModel().getCancelReasons().observe(this, new Observer<List<CancelReason>>() {
			@Override
			public final void onChanged(List<CancelReason> it) {
				// 关闭Loading
				dismissLoading();

				// A null order number means reasons can arrive but no cancel page is opened,
				// though the loading is still dismissed.
				if (getOrderNo() != null) {
					// 跳转到取消原因页面
					CancelReasonActivity.Companion.start(WaitDriverActivity.this, getOrderNo(), it);
				}
			}
		});

		// 订单详情
		getViewModel().getOrderDetail().observe(this, new Observer<OrderDetailEntity>() {
			@Override
			public final void onChanged(OrderDetailEntity it) {
				dismissLoading();
				// The detail is bound as received; bindDriverInfo dereferences it at once.
				bindDriverInfo(it);
			}
		});

		// 请求错误提示
		getViewModel().getHttpErrorLiveData().observe(this, new Observer<VenusHttpError>() {
			@Override
			public final void onChanged(VenusHttpError error) {
				// An error with a null message shows no toast; the loading dialog goes either way.
				String msg = error.getMsg();
				if (msg != null) {
					CommonExtKt.toast(WaitDriverActivity.this, msg);
				}
				dismissLoading();
			}
		});

		getViewModel().getApiErrorLiveData().observe(this, new Observer<VenusApiException>() {
			@Override
			public final void onChanged(VenusApiException error) {
				// Uses the same rule as the HTTP error observer: toast only a non-null message,
				// and always dismiss the loading.
				String msg = error.getMsg();
				if (msg != null) {
					CommonExtKt.toast(WaitDriverActivity.this, msg);
				}
				dismissLoading();
			}
		});

		// 注册 EventBus 订阅
		if (!EventBus.getDefault().isRegistered(this)) {
			// EventBus rejects registering the same subscriber twice, so the guard keeps a
			// repeated initView call from failing.
			EventBus.getDefault().register(this);
		}

	}

	@Override
	public void parseIntent(Intent intent) {
		super.parseIntent(intent);
		// The key must match the one Companion.start writes.
		this.orderNo = intent.getStringExtra("orderNo");
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		String orderNumber = orderNo;
		if (orderNumber != null) {
			// This loading is cleared by the order-detail observer or by either error observer.
			this.showLoading(null);
			this.getViewModel().loadOrderDetail(orderNumber);
		}
	}

	public final void bindDriverInfo(OrderDetailEntity detail) {
		// Stored before the views are filled, so a call tap after this point can read the driver's
		// phone number.
		orderDetail = detail;
		TextView tv_driver_name = (TextView) _$_findCachedViewById(R.id.tv_driver_name);
		tv_driver_name.setText(detail.getDriverName());
		TextView banner_driver_name = (TextView) _$_findCachedViewById(R.id.banner_driver_name);
		// The driver name fills both the card text and the banner text.
		banner_driver_name.setText(detail.getDriverName());
		TextView score = (TextView) _$_findCachedViewById(R.id.score);
		score.setText(detail.getDriverStarLevel());
		TextView car_id = (TextView) _$_findCachedViewById(R.id.car_id);
		car_id.setText(detail.getCarNo());
		TextView tv_start = (TextView) _$_findCachedViewById(R.id.tv_start);
		tv_start.setText(detail.getStartAddr());
		TextView tv_end = (TextView) _$_findCachedViewById(R.id.tv_end);
		tv_end.setText(detail.getEndAddr());
	}

	public HashMap viewCache;
	/**
	 * Creates the map on first use and caches each view by id. A null from findViewById is stored
	 * too, but get then returns null, so that id is looked up again on the next call.
	 */
	public View _$_findCachedViewById(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}

	public static final class Companion {
		public Companion() {
		}

		public final void start(Activity activity, String orderNo) {
			Intent intent = new Intent(activity, WaitDriverActivity.class);
			// Written under the same "orderNo" key that parseIntent reads.
			intent.putExtra("orderNo", orderNo);
			activity.startActivity(intent);
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * onClick wraps the tap in a join point and hands an invoker to aroundClick; the closure array
	 * carries the listener, the view and the join point, the same three values that onBackClick
	 * takes.
	 */
	public static final class BackClickListener implements View.OnClickListener {
		public final WaitDriverActivity activity;

		/**
		 * Filled by the static initializer, so it is set before any instance can be clicked.
		 */
		public static JoinPoint.StaticPart joinPoint = null;

		@Override
		public final void onClick(View view) {
			// 交由点击切面执行
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			Object[] closureArgs = {this, view, clickJoinPoint};
			aspect.aroundClick(new WaitDriverBackClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
		}

		public static void initJoinPoint() {
			Factory factory;
			// Built once per class; describes the onClick signature that makeJP pairs with each
			// tap.
			joinPoint = (factory = new Factory("WaitDriverActivity.kt", BackClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$getNavigationListener$1", "android.view.View", "it", "", "void"), 61);
		}

		public BackClickListener(WaitDriverActivity activity) {
			this.activity = activity;
		}

		static {
			initJoinPoint();
		}

		public static final void onBackClick(BackClickListener listener, View view, JoinPoint clickJoinPoint) {
			listener.activity.onBackPressed();
		}
	}

	public static final class CallClickListener implements View.OnClickListener {
		public final WaitDriverActivity activity;

		public static JoinPoint.StaticPart joinPoint = null;

		@Override
		public final void onClick(View view) {
			// 交由点击切面执行
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			Object[] closureArgs = {this, view, clickJoinPoint};
			// Same routing as the back listener, with callDriver taking the listener, view and
			// join point.
			aspect.aroundClick(new WaitDriverCallClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
		}

		public static void initJoinPoint() {
			Factory factory;
			joinPoint = (factory = new Factory("WaitDriverActivity.kt", CallClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$registerListener$2", "android.view.View", "it", "", "void"), 142);
		}

		public CallClickListener(WaitDriverActivity activity) {
			this.activity = activity;
		}

		static {
			initJoinPoint();
		}

		public static final void callDriver(CallClickListener listener, View view, JoinPoint clickJoinPoint) {
			// A tap before the order detail has loaded does nothing.
			OrderDetailEntity orderDetailEntity = listener.activity.getOrderDetail();
			if (orderDetailEntity != null) {
				AppHelper.dial(listener.activity, orderDetailEntity.getDriverPhoneNumber());
			}
		}
	}

	public static final class CancelClickListener implements View.OnClickListener {
		public final WaitDriverActivity activity;

		public static JoinPoint.StaticPart joinPoint = null;

		/**
		 * The click goes through ViewClickAspect.aroundClick, not straight to
		 * showCancelDialog.
		 */
		@Override
		public final void onClick(View view) {
			// 交由点击切面执行
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			Object[] closureArgs = {this, view, clickJoinPoint};
			// The closure array matches the arguments of showCancelDialog.
			aspect.aroundClick(new WaitDriverCancelClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
		}

		public static void initJoinPoint() {
			Factory factory;
			joinPoint = (factory = new Factory("WaitDriverActivity.kt", CancelClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$registerListener$1", "android.view.View", "it", "", "void"), 129);
		}

		public CancelClickListener(WaitDriverActivity activity) {
			this.activity = activity;
		}

		static {
			initJoinPoint();
		}

		public static final void showCancelDialog(CancelClickListener listener, View view, JoinPoint clickJoinPoint) {
			SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(listener.activity);
			builder.setMessage("美好的相遇都是恰逢其时\n用一首歌的时间，让司机抵达您身边");
			// No positive listener is set, so that button only closes the dialog under the
			// builder's default handling.
			builder.setPositiveText("再等等看");
			builder.setNegativeText("取消叫车");
			// Only the negative button starts cancellation, by asking for cancel reasons.
			builder.setNegativeListener(new CancelDialogListener(listener));
			builder.create().show();
		}

		public static final class CancelDialogListener implements SkioAlertDialog.NegativeListener {
			public final CancelClickListener clickListener;

			@Override
			public final void onClick(String title, SkioAlertDialog dialog) {
				// The loading shown here ends in the cancel-reasons observer or in an error
				// observer.
				clickListener.activity.showLoading(null);
				// The result reaches the getCancelReasons observer registered in initView.
				clickListener.activity.getViewModel().loadCancelReasons();
			}

			public CancelDialogListener(CancelClickListener listener) {
				clickListener = listener;
			}
		}
	}

	public static final class NoOpClickListener implements View.OnClickListener {
		public static JoinPoint.StaticPart joinPoint = null;
		/**
		 * One shared instance serves every view that needs a listener with no action.
		 */
		public static final NoOpClickListener INSTANCE;

		@Override
		public final void onClick(View view) {
			// 交由点击切面执行
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			Object[] closureArgs = {this, view, clickJoinPoint};
			aspect.aroundClick(new WaitDriverNoOpClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
		}

		public static void initJoinPoint() {
			Factory factory;
			joinPoint = (factory = new Factory("WaitDriverActivity.kt", NoOpClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "cn.dorrenor.ldcx.app.ui.WaitDriverActivity$registerListener$3", "android.view.View", "it", "", "void"), 149);
		}

		/**
		 * Kept empty, so a tap on the call layout has no effect beyond what the aspect itself
		 * does.
		 */
		public static final void doNothing(NoOpClickListener listener, View view, JoinPoint clickJoinPoint) {
		}

		static {
			initJoinPoint();
			// Created after initJoinPoint in the same static block, so the join point already
			// exists when the instance is first handed out.
			INSTANCE = new NoOpClickListener();
		}
	}
}

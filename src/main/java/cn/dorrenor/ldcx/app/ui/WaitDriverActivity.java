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

/**
 * 等待司机页
 */
public final class WaitDriverActivity extends BaseBarActivity {

	/**
	 * Holds the starter; callers use start() rather than building the Intent themselves.
	 */
	public static final Companion Companion = new Companion(null);
	public final Lazy viewModelLazy;
	public String orderNo;
	public OrderDetailEntity orderDetail;

	/**
	 * The view model is created on the first getViewModel() call, and every later call returns
	 * that same instance.
	 */
	public WaitDriverActivity() {
		viewModelLazy = KoinJavaComponent.inject(OrderViewModel.class);
	}

	public final OrderViewModel getViewModel() {
		return (OrderViewModel) viewModelLazy.getValue();
	}

	@Override
	public int getLayoutId() {
		return 2131427536;
	}

	@Override
	public boolean isBackEnabled() {
		return false;
	}

	@Override
	public String getToolbarTitle() {
		return getString(2131689708);
	}

	@Override
	public Integer getNavigationIcon() {
		return 2131165377;
	}

	@Override
	public View.OnClickListener getNavigationListener() {
		return new WaitDriverActivity$BackClickListener(this);
	}

	public final OrderDetailEntity getOrderDetail() {
		return orderDetail;
	}

	public final String getOrderNo() {
		return orderNo;
	}

	/**
	 * The call row gets a listener with an empty body, so its taps do nothing; only the tel icon
	 * dials.
	 */
	public final void registerListener() {
		TextView tv_cancel = (TextView) _$_findCachedViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new WaitDriverActivity$CancelClickListener(this));
		ImageView tel = (ImageView) _$_findCachedViewById(R.id.tel);
		tel.setOnClickListener(new WaitDriverActivity$CallClickListener(this));
		LinearLayout call = (LinearLayout) _$_findCachedViewById(R.id.call);
		call.setOnClickListener(WaitDriverActivity$NoOpClickListener.INSTANCE);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guarded because registration happens only in observeData.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	// 订单状态变为 3 时跳转到当前订单页
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onMsgReceived(OrderStatusChangedEvent orderStatusChangedEvent) {
		// The status is compared as text, so any value that prints as "3" matches. Without an
		// order number the event is ignored and the page stays open.
		if (Intrinsics.areEqual(String.valueOf(orderStatusChangedEvent.getCurrentOrderStatus()), "3")) {
			String currentOrderNo = orderNo;
			if (currentOrderNo != null) {
				CurrentOrderActivity.starter.start(this, currentOrderNo);
				// Finished after starting the next page, so back does not return here.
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
				dismissLoadingDialog(WaitDriverActivity.this);

				// The loading dialog is hidden even when there is no order number to open the
				// reasons page with.
				if (getOrderNo() != null) {
					// 跳转到取消原因页面
					CancelReasonActivity.Companion reasonStarter = CancelReasonActivity.Companion;
					WaitDriverActivity activity = WaitDriverActivity.this;
					String orderNumber = activity.getOrderNo();

					reasonStarter.start(activity, orderNumber, it);
				}
			}
		});

		// 订单详情
		getViewModel().getOrderDetail().observe(this, new Observer<OrderDetailEntity>() {
			@Override
			public final void onChanged(OrderDetailEntity it) {
				dismissLoadingDialog(WaitDriverActivity.this);
				WaitDriverActivity activity = WaitDriverActivity.this;
				showOrderDetail(activity, it);
			}
		});

		// 请求错误提示
		getViewModel().getHttpErrorLiveData().observe(this, new Observer<VenusHttpError>() {
			@Override
			public final void onChanged(VenusHttpError vh) {
				// An error with a null message shows no toast; the loading dialog goes either way.
				String msg = vh.getMsg();
				if (msg != null) {
					CommonExtKt.toast(WaitDriverActivity.this, msg);
				}
				dismissLoadingDialog(WaitDriverActivity.this);
			}
		});

		getViewModel().getApiErrorLiveData().observe(this, new Observer<VenusApiException>() {
			@Override
			public final void onChanged(VenusApiException vh) {
				String msg = vh.getMsg();
				if (msg != null) {
					CommonExtKt.toast(WaitDriverActivity.this, msg);
				}
				dismissLoadingDialog(WaitDriverActivity.this);
			}
		});

		// 注册 EventBus 订阅
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

	}

	@Override
	public void parseIntent(Intent intent) {
		super.parseIntent(intent);
		// Null if the extra is missing. Then no detail loads, and cancel and call do nothing
		// useful.
		this.orderNo = intent.getStringExtra("orderNo");
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Loading is shown only when a request is sent. The detail or error observer hides it
		// again.
		String orderNumber = orderNo;
		if (orderNumber != null) {
			this.showLoading(null);
			this.getViewModel().loadOrderDetail(orderNumber);
		}
	}

	/**
	 * The detail is stored so the call button can dial. Until it arrives, tapping call does
	 * nothing.
	 */
	public final void bindDriverInfo(OrderDetailEntity detail) {
		orderDetail = detail;
		TextView tv_driver_name = (TextView) _$_findCachedViewById(R.id.tv_driver_name);
		tv_driver_name.setText(detail.getDriverName());
		TextView banner_driver_name = (TextView) _$_findCachedViewById(R.id.banner_driver_name);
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
	 * Each id is looked up once. A missing view is cached as null, so it is searched again on
	 * every call.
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

		/**
		 * The order number travels under "orderNo", which parseIntent reads back. A null value is
		 * passed through unchanged.
		 */
		public final void start(Activity activity, String orderNo) {
			Intent intent = new Intent(activity, WaitDriverActivity.class);
			intent.putExtra("orderNo", orderNo);
			activity.startActivity(intent);
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * These static bridges let the listener classes and observers reach instance methods.
	 */
	public static final void dismissLoadingDialog(WaitDriverActivity activity) {
		activity.dismissLoading();
	}

	public static final OrderViewModel viewModelOf(WaitDriverActivity activity) {
		return activity.getViewModel();
	}

	public static final void showOrderDetail(WaitDriverActivity activity, OrderDetailEntity orderDetailEntity) {
		activity.bindDriverInfo(orderDetailEntity);
	}
}

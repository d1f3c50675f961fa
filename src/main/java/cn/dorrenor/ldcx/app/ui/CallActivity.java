/*
 * Shows the waiting screen while a ride call is in progress. parseIntent stores the route texts
 * and the order number, and turns the time the call has already used into a deadline. initData
 * creates a TickHandler, and showRouteTimes sends its first message. Each tick redraws the
 * remaining time, polls the call result every third second, and opens the failure screen at
 * timeout. The screen closes on a call result, which opens the driver wait screen; on a cancel
 * message; or when an OrderAcceptedEvent arrives over EventBus.
 */
package cn.dorrenor.ldcx.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dorrenor.ldcx.app.model.entity.event.OrderAcceptedEvent;
import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity;
import app.order.list.OrderViewModel;
import cn.dorrenor.ldcx.xpassenger.R;

import com.dorrenor.module.basecommon.base.BaseActivity;
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog;
import com.dorrenor.module.basecommon.entity.CallResult;
import app.ext.CommonExtKt;
import app.util.ToastUtil;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 叫车等待页
 */

public final class CallActivity extends BaseBarActivity {

	/** How long a call waits for a driver before it counts as failed. */
	public static final long CALL_MILLIS = 3 * 60 * 1000L;
	public final Lazy viewModel;
	/**
	 * After parseIntent this holds the deadline in epoch milliseconds, not the start time; tick
	 * subtracts the current time from it.
	 */
	public long startMillis;
	public SimpleDateFormat timeFormat;
	public String startTime;
	public String endTime;
	public String inquiryOrderNo;
	/**
	 * Drives the one-second tick loop; onDestroy removes its pending messages and clears it.
	 */
	public Handler tickHandler;
	public HashMap viewCache;

	public CallActivity() {
		viewModel = KoinJavaComponent.inject(OrderViewModel.class);
		startMillis = System.currentTimeMillis();
		timeFormat = new SimpleDateFormat("mm:ss");
	}

	@Override
	public String getToolbarTitle() {
		return this.getString(R.string.title_calling);
	}

	@Override
	public Integer getNavigationIcon() {
		return R.drawable.ic_black_back;
	}

	@Override
	public View.OnClickListener getNavigationListener() {
		// The toolbar back icon goes through NavigationListener, which ends in onBackPressed and
		// so in the cancel dialog.
		return new NavigationListener(this);
	}

	public static final class Launcher {
		public Launcher() {
		}

		public Launcher(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * expendTime is the call time already used, in milliseconds, and it shortens the
		 * countdown; with a null activity nothing is started.
		 */
		public final void start(Activity activity, String start, String end, String inquiryOrderNo,
						  long expendTime) {
			Intrinsics.checkParameterIsNotNull(start, "start");
			Intrinsics.checkParameterIsNotNull(end, "end");
			Intrinsics.checkParameterIsNotNull(inquiryOrderNo, "inquiryOrderNo");
			Intent intent = new Intent(activity, CallActivity.class);
			intent.putExtra("start", start);
			intent.putExtra("end", end);
			intent.putExtra("inquiryOrderNo", inquiryOrderNo);
			intent.putExtra("expendTime", expendTime);
			if(activity != null) {
				activity.startActivity(intent);
			}
		}
	}

	public static final Launcher Companion = new Launcher();

	@Override
	public boolean isBackEnabled() {
		return false;
	}

	public final void showCancelDialog() {
		SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(this);
		builder.setMessage("取消叫车？");
		builder.setPositiveText("继续叫车");
		builder.setNegativeText("取消叫车");
		builder.setNegativeListener(new SkioAlertDialog.NegativeListener() {
			@Override
			public final void onClick(String text, SkioAlertDialog dialog) {
				// The loading indicator stays up until the cancel observer or one of the error
				// observers in initView dismisses it.
				CallActivity.this.showLoading(null);
				OrderViewModel model = getViewModel();
				String orderNo = getInquiryOrderNo();
				// A null order number throws here before the view model is asked to cancel.
				if(orderNo == null) {
					Intrinsics.throwNpe();
				}
				model.cancelCarCall(orderNo);
			}
		});
		builder.show();
	}

	public final String getInquiryOrderNo() {
		return this.inquiryOrderNo;
	}

	public final void bindCancelListener() {
		TextView cancel = (TextView) _$_findCachedViewById(R.id.tv_cancel);
		cancel.setOnClickListener(new CancelListener(this));
	}

	public final void showRouteTimes() {
		TextView tvStart = (TextView) _$_findCachedViewById(R.id.tv_start);
		Intrinsics.checkExpressionValueIsNotNull(tvStart, "tv_start");
		tvStart.setText(startTime);
		TextView tvEnd = (TextView) _$_findCachedViewById(R.id.tv_end);
		Intrinsics.checkExpressionValueIsNotNull(tvEnd, "tv_end");
		tvEnd.setText(endTime);
		// The first message starts the tick loop; TickHandler then reschedules itself every
		// second.
		if(tickHandler != null) {
			tickHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onBackPressed() {
		// Back never leaves the screen directly; the user must confirm in the dialog, which asks
		// the view model to cancel the call.
		showCancelDialog();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(tickHandler != null) {
			// Removing pending messages stops the self-rescheduling loop, so no tick runs against
			// the destroyed activity.
			tickHandler.removeCallbacksAndMessages(null);
		}

		tickHandler = null;
		if(EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

	}

	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public final void onMsgReceived(OrderAcceptedEvent orderAcceptedEvent) {
		Intrinsics.checkParameterIsNotNull(orderAcceptedEvent, "orderAcceptedEvent");
		finish();
	}


	public final void tick() {
		// This value turns negative once the deadline passes, which selects the failure branch
		// below.
		long remaining = this.startMillis - System.currentTimeMillis();
		// Integer division truncates to whole seconds, so the poll fires when that count is a
		// multiple of three, e.g. at 150, 147 and 144.
		int seconds = (int) (remaining / 1000);
		// Poll the call result every third second
		if(seconds % 3 == 0 && this.inquiryOrderNo != null) {
			OrderViewModel model = this.getViewModel();
			String orderNo = this.inquiryOrderNo;
			if(orderNo == null) {
				Intrinsics.throwNpe();
			}

			model.loadCallResult(orderNo);
		}

		// After the deadline, the user is sent to CallFailActivity with the same route texts and
		// order number, and this screen closes.
		if(remaining >= 0) {
			String time = this.timeFormat.format(remaining);
			TextView tvTime = (TextView) this._$_findCachedViewById(R.id.tv_time);
			Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
			tvTime.setText(time);
		} else {
			CallFailActivity.starter.start(this, this.startTime, this.endTime, this.inquiryOrderNo);
			this.finish();
		}

	}

	public final OrderViewModel getViewModel() {
		return (OrderViewModel) this.viewModel.getValue();
	}

	@Override
	public void parseIntent(Intent intent) {
		Intrinsics.checkParameterIsNotNull(intent, "intent");
		super.parseIntent(intent);
		// The countdown runs to the end of the call's time, less what the call has already spent.
		this.startMillis = System.currentTimeMillis() + CALL_MILLIS - intent.getLongExtra("expendTime", 0L);
		this.startTime = intent.getStringExtra("start");
		this.endTime = intent.getStringExtra("end");
		this.inquiryOrderNo = intent.getStringExtra("inquiryOrderNo");
	}

	@Override
	public void initView() {
		bindCancelListener();
		// Any cancel message closes the screen, even a null one; a non-null message is shown as a
		// toast first.
		getViewModel().getCallCancelMsg().observe(this, new Observer<String>() {
			@Override
			public final void onChanged(String message) {
				dismissLoading();
				if(message != null) {
					ToastUtil.showToastShort(CallActivity.this, message);
				}

				finish();
			}
		});
		// HTTP and API errors only show their text and dismiss loading; the screen stays open and
		// keeps ticking.
		getViewModel().getHttpErrorLiveData().observe(this, new Observer<VenusHttpError>() {
			@Override
			public final void onChanged(VenusHttpError error) {
				if(error != null) {
					String msg = error.getMsg();
					if(msg != null) {
						CommonExtKt.toast(CallActivity.this, msg);
					}
					dismissLoading();
				}

			}
		});
		getViewModel().getApiErrorLiveData().observe(this, new Observer<VenusApiException>() {
			@Override
			public final void onChanged(VenusApiException error) {
				if(error != null) {
					String msg = error.getMsg();
					if(msg != null) {
						CommonExtKt.toast(CallActivity.this, msg);
					}
					dismissLoading();
				}

			}
		});
		// A non-null result opens WaitDriverActivity with that result's order number, then closes
		// this screen.
		this.getViewModel().getCallResult().observe(this, new Observer<CallResult>() {
			@Override
			public final void onChanged(CallResult result) {
				synchronized (CallActivity.class) {
					if(result != null) {
						WaitDriverActivity.Companion.start(CallActivity.this, result.getOrderNo());
						finish();
					}
				}

			}
		});
		// The check comes first because EventBus throws when the same subscriber registers twice.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

	}

	@Override
	public void initData(Bundle bundle) {
		// The handler must exist before showRouteTimes, which sends it the first tick.
		this.tickHandler = new CallActivity.TickHandler(this);
		this.showRouteTimes();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_call;
	}

	/**
	 * Looks up each id once with findViewById and returns the stored view after that. A view that
	 * is not found is looked up again on every call, because a stored null counts as missing.
	 */
	public View _$_findCachedViewById(int viewId) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(viewId);
		if(view == null) {
			view = this.findViewById(viewId);
			this.viewCache.put(viewId, view);
		}
		return view;
	}

	public final class TickHandler extends Handler {
		/**
		 * act is only null-checked here; tick is reached through the enclosing activity.
		 */
		public TickHandler(BaseActivity act) {
			super();
			Intrinsics.checkParameterIsNotNull(act, "act");
		}

		@Override
		public void handleMessage(Message msg) {
			Intrinsics.checkParameterIsNotNull(msg, "msg");
			super.handleMessage(msg);
			tick();
			// Rescheduling after each tick keeps a roughly one-second rhythm until onDestroy
			// removes the messages.
			this.sendEmptyMessageDelayed(0, 1000);
		}
	}


}

/*
 * Shows an order that is in progress: its driver, car and route, with buttons to call the driver
 * or dial the fixed number "110". Starter passes the order number as an extra, parseIntent reads
 * it, and initData asks the Koin-injected OrderViewModel to load the detail while showing a
 * loading indicator. The detail observer fills the views and keeps the entity so the phone button
 * can read the driver's number. The activity subscribes to EventBus in initView and unsubscribes
 * in onDestroy. While subscribed, an order status change to "5" closes the screen.
 */
package cn.dorrenor.ldcx.app.ui;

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
import com.dorrenor.module.basecommon.entity.OrderDetailEntity;
import com.bralevex.library.http.entity.VenusHttpError;
import com.bralevex.library.http.entity.VenusApiException;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import app.util.AppHelper;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 运行中的订单
 */
public final class CurrentOrderActivity extends BaseBarActivity {
    /**
     * Built through the marker constructor, which only delegates to the no-argument one.
     */
    public static final Starter starter = new Starter(null);
    /**
     * Null until the first detail arrives, so the phone button does nothing before then.
     */
    public OrderDetailEntity orderDetail;
    /**
     * Read from the "orderNo" extra; if it is null, initData makes no request.
     */
    public String orderNo;
    public HashMap _$_findViewCache;
    /**
     * Resolved by Koin on the first getViewModel call.
     */
    public final Lazy viewModel = KoinJavaComponent.inject(OrderViewModel.class);

    public static final class Starter {
        public Starter() {
        }

        public final void start(final Activity activity, final String orderNo) {
            Intent intent = new Intent(activity, CurrentOrderActivity.class);
            intent.putExtra("orderNo", orderNo);
            activity.startActivity(intent);
        }

        public Starter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_services_processing);

    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_processing_order;
    }

    @Override
    public void initView() {
        // Wires the phone and 110 buttons before the observers are set up.
        registerListener();
        final OrderViewModel viewModel = getViewModel();
        // Each new detail clears the loading indicator and refreshes every bound view.
        viewModel.getOrderDetail().observe(this, new Observer<OrderDetailEntity>() {
            @Override
            public final void onChanged(OrderDetailEntity entity) {
                dismissLoading();
                showOrderDetail(entity);
            }
        });
        viewModel.getHttpErrorLiveData().observe(this, new Observer<VenusHttpError>() {
            @Override
            public final void onChanged(VenusHttpError error) {
                // Only an error with a message shows a toast; the loading indicator is cleared either way.
                String msg = error.getMsg();
                if (msg != null) {
                    ToastUtil.showToastShort(CurrentOrderActivity.this, msg);
                }
                dismissLoading();
            }
        });
        // API exceptions get the same handling as HTTP errors: a toast only when a message exists,
        // and the loading indicator cleared either way.
        viewModel.getApiErrorLiveData().observe(this, new Observer<VenusApiException>() {
            @Override
            public final void onChanged(VenusApiException error) {
                String msg = error.getMsg();
                if (msg != null) {
                    ToastUtil.showToastShort(CurrentOrderActivity.this, msg);
                }
                dismissLoading();
            }
        });
        // This check-then-call pairs with the mirrored check in onDestroy, which runs against the
        // same EventBus.getDefault() instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading indicator is shown only when a request is actually sent, so there is never
        // one left with nothing to clear it.
        final String orderNo = this.orderNo;
        if (orderNo != null) {
            this.showLoading(null);
            getViewModel().loadOrderDetail(orderNo);
        }
    }

    /**
     * Delivered on the main thread, so finish() is called from there. String.valueOf lets the
     * status match "5" whatever type it has, and a null status becomes "null", which never
     * matches. For example, status 5 gives "5", and the screen finishes if orderNo is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMsgReceived(OrderStatusChangedEvent orderStatusChangedEvent) {
        if (String.valueOf(orderStatusChangedEvent.getCurrentOrderStatus()).equals("5") && this.orderNo != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration check in initView, so an activity that never registered is not
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * The entity is stored before the views are bound, so PhoneClickListener sees it. The driver
     * name is written to both the details view and the banner.
     */
    public final void showOrderDetail(final OrderDetailEntity entity) {
        orderDetail = entity;
        ((TextView) _$_findCachedViewById(R.id.tv_driver_name)).setText(entity.getDriverName());
        ((TextView) _$_findCachedViewById(R.id.banner_driver_name)).setText(entity.getDriverName());
        ((TextView) _$_findCachedViewById(R.id.score)).setText(entity.getDriverStarLevel());
        ((TextView) _$_findCachedViewById(R.id.car_id)).setText(entity.getCarNo());
        ((TextView) _$_findCachedViewById(R.id.tv_start)).setText(entity.getStartAddr());
        ((TextView) _$_findCachedViewById(R.id.tv_end)).setText(entity.getEndAddr());
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // getStringExtra yields null when the extra is absent.
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    public Integer getNavigationIcon() {
        return R.mipmap.ic_back;
    }

    @Override
    public View.OnClickListener getNavigationListener() {
        return new BackClickListener(this);
    }

    /**
     * A miss calls findViewById and stores the result under the boxed id. A stored null still
     * reads as a miss and is searched again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * 接触电话
     */
    public static final class PhoneClickListener implements View.OnClickListener {
        /**
         * The activity is needed to read the current order detail and to start the dial.
         */
        public final CurrentOrderActivity activity;

        public PhoneClickListener(final CurrentOrderActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The detail is read at click time, so the button works once the first detail has
            // arrived.
            OrderDetailEntity detail = activity.getOrderDetail();
            if (detail != null) {
                AppHelper.dial(activity, detail.getDriverPhoneNumber());
            }
        }

    }

    /**
     * 拨打110报警电话
     */
    public static final class PoliceClickListener implements View.OnClickListener {
        public final CurrentOrderActivity activity;

        public PoliceClickListener(CurrentOrderActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The number is fixed here and does not depend on the order detail.
            AppHelper.dial(activity, "110");
        }
    }

    /**
     * Attaches the tel icon to the driver-phone listener and the call110 row to the 110 listener.
     */
    public final void registerListener() {
        ((ImageView) _$_findCachedViewById(R.id.tel)).setOnClickListener(new PhoneClickListener(this));
        ((LinearLayout) _$_findCachedViewById(R.id.call110)).setOnClickListener(new PoliceClickListener(this));
    }

    /**
     * Used as the toolbar navigation listener; it calls onBackPressed.
     */
    public static final class BackClickListener implements View.OnClickListener {

        public BackClickListener(CurrentOrderActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            activity.onBackPressed();
        }

        public final CurrentOrderActivity activity;
    }

    /**
     * Null until showOrderDetail has run at least once.
     */
    public final OrderDetailEntity getOrderDetail() {
        return orderDetail;
    }

    public final OrderViewModel getViewModel() {
        return (OrderViewModel) viewModel.getValue();
    }

}

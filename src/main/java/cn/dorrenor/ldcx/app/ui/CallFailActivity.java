/*
 * Shows the start and end addresses of a failed call request and lets the user cancel or retry it.
 * The addresses and the inquiry order number arrive as intent extras through Starter and are read
 * back in parseIntent, then shown by initData. Retry shows a loading indicator and asks the
 * Koin-injected OrderViewModel for a dispatch code. A new dispatch code hands off to CallActivity
 * and closes this screen, while either error stream shows a toast and clears the loading
 * indicator.
 */
package cn.dorrenor.ldcx.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.order.list.OrderViewModel;

import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity;
import cn.dorrenor.ldcx.xpassenger.R;

import com.dorrenor.module.basecommon.base.BaseActivity;
import com.bralevex.library.http.entity.VenusHttpError;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import app.util.ToastUtil;

public final class CallFailActivity extends BaseBarActivity {

    /**
     * Built through the marker constructor, which only delegates to the no-argument one.
     */
    public static final Starter starter = new Starter(null);
    /**
     * Assigned in the constructor from Koin's inject; the view model is resolved on the first
     * getValue call in getViewModel.
     */
    public final Lazy viewModelLazy;
    /**
     * Created lazily by _$_findCachedViewById on its first call.
     */
    public HashMap _$_findViewCache;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_call_fail);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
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
     * Cancel path: finishes without starting any other screen.
     */
    public final void close() {
        finish();
    }

    /**
     * The loading shown here is cleared by whichever observer in initView fires next: the dispatch
     * code, an HTTP error or a code error.
     */
    public final void retryCall() {
        this.showLoading(null);
        // inquiryOrderNo is whatever parseIntent read, which is null if the extra was missing.
        getViewModel().loadDispatchCode(inquiryOrderNo);
    }

    public final OrderViewModel getViewModel() {
        return (OrderViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        startAddress = intent.getStringExtra("start");
        endAddress = intent.getStringExtra("end");
        inquiryOrderNo = intent.getStringExtra("inquiryOrderNo");
    }

    @Override
    public void initView() {
        ((TextView) _$_findCachedViewById(R.id.tv_cancel)).setOnClickListener(new CancelClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.tv_retry)).setOnClickListener(new RetryClickListener(this));
        // The dispatch code value itself is unused; only its arrival triggers the hand-off,
        // passing this screen's addresses, order number and 0L on to CallActivity.
        getViewModel().getDispatchCode().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String dispatchCode) {
                dismissLoading();
                CallActivity.Companion.start(CallFailActivity.this, getStartAddress(), getEndAddress(),
                        getInquiryOrderNo(), 0L);
                // Finishing after starting CallActivity takes this screen off the back stack, so
                // going back from CallActivity does not return here.
                CallFailActivity.this.finish();
            }
        });
        getViewModel().getHttpErrorLiveData().observe(this, new Observer<VenusHttpError>() {
            @Override
            public final void onChanged(VenusHttpError error) {
                // Only a non-null message shows a toast; the loading goes either way.
                String msg = error.getMsg();
                if (msg != null) {
                    ToastUtil.showToastShort(CallFailActivity.this, msg);
                }
                dismissLoading();
            }
        });
        // A failed retry posts its message here.
        getViewModel().getCodeErrorMsg().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String msg) {
                if (msg != null) {
                    ToastUtil.showToastShort(CallFailActivity.this, msg);
                }
                dismissLoading();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // Relies on parseIntent having already filled the address fields.
        showAddresses();
    }

    public final void showAddresses() {
        TextView startView = (TextView) _$_findCachedViewById(R.id.tv_start);
        startView.setText(startAddress);
        TextView endView = (TextView) _$_findCachedViewById(R.id.tv_end);
        endView.setText(endAddress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_fail;
    }

    /**
     * On a miss it calls findViewById and stores the result under the boxed id. For example, the
     * first lookup of R.id.tv_start searches the layout and the second returns the stored view. A
     * stored null reads as a miss, so it is searched again next time.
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
     * Starts as "" but parseIntent overwrites it, with null if the extra is absent; the same holds
     * for the two fields below.
     */
    public String endAddress = "";

    public String inquiryOrderNo = "";

    public String startAddress = "";

    public final String getEndAddress() {
        return this.endAddress;
    }

    public final String getInquiryOrderNo() {
        return this.inquiryOrderNo;
    }

    public final String getStartAddress() {
        return this.startAddress;
    }

    /**
     * The extra keys "start", "end" and "inquiryOrderNo" must match those read in parseIntent.
     */
    public static final class Starter {
        public Starter() {
        }

        public final void start(Activity activity, String startAddress, String endAddress, String inquiryOrderNo) {
            Intent intent = new Intent(activity, CallFailActivity.class);
            intent.putExtra("start", startAddress);
            intent.putExtra("end", endAddress);
            intent.putExtra("inquiryOrderNo", inquiryOrderNo);
            activity.startActivity(intent);
        }

        public Starter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CallFailActivity() {
        this.viewModelLazy = KoinJavaComponent.inject(OrderViewModel.class);
    }

    /**
     * Holds the activity so the toolbar's navigation click can call its onBackPressed.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public final CallFailActivity activity;

        public BackClickListener(CallFailActivity callFailActivity) {
            this.activity = callFailActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.onBackPressed();
        }
    }

    /**
     * Wired to tv_cancel in initView; calls close.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public final CallFailActivity activity;

        public CancelClickListener(CallFailActivity callFailActivity) {
            this.activity = callFailActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.close();
        }
    }

    /**
     * Wired to tv_retry in initView; each click calls retryCall and so sends a new request.
     */
    public static final class RetryClickListener implements View.OnClickListener {
        public final CallFailActivity activity;

        public RetryClickListener(CallFailActivity callFailActivity) {
            this.activity = callFailActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.retryCall();
        }
    }
}

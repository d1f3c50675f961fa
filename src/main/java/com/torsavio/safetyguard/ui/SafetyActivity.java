/*
 * Shows a safety screen with the current address from UserSession. When an order exists, it also
 * shows the car plate and a driver line. It has a back button and a button that dials the support
 * number. getLayoutId, initView and initData override BaseActivity. Views are looked up through an
 * id-to-View map that is built lazily. The measured width of the address and plate texts is copied
 * onto their background views, so each background spans its text.
 */
package com.torsavio.safetyguard.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torsavio.safetyguard.R;
import com.dorrenor.module.basecommon.base.BaseActivity;
import com.dorrenor.module.basecommon.entity.OrderDetailEntity;
import com.bralevex.library.location.common.entity.VenusLocation;

import app.common.config.ServicePhones;
import app.session.UserSession;
import app.ui.statusbar.StatusBarUtil;
import app.util.AppHelper;

import java.util.HashMap;

public final class SafetyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.safety_activity;
    }

    @Override
    public void initView() {
        int bgColor = ContextCompat.getColor(this, R.color.common_bg);
        StatusBarUtil.INSTANCE.setColors(this, bgColor, bgColor);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        ((ImageView) _$_findCachedViewById(R.id.back)).setOnClickListener(v -> onBackPressed());
        ((TextView) _$_findCachedViewById(R.id.callServer)).setOnClickListener(v -> AppHelper.dial(this, ServicePhones.INSTANCE.getSupportPhone()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView safetyAddress = (TextView) _$_findCachedViewById(R.id.safetyAddress);
        VenusLocation location = UserSession.getInstance().getLocation();
        // With no stored location, the address text is set to null.
        safetyAddress.setText(location!=null?location.getAddress():null);
        // measure(0,0) passes UNSPECIFIED specs, so the measured width is the text's natural
        // width, not limited by the parent.
        safetyAddress.measure(0,0);
        View safetyAddressBg = _$_findCachedViewById(R.id.safetyAddressBg);
        ViewGroup.LayoutParams addressBgParams = safetyAddressBg.getLayoutParams();
        addressBgParams.width = safetyAddress.getMeasuredWidth();
        // The new width takes effect only on the layout pass this requests.
        safetyAddressBg.requestLayout();
        OrderDetailEntity orderDetail = UserSession.getInstance().getOrderDetail();
        LinearLayout safetyDriver = (LinearLayout) _$_findCachedViewById(R.id.safetyDriver);
        // Without an order, the whole driver block is hidden.
        if(orderDetail==null){
            safetyDriver.setVisibility(View.GONE);
        } else {
            safetyDriver.setVisibility(View.VISIBLE);
            TextView safetyPlate = (TextView) _$_findCachedViewById(R.id.safetyPlate);
            safetyPlate.setText(orderDetail.getCarNo());
            TextView safetyDriverInfo = (TextView) _$_findCachedViewById(R.id.safetyDriverInfo);
            // The driver line joins name, two spaces, car color, a middle dot and car type name.
            safetyDriverInfo.setText(orderDetail.getDriverName()+"  "+orderDetail.getCarColor()+"·"+orderDetail.getCarTypeName());
            safetyPlate.measure(0,0);
            View safetyPlateBg = _$_findCachedViewById(R.id.safetyPlateBg);
            ViewGroup.LayoutParams plateBgParams = safetyPlateBg.getLayoutParams();
            // Same sizing as the address background: the natural plate width becomes the
            // background width.
            plateBgParams.width = safetyPlate.getMeasuredWidth();
            safetyPlateBg.requestLayout();
        }
    }

    public static void start(Context context) {
        // Delegates to the shared Companion instance.
        Companion.start(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            final Intent intent = new Intent(context, SafetyActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Created in static initialisation, so the static start above can always use it.
     */
    public static final SafetyActivity.Companion Companion = new SafetyActivity.Companion();

    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // A stored null looks the same as a miss, so ids that findViewById could not resolve are
        // searched again on each call.
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public HashMap cachedViews;
}

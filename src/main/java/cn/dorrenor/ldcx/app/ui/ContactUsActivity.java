/*
 * Shows a contact screen whose customer-service hotline row dials a number when its subtitle is
 * tapped. initView attaches HotlineClickListener to that row. The listener reads the row's
 * subtitle at click time and passes it to AppHelper.dial, so the number dialled is whatever text
 * the subtitle holds then. The toolbar's back icon calls onBackPressed through BackClickListener.
 */
package cn.dorrenor.ldcx.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity;
import cn.dorrenor.ldcx.xpassenger.R;

import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout;

import java.util.HashMap;

import app.util.AppHelper;

public final class ContactUsActivity extends BaseBarActivity {
    /**
     * Filled lazily by _$_findCachedViewById, keyed by view id.
     */
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_title_contact_us);
    }

    @Override
    public Integer getNavigationIcon() {
        return R.mipmap.ic_back;
    }

    @Override
    public View.OnClickListener getNavigationListener() {
        return new BackClickListener(this);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void initView() {
        ((SettingTabLayout) _$_findCachedViewById(R.id.ll_customer_service_hotline))
                .setSubTitleClickListener(new HotlineClickListener(this));
    }

    /**
     * Nothing is loaded; the hotline text comes from the SettingTabLayout itself.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * A miss calls findViewById and stores the result, so later lookups of the same id skip the
     * search. A null result is stored but still reads as a miss.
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
     * Handles the up button on the navigation bar.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public final ContactUsActivity activity;

        public BackClickListener(ContactUsActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.onBackPressed();
        }
    }

    /**
     * Keeps the activity so it can look up the hotline row again through the activity's view
     * cache.
     */
    public static final class HotlineClickListener implements View.OnClickListener {
        public final ContactUsActivity activity;

        public HotlineClickListener(ContactUsActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Because the subtitle is read on each click rather than once, any later change to the
            // row's subtitle changes the number dialled.
            AppHelper.dial(activity,
                    ((SettingTabLayout) activity._$_findCachedViewById(R.id.ll_customer_service_hotline)).getSubTitle());
        }
    }

    // Nothing is read from the intent here.
    @Override
    public void parseIntent(Intent intent) {
    }
}

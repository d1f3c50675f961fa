/*
 * Screen shown while a fare is being paid. It supplies BaseBarActivity with its layout, a back
 * icon and a navigation listener, and reports back as disabled; its intent, data and view hooks do
 * no work.
 */
package cn.dorrenor.ldcx.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity;

import kotlin.jvm.internal.Intrinsics;
import cn.dorrenor.ldcx.xpassenger.R;

public final class PayingFareActivity extends BaseBarActivity {

    @Override
    public Integer getNavigationIcon() {
        return R.drawable.ic_black_back;
    }

    @Override
    public View.OnClickListener getNavigationListener() {
        // The navigation icon tap goes through NavigationClickListener and ends in onBackPressed.
        return new NavigationClickListener(this);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void parseIntent(Intent intent) {
        // Only rejects a null intent; no extras are read.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paying_fare;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView() {
    }

}

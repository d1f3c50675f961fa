/*
 * Shows the splash layout, then after 300 ms on the main looper opens HomeActivity and finishes
 * itself, so back does not return to the splash.
 */
package cn.dorrenor.ldcx.app.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.ext.CommonExtKt;
import cn.dorrenor.ldcx.xpassenger.R;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                CommonExtKt.openActivity(SplashActivity.this, HomeActivity.class, null);
                SplashActivity.this.finish();
            }
        }, 300);
    }
}

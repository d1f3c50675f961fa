/*
 * Drives a cold start under Robolectric. It first checks that the manifest's launcher intent names
 * SplashActivity. It then runs the splash until it starts HomeActivity and finishes. Finally it
 * builds Home from that same intent and reads the drawer's phone label, which must show the
 * logged-out text.
 */
package cn.dorrenor.ldcx.app;

import app.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.dorrenor.ldcx.app.ui.HomeActivity;
import cn.dorrenor.ldcx.app.ui.SplashActivity;
import cn.dorrenor.ldcx.xpassenger.R;

public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensHomeAfterSplash() {
        // Robolectric creates the manifest's application class, so this confirms the setup the
        // rest of the test relies on.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SkioApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling 300 ms of fake main-looper time runs any delayed hand-off of the splash without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home is built from the captured intent, so it sees whatever extras the splash passed.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请登录", ((TextView) home.get().findViewById(R.id.tv_phone)).getText().toString());
    }
}

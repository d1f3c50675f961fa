/*
 * Launches the app from its launch intent and follows the activities it starts for ten simulated
 * seconds, keeping a stack of those still open. It then draws the top one into a bitmap and saves
 * it as a PNG. The backend is started and its URLs written to EnvConfig before any activity is
 * created. Location permissions and GPS are granted first so the app can ask for a position.
 */
package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import app.testing.AppTest;
import backend.BackendServer;
import com.dorrenor.module.basecommon.config.EnvConfig;

/**
 * Starts the app from its launcher as Android would, follows it to the screen it reaches and
 * writes that screen to a PNG (-Dscreenshot, default target/screen.png). The device's position is
 * the Baidu location stand-in's setting, -Ddevice.location=lat,lon. The backend stand-in serves the
 * app meanwhile, on this machine (-Dbackend.port, default a free one; -Dbackend.step, milliseconds an
 * order status lasts). Not part of the test run:
 * mvn test -Dtest=LaunchApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchApp extends AppTest {

    /**
     * Loads the class the intent names and builds, starts and resumes it. An intent without a
     * component fails here with a NullPointerException.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        // Port 0 picks a free port. Each status lasts 10 000 ms unless -Dbackend.step gives
        // another value.
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0), Long.getLong("backend.step", 10_000));
        EnvConfig.baseUrl = backend.getBaseUrl();
        EnvConfig.mqttUrl = backend.getMqttUrl();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<Activity> stack = new ArrayDeque<>();
        stack.push(start(intent));
        // Ten rounds, each advancing the main looper by one second. In each round, at most one
        // activity started by the top screen is pushed, and finished screens are popped from the
        // top, always leaving at least one.
        for (int step = 0; step < 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only the top activity's started intents are read, one per round; others wait for
            // later rounds.
            Intent next = shadowOf(stack.peek()).getNextStartedActivity();
            if (next != null) stack.push(start(next));
            while (stack.size() > 1 && stack.peek().isFinishing()) stack.pop();
        }
        Activity screen = stack.peek();
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
        // fill it with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // -Dscreenshot chooses the file, default target/screen.png. The stream is closed even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen.getClass().getName());
        backend.stop();
    }
}

/*
 * Calls the default uncaught-exception handler directly. It expects one crash report under the
 * cache's crash folder, holding the device brand, 1.0.0 and the exception line, plus an alarm that
 * relaunches SplashActivity. Blocking System.exit keeps the test JVM running.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

import app.testing.AppTest;
import cn.dorrenor.ldcx.app.ui.SplashActivity;

public class CrashHandlerTest extends AppTest {

    /** Stands in for the process's end: exit throws instead. */
    private static final class NoExit extends SecurityException {
    }

    @SuppressWarnings("removal")
    @Test
    public void uncaughtExceptionWritesTheCrashFileAndSchedulesTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue("installed by SkioApplication", handler instanceof CrashHandler);

        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so that only exit is blocked; the default check could
        // refuse other operations the test performs.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Raised inside System.exit, unwinding out of the handler to the catch below.
                throw new NoExit();
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (NoExit expected) {
            // the process would end here
        } finally {
            // Restored in finally so the rest of the run is not left with exit blocked.
            System.setSecurityManager(before);
        }

        // Uses the external cache when there is one, otherwise the internal cache.
        File dir = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "crash");
        File[] files = dir.listFiles();
        assertNotNull(files);
        // Requires exactly one file, so a crash file left from an earlier run would fail this
        // check.
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(Build.BRAND));
        assertTrue(text.contains("1.0.0"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The PendingIntent is unwrapped to the Intent it was made from, so its target can be
        // checked.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}

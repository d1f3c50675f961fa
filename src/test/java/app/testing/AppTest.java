/*
 * Base for every Robolectric test here. Before each test it resets three pieces of process-wide
 * state: the session, ARouter's static context and the click throttle. After each test it stops
 * the global Koin context.
 */
package app.testing;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.session.UserSession;

/**
 * A test of the app as Android starts it: SkioApplication runs before each test, so the Koin it
 * starts is stopped after each. Each test starts logged out, as the app does on a new device:
 * the session singleton outlives the test that signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void loggedOut() throws ReflectiveOperationException {
        // A test that needs a user must therefore sign in itself, as BackendTest.logIn does.
        UserSession.getInstance().clearUser();
        // ARouter initialises once a process and keeps the first test's application for navigations
        // without a context: point it at this test's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // mContext is static, so the field is set with a null target.
        context.set(null, RuntimeEnvironment.getApplication());
        // The click throttle keeps the last click's uptime, and each test's clock starts again.
        app.common.aop.click.ViewClickAspect.aspectOf().lastClickTime = 0;
    }

    @After
    public void stopKoin() {
        // Koin refuses a second start while one is running, so each test's application needs the
        // previous context stopped.
        GlobalContext.INSTANCE.stopKoin();
    }
}

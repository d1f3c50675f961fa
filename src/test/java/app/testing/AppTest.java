package app.testing;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * A test of the app as Android starts it: SkioApplication runs before each test, so the Koin it
 * starts is stopped after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }
}

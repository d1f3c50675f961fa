/*
 * Checks that the packaged resources load under Robolectric: ids keep their checked-in values and
 * match AppCompat's R, and the package name and app name resolve.
 */
package cn.dorrenor.ldcx.xpassenger;

import app.testing.AppTest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResourcePipelineTest extends AppTest {

    @Test
    public void apkLoadsAndIdsKeepTheCheckedInNumbers() {
        // R$id.java: action_bar = 2131230775; the AAR's R shares the app's ids
        assertEquals(2131230775, R.id.action_bar);
        assertEquals(R.id.action_bar, androidx.appcompat.R.id.action_bar);
        assertEquals("cn.dorrenor.ldcx.xpassenger", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("出行", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}

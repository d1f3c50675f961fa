/*
 * Checks the floating safety shield that the safetyguard library attaches to the decor view. The
 * shield is present on Home but not on Settings, docks right and stores its x after a drag to the
 * right edge, and opens SafetyActivity with the user's address on a tap. Touches are synthesized
 * and dispatched straight to the FloatDragLayout.
 */
package app.guard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.session.UserSession
import app.testing.AppTest
import cn.dorrenor.ldcx.app.ui.HomeActivity
import cn.dorrenor.ldcx.app.ui.SettingActivity
import com.bralevex.library.location.common.entity.VenusLocation
import app.util.PrefsStore
import com.torsavio.safetyguard.api.FloatDragLayout
import com.torsavio.safetyguard.api.SafetyGuardView
import com.torsavio.safetyguard.ui.SafetyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SafetyShieldTest : AppTest() {

    /**
     * null means this screen has no shield layout.
     */
    private fun dragLayout(activity: Activity): FloatDragLayout? =
        activity.window.decorView.findViewById(com.torsavio.safetyguard.R.id.float_drag_layout_id)

    /**
     * After setup, runs any work posted to the main looper before the test looks at the views.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /** A finger down on the shield, moved in steps to (toX, y) and lifted. */
    private fun swipe(layout: FloatDragLayout, shield: View, guard: View, toX: Float) {
        // The shield's centre in layout coordinates: the guard's offset, plus the shield's offset
        // in the guard, plus half the shield's size.
        val x = guard.left + shield.left + shield.width / 2f
        val y = guard.top + shield.top + shield.height / 2f
        val down = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..20) {
            // Twenty moves 50 ms apart, each a twentieth further along; e.g. from x 100 to 1000,
            // move 10 is at 550.
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50L, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 20, y, 0))
        }
        // Lifts at 1100 ms, 100 ms after the last move, on the target.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100L, MotionEvent.ACTION_UP, toX, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theShieldStandsOnHomeAndNotOnOtherScreens() {
        assertNotNull(dragLayout(home()))
        assertNull(dragLayout(Robolectric.buildActivity(SettingActivity::class.java).setup().get()))
    }

    @Test
    fun aDragEndsDockedAndThePositionIsSaved() {
        val layout = dragLayout(home())!!
        val guard = layout.getChildAt(0) as SafetyGuardView
        swipe(layout, guard.shield, guard, layout.width - 5f)
        assertEquals(Gravity.RIGHT, (guard.layoutParams as FrameLayout.LayoutParams).gravity)
        // Lets 600 ms of delayed main-looper work run, so the position is saved before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val saved = PrefsStore.getInt("latestLocX", -1)
        // Only the side is checked: any saved x past half the layout width passes.
        assertTrue("saved x $saved", saved > layout.width / 2)
    }

    @Test
    fun aTapOpensTheSafetyScreenWithTheAddress() {
        UserSession.getInstance().location = VenusLocation().apply { address = "在天安门广场附近" }
        val home = home()
        val layout = dragLayout(home)!!
        val guard = layout.getChildAt(0) as SafetyGuardView
        val shield = guard.shield
        val x = guard.left + shield.left + shield.width / 2f
        val y = guard.top + shield.top + shield.height / 2f
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up at the same point 80 ms apart makes a tap, not a drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        var started: Intent? = shadowOf(home).nextStartedActivity
        // Skips other activities Home started, stopping at SafetyActivity or at the end of the
        // queue.
        while (started != null && started.component?.className != SafetyActivity::class.java.name) started = shadowOf(home).nextStartedActivity
        assertNotNull(started)
        val safety = Robolectric.buildActivity(SafetyActivity::class.java, started).setup().get()
        assertEquals("在天安门广场附近", safety.findViewById<TextView>(com.torsavio.safetyguard.R.id.safetyAddress).text.toString())
        safety.findViewById<View>(com.torsavio.safetyguard.R.id.callServer).performClick()
        val dial = shadowOf(safety).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals("tel:4000000001", dial.data.toString())
    }
}

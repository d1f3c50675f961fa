/*
 * Helpers that pump Robolectric's main looper. await polls a condition in 10 ms steps until it
 * holds or time runs out. tap advances the looper past the app's click throttle, then clicks.
 */
package app.testing

import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds: requests answer on a background thread and
 * deliver on the main one. The looper's clock moves with the wall clock, so delayed posts run too.
 */
fun await(what: String = "condition", seconds: Int = 10, condition: () -> Boolean) {
    // With the default 10 seconds, the loop runs at most about five hundred rounds, each a 10 ms
    // sleep plus a 10 ms looper advance.
    val end = System.currentTimeMillis() + seconds * 1000
    // The condition is checked once before any waiting, so one already true costs no looper time.
    var met = condition()
    while (!met && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        met = condition()
    }
    // A failure names what was awaited.
    assertTrue("timed out waiting for $what", met)
}

/** A tap as a user makes it: the app drops a tap within 500 ms of the one before. */
fun tap(view: View) {
    // 600 ms clears the 500 ms window, so two taps in a row both register.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    view.performClick()
}

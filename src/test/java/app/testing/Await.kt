package app.testing

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds: requests answer on a background thread and
 * deliver on the main one. The looper's clock moves with the wall clock, so delayed posts run too.
 */
fun await(what: String = "condition", seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    var met = condition()
    while (!met && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        met = condition()
    }
    assertTrue("timed out waiting for $what", met)
}

package com.cynolix.smart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/** Shared by the tests: the backend stand-in in this process, and running the main looper. */
object TestSupport {
    val backend: Backend = Backend.start()

    /** Runs the main looper for [ms] of app time, letting background work (network) finish too. */
    fun idle(ms: Long = 500) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            left -= 50
        }
    }

    /** Runs the main looper until [done] holds (or fails after [timeoutMs] of real time). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun <T : View> Activity.view(name: String): T =
        window.decorView.findViewById<T>(resources.getIdentifier(name, "id", packageName))

    /** The next activity the app started (from any context), or null. */
    fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start an activity and gives its intent. */
    fun awaitNext(): Intent {
        var next: Intent? = null
        waitUntil { nextIntent()?.also { next = it } != null }
        return next!!
    }

    /** The next activity the app started, created and resumed. */
    fun next(): Activity {
        val intent = awaitNext()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}

/*
 * Lets tests wait on a paused Robolectric main looper. waitUntil loops over running due
 * main-thread work, checking the condition and sleeping against a real-time deadline. waitFor
 * reuses that loop to capture a value, and shownTexts walks a view tree for what a user would
 * read.
 */
package com.my.project.date.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import java.time.Instant
import org.robolectric.Shadows.shadowOf

/** How long [waitUntil] and [waitFor] wait unless told otherwise. */
const val DEFAULT_WAIT_MS = 10_000L

/** Real time between two polls of [waitUntil]. */
const val POLL_MS = 10L

/** Runs what is due on the main looper (Robolectric's paused clock does not move). */
fun idleMainLooper() {
    shadowOf(Looper.getMainLooper()).idle()
}

/** Moves Robolectric's clock on by [ms] and runs what falls due on the main looper meanwhile. */
fun advanceClock(ms: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/**
 * Idles the main looper, then checks [condition], until it holds or [timeoutMs] of real time have
 * passed (AssertionError naming [what]); sleeps [POLL_MS] between rounds so background threads (HTTP
 * calls, Dispatchers.IO) progress. With [clockStepMs] > 0, each round also moves Robolectric's clock
 * on by that much (for delayed posts and timers). Call it on the test (main) thread.
 */
fun waitUntil(
    what: String = "the condition",
    timeoutMs: Long = DEFAULT_WAIT_MS,
    clockStepMs: Long = 0L,
    condition: () -> Boolean,
) {
    // Real time: under Robolectric, System.currentTimeMillis()/nanoTime() in test code read the paused clock.
    val deadline = Instant.now().plusMillis(timeoutMs)
    while (true) {
        // Stepping the clock also runs due tasks, so idling is needed only when there is no step.
        // With a 100 ms step and the default 10 s timeout, at most about 1000 rounds move the
        // clock on by about 100 s.
        if (clockStepMs > 0) advanceClock(clockStepMs) else idleMainLooper()
        // The check comes before the deadline test, so even a timeoutMs of 0 gets one full round.
        if (condition()) return
        if (Instant.now().isAfter(deadline)) {
            throw AssertionError("Timed out after $timeoutMs ms waiting for $what")
        }
        Thread.sleep(POLL_MS)
    }
}

/** Like [waitUntil]: the first non-null value of [supplier]. */
fun <T : Any> waitFor(
    what: String = "a value",
    timeoutMs: Long = DEFAULT_WAIT_MS,
    clockStepMs: Long = 0L,
    supplier: () -> T?,
): T {
    var value: T? = null
    waitUntil(what, timeoutMs, clockStepMs) {
        value = supplier()
        value != null
    }
    // value is set inside the condition, and waitUntil returns only after a round in which it was
    // non-null, so this cannot throw.
    return value!!
}

/** The non-blank texts of the shown TextViews (and subclasses: buttons, edit texts) under [root], in tree order. */
fun shownTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun visit(view: View) {
        // isShown is false for a view that is not VISIBLE or has a hidden ancestor, so a hidden
        // group prunes its whole subtree.
        if (!view.isShown) return
        if (view is TextView) view.text?.toString()?.takeIf { it.isNotBlank() }?.let { texts += it }
        // The walk is depth-first in child order, so the list follows the view tree rather than
        // on-screen position.
        if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
    }
    visit(root)
    return texts
}

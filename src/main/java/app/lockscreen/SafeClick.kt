/*
 * Debounces View clicks through a per-listener timestamp.
 */
package app.lockscreen

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores a click coming less than [interval] ms after the last one
 * it let through, so a double tap acts once.
 */
fun View.setOnSafeClickListener(interval: Long = 1000L, onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // With 1000 ms, a click at 5300 after one let through at 5000 is dropped, and dropped
        // clicks don't move the timestamp.
        if (now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        onSafeClick(view)
    }
}

/*
 * Exposed to Java as a static method, so callers need no instance of e.
 */
package android.support.v4.media

/** Helper called by DispatchRunnable kind 1 with that runnable's target; it does nothing with it. */
object e {
    @JvmStatic
    fun h(target: Any?) {
    }
}

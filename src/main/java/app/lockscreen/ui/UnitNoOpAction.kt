/*
 * An empty no-argument callback, for calls that require an action but need none.
 */
package app.lockscreen.ui

object UnitNoOpAction : () -> Unit {

    override fun invoke() {

    }
}

/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.lockscreen.ui

object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}

package com.evretia.gartelor.applock.lockscreen.view

/**
 * Shared no-op action used as the cancel callback of the exit confirmation dialog.
 */
internal object NoOpCancelAction : () -> Unit {
    /**
     * Empty on purpose; cancelling the exit dialog leaves RATE_APP unchanged.
     */
    override fun invoke() {}
}

/*
 * Does nothing; MainActivity.onResume passes it as the other rating-dialog callback.
 */
package com.evretia.gartelor.applock.lockscreen.view

internal object NoOpRateConfirmAction : () -> Unit {
    override fun invoke() {}
}

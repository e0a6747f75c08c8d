/*
 * Does nothing; MainActivity.onResume passes it as a rating-dialog callback.
 */
package com.evretia.gartelor.applock.lockscreen.view

internal object NoOpRateCancelAction : () -> Unit {
    override fun invoke() {}
}

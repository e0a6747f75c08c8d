/*
 * A singleton no-op usable wherever a () -> Unit callback is required.
 */
package app.lockscreen.ui

/**
 * Does nothing; passed as the second RatingDialog callback.
 */
object NoOpSettingsRateAction : () -> Unit {

    override fun invoke() {

    }
}

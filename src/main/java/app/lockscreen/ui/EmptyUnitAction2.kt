package app.lockscreen.ui

/**
 * Does nothing; passed as the second RatingDialog callback.
 */
object EmptyUnitAction2 : () -> Unit {

    override fun invoke() {

    }
}

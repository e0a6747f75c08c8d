package app.lockscreen.ui

import com.evretia.gartelor.applock.lockscreen.view.QuestionPopup

class DismissingIndexListener(val dialog: QuestionPopup) : (Int) -> Unit {
    /**
     * The callback runs before the dialog closes. A null callback still dismisses.
     */
    override fun invoke(index: Int) {
        // Call the onItemClicked callback with the selected index
        dialog.onItemClicked?.invoke(index)

        // Dismiss the dialog after the selection
        dialog.dismiss()
    }
}

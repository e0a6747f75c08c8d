package app.lockscreen.ui

import com.evretia.gartelor.applock.lockscreen.view.IndexPickerDialog

class DismissingIndexListener(val dialog: IndexPickerDialog) : (Int) -> Unit {
    /**
     * The callback runs before the dialog closes. A null callback still dismisses.
     */
    override fun invoke(index: Int) {
        // Call the onItemSelected callback with the selected index
        dialog.onItemSelected?.invoke(index)

        // Dismiss the dialog after the selection
        dialog.dismiss()
    }
}

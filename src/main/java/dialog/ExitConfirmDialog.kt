/*
 * Wires two buttons to callbacks the caller sets, each running before the dialog closes.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BaseBindingDialogFragment
import app.ui.binding.CardButtonsBinding

/**
 * Asks before leaving the app from the main screen. Each button runs its callback, then closes
 * the dialog.
 */
class ExitConfirmDialog : BaseBindingDialogFragment<CardButtonsBinding>() {
    /**
     * The defaults do nothing, so an unset callback leaves the button only closing the dialog. A
     * dialog recreated by the system starts again with these defaults.
     */
    var onCancelClicked: () -> Unit = {}
    var onConfirmClicked: () -> Unit = {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CardButtonsBinding =
        CardButtonsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // buttonFirst is the cancel button.
        binding.buttonFirst.setOnClickListener {
            onCancelClicked()
            dismiss()
        }
        binding.buttonSecond.setOnClickListener {
            onConfirmClicked()
            dismiss()
        }
    }
}

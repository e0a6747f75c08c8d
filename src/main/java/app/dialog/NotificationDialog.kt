/*
 * Shows a message with two buttons, each running its own callback and then closing the dialog.
 * Launcher.show creates the dialog, stores the message and both callbacks on it and shows it;
 * onViewCreated puts the message into titleText and wires buttonFirst to onConfirmAction and
 * buttonSecond to onClearAction.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.BaseBindingDialogFragment
import app.ui.binding.CardTextBinding

/**
 * A notice shown before a lock is switched on that turns another one off. OK runs
 * [onClearAction] (go on and clear the other lock); Cancel runs [onConfirmAction] (the rows are
 * only redrawn). Either button then closes the dialog.
 */
class NotificationDialog : BaseBindingDialogFragment<CardTextBinding>() {
    /**
     * Read once in onViewCreated, so it must be set before the view is created.
     */
    var message: String = ""
    var onConfirmAction: () -> Unit = {}
    var onClearAction: () -> Unit = {}

    object Launcher {
        fun show(
            manager: FragmentManager,
            message: String,
            onConfirmAction: () -> Unit,
            onClearAction: () -> Unit
        ) {
            // The fields are set before show(), whose transaction runs later, so they are ready
            // when onViewCreated reads them.
            NotificationDialog().apply {
                this.message = message
                this.onConfirmAction = onConfirmAction
                this.onClearAction = onClearAction
            }.show(manager, null)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CardTextBinding =
        CardTextBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = message
        binding.buttonFirst.setOnClickListener {
            onConfirmAction()
            dismiss()
        }
        binding.buttonSecond.setOnClickListener {
            onClearAction()
            dismiss()
        }
    }
}

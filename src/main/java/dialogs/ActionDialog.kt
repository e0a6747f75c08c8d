/*
 * Holds only the callback; null leaves no action to run.
 */
package dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog whose action button (ClickDispatcher, type 2) runs [onAction] and closes it.
 */
class ActionDialog : DialogFragment() {
    var onAction: (() -> Unit)? = null
}

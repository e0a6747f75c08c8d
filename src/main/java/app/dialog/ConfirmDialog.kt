/*
 * A dialog fragment that only carries an optional confirm callback, unset by default.
 */
package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog whose confirm button (app.gartelor.ui.ViewClickListener, kinds 4 and up) runs
 * [onConfirm] and closes it.
 */
class ConfirmDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null
}

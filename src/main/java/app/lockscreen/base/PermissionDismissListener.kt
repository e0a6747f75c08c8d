/*
 * An empty dismiss listener, so dismissing the dialog triggers nothing further.
 */
package app.lockscreen.base

import android.content.DialogInterface

/**
 * Dismiss listener of the permission-denied dialog; it has nothing to do on dismiss.
 */
class PermissionDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}

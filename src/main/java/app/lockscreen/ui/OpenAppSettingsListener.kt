/*
 * Handles a dialog button by building an APPLICATION_DETAILS_SETTINGS intent for this app's
 * package and launching it through the dialog's settingsLauncher. requireActivity throws if the
 * dialog is no longer attached.
 */
package app.lockscreen.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class OpenAppSettingsListener(
    private val p: RequestPermissionDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", p.requireActivity().packageName, null)
        p.settingsLauncher.launch(intent)
    }
}

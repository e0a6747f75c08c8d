/*
 * A dialog click listener that opens the system's app-details settings screen for this package. It
 * uses startActivityForResult with request code 1002, so the result comes back to the
 * PermissionActivity instance.
 */
package app.lockscreen.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.evretia.gartelor.applock.lockscreen.view.PermissionActivity

/**
 * Opens the application details settings screen.
 */
class PermissionSettingsClickListener(
    permissionActivity: PermissionActivity,
) : DialogInterface.OnClickListener {
    /**
     * Declared as BaseSettingsActivity<*>; this compiles only because PermissionActivity is a
     * subclass of it.
     */
    val permissionActivity: BaseSettingsActivity<*> = permissionActivity

    /**
     * Both dialog and which are ignored, so every button wired to this listener does the same
     * thing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        com.nlbn.ads.util.b_2.d()
            .b(PermissionActivity::class.java)
        permissionActivity.startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", permissionActivity.packageName, null),
            ),
            1002,
        )
    }
}

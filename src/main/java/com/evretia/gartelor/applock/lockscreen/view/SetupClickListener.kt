/*
 * Routes three setup-screen clicks by kind, casting the untyped target to the activity each kind
 * needs. Kind 2 either sends the user to the system overlay setting or, when that is already
 * granted, marks it done. The other kinds hand off to the activity's own back handling or to a
 * question popup.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.evretia.gartelor.applock.lockscreen.R
import app.lockscreen.ui.SecurityQuestionSelectAction

/**
 * The app's click dispatcher: kind 1 is ChangeLockActivity's back button, 2 the overlay icon of
 * PermissionActivity, 3 the question picker of SecurityQuestionActivity. target must be of the
 * kind's type.
 */
class SetupClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // onBackPressed is used rather than finish, so the activity's own back handling runs.
            1 -> (target as ChangeLockActivity).onBackPressed()
            2 -> {
                val activity = target as PermissionActivity
                // The settings screen opens only when the overlay permission is not yet granted.
                if (!Settings.canDrawOverlays(activity)) {
                    com.nlbn.ads.util.b_2.d().b(PermissionActivity::class.java)
                    // onActivityResult refreshes the icons for request 1003.
                    activity.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.packageName)
                        ),
                        1003
                    )
                } else {
                    activity.binding.imageFirst.setImageResource(R.drawable.ic_selected)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.granted_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                val activity = target as SecurityQuestionActivity
                // The popup is anchored to the tapped view and is as wide as it; a picked question
                // goes to the activity through SecurityQuestionSelectAction.
                QuestionPopup.QuestionPopupLauncher.show(
                    view,
                    activity.questions,
                    view.width,
                    SecurityQuestionSelectAction(activity)
                )
            }
        }
    }
}

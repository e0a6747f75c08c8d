/*
 * One listener class serves three screens. The kind chosen at construction picks the branch, and
 * target is cast to that branch's activity type only on click. A mismatched pair therefore throws
 * ClassCastException on the first tap, not when the listener is built.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.content.Intent
import android.view.View

/**
 * The app's click dispatcher: kind 2 is ChangeTimerLockActivity's back button, 3 the Done button
 * of LanguageSettingsActivity, 4 the Continue/Skip button of PermissionActivity. target must be of
 * the kind's type.
 */
class NavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 2 or 3 falls to the last branch and needs a PermissionActivity as
        // target.
        when (kind) {
            2 -> (target as ChangeTimerLockActivity).onBackPressed()
            3 -> {
                // Stores the selected language and restarts the main screen, so every screen is
                // built again in that language.
                val activity = target as LanguageSettingsActivity
                val position = activity.mRecycleLanguage.selectedPosition
                // A selected position outside the list, such as a negative one, stores nothing,
                // yet the main screen is still restarted.
                if (position in activity.mRecycleLanguage.items.indices) {
                    activity.getSharedPreferences("data_language_app", Context.MODE_MULTI_PROCESS).edit()
                        .putInt("position_choose", position)
                        .putString("code_language", activity.mRecycleLanguage.items[position].languageCode)
                        .commit()
                }
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity.finish()
            }
            else -> {
                // The onboarding reads first_permission to skip this screen next time. Then the
                // same routing as the intro's: the security question while no answer is stored,
                // else the main screen.
                val activity = target as PermissionActivity
                activity.prefs.edit().putBoolean("first_permission", true).commit()
                val answer = activity.answerPrefs.getString("answer", "")
                // A missing answer reads as the default "", and isNullOrEmpty sends an empty or
                // null answer to the security question alike.
                val next = if (answer.isNullOrEmpty()) SecurityQuestionActivity::class.java else MainActivity::class.java
                activity.startActivity(Intent(activity, next))
                activity.finish()
            }
        }
    }
}

/*
 * Checks an entered pattern against the one saved under "input_pattern". A match opens pattern
 * setup or lock setup, depending on the activity's targetFragment, and then finishes the activity.
 * A mismatch adds to the activity's attempts counter. On the third miss the user is sent to the
 * security question, carrying lock kind 2 and the target fragment; before that, a wrong-pattern
 * message is shown.
 */
package app.lockscreen.ui

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePatternLockChangeActivity

class PatternValidationHandler(
    val preferences: SharedPreferences?,
    val activity: ValidatePatternLockChangeActivity
) : Function1<String, Unit> {
    override fun invoke(pattern: String) {
        Log.e("PatternCheck", "${pattern.isBlank()}")
        // With null preferences the result is null, so no pattern can match and every non-blank
        // input counts as a miss.
        val result = preferences?.getString("input_pattern", "")
        // Blank input is ignored entirely and does not use up an attempt.
        if (!pattern.isBlank()) {
            if (pattern == result) {
                // A targetFragment of -1 means the pattern is to be set again, so pattern setup
                // opens instead of openLockSetup().
                if (activity.targetFragment == -1) {
                    Intent(
                        activity,
                        PatternCodeEstablishActivity::class.java
                    ).also(activity::startActivity)
                } else {
                    activity.openLockSetup()
                }
                activity.finish()
            } else {
                // The count lives on the activity, so it builds up across calls, and a match does
                // not reset it.
                activity.attempts++
                // Too many wrong patterns: fall back to the security question
                if (activity.attempts == 3) {
                    val intent = Intent(
                        activity,
                        SecurityQuestionActivity::class.java
                    )
                    intent.putExtra("key_lock", 2)
                    // Passing targetFragment on lets the security question screen resume the same
                    // destination after recovery.
                    intent.putExtra("to_fragment", activity.targetFragment)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.binding.tvDescriptionPatternValidate.text = activity.getString(R.string.wrong_pattern_code)
                }
            }
        }

    }
}

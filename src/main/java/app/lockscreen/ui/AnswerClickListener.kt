/*
 * Handles the click that submits a security-question answer, and in mode 0 a plain list-item
 * click. In mode 1 with no extras, the answer typed in SecurityQuestionActivity is saved together
 * with the chosen question index. In mode 1 with extras, the answer is checked against the stored
 * "answer" and "position_answer" values. On a match it either clears the stored secret for the
 * lock kind in pinState and opens that kind's setup screen, or calls openLockSetup when
 * targetFragment is set. The overlay mode runs the same two checks and, on a match, removes the
 * overlay view and calls onClose.
 */
package app.lockscreen.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import app.lockscreen.prefs.setPinLockSetup
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.ForgetPasswordOverlay
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity

/**
 * One click handler shared by three screens, chosen by mode: 0 is an adapter item, 1 is
 * SecurityQuestionActivity, and any other value is ForgetPasswordOverlay. The owner and extra
 * values are cast for that mode, so a mismatched pair throws ClassCastException on click.
 */
class AnswerClickListener(
    val mode: Int,
    val owner: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Generics are erased, so this cast cannot check the lambda's parameter type; only
                // an owner that is not a function fails here, and a null owner makes the click do
                // nothing.
                val callback = owner as ((Int) -> Unit)?
                val holder = extra as PinCodeAdapter.EmptyViewHolder
                // absoluteAdapterPosition is read at click time, so it reflects moves since
                // binding; when the holder is no longer bound it is RecyclerView.NO_POSITION (-1),
                // and that -1 is passed on unchanged.
                callback?.invoke(holder.absoluteAdapterPosition)
            }
            1 -> {
                val activity = owner as SecurityQuestionActivity
                val preferences = extra as SharedPreferences
                // Trimmed before both saving and comparing, so "  blue " is stored and checked as
                // "blue".
                val answer = activity.binding.searchInput.text.toString().trim()
                when {
                    // patternState holds the selected question index here, and -1 means no
                    // question is selected. This check comes first, so an empty answer with no
                    // question still reports the missing question.
                    activity.patternState == -1 -> {
                        Toast.makeText(activity, activity.getString(R.string.please_select_question), Toast.LENGTH_LONG).show()
                    }
                    answer.isEmpty() -> {
                        Toast.makeText(activity, activity.getString(R.string.please_enter_anwser), Toast.LENGTH_LONG).show()
                    }
                    // First setup: store the chosen question and its answer
                    activity.intent.extras == null -> {
                        val position = activity.patternState
                        // The index and the answer are written in two separate edits. Each commit
                        // is synchronous, so the index is on disk before the answer is written,
                        // and the click thread waits for both writes.
                        preferences.edit().apply {
                            putInt("position_answer", position)
                            commit()
                        }
                        preferences.edit().apply {
                            putString("answer", answer)
                            commit()
                        }
                        // finish only schedules the end of the activity, so the startActivity call
                        // after it still runs from this activity.
                        activity.binding.searchInput.setText("")
                        activity.finish()
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    else -> {
                        // Cleared before the comparison, so every failed recovery attempt leaves
                        // the field empty.
                        activity.binding.searchInput.setText("")
                        // A missing stored answer reads as the empty default, which a trimmed
                        // non-empty answer never equals, so recovery fails until setup has stored
                        // an answer.
                        if (answer != preferences.getString("answer", "")) {
                            Toast.makeText(activity, activity.getString(R.string.answer_is_incorrect), Toast.LENGTH_SHORT).show()
                        } else {
                            val position = activity.patternState
                            // A correct answer to a different question index is refused. The -1
                            // default matches no selection, because a patternState of -1 was
                            // already rejected above.
                            if (position != preferences.getInt("position_answer", -1)) {
                                Toast.makeText(activity, activity.getString(R.string.question_does_not_match), Toast.LENGTH_SHORT).show()
                            } else if (activity.targetFragment == -1) {
                                // States 0, 1 and 2 each clear their own preference file's setup
                                // flag and stored secret before opening that kind's setup screen;
                                // any other value opens MainActivity and changes no data.
                                when (activity.pinState) {
                                    0 -> {
                                        // If inputPrefs is null, nothing is cleared, but the
                                        // last_lock check and the navigation below still run.
                                        activity.inputPrefs?.let { input ->
                                            input.edit().apply {
                                                putBoolean("setup_voice_lock", false)
                                                commit()
                                            }
                                            input.edit().apply {
                                                putString("input", "")
                                                commit()
                                            }
                                        }
                                        // inputPrefs2 must be non-null here, or !! throws.
                                        // saveLockType runs only when the kind being reset is the
                                        // one recorded in last_lock; for example, last_lock 0 with
                                        // pinState 0 calls it, while last_lock 1 with pinState 0
                                        // does not.
                                        if (activity.inputPrefs2!!.getInt("last_lock", -1) == 0) {
                                            activity.saveLockType()
                                        }
                                        activity.finish()
                                        activity.startActivity(Intent(activity, CreateGarteLorActivity::class.java))
                                    }
                                    1 -> {
                                        activity.pinPrefs?.let { pin ->
                                            setPinLockSetup(pin, false)
                                            pin.edit().apply {
                                                putString("input_pin_lock", "")
                                                commit()
                                            }
                                        }
                                        if (activity.inputPrefs2!!.getInt("last_lock", -1) == 1) {
                                            activity.saveLockType()
                                        }
                                        activity.startActivity(Intent(activity, PinCodeEstablishActivity::class.java))
                                    }
                                    2 -> {
                                        activity.patternPrefs?.let { pattern ->
                                            pattern.edit().apply {
                                                putBoolean("setup_pattern_lock", false)
                                                commit()
                                            }
                                            pattern.edit().apply {
                                                putString("input_pattern", "")
                                                commit()
                                            }
                                        }
                                        if (activity.inputPrefs2!!.getInt("last_lock", -1) == 2) {
                                            activity.saveLockType()
                                        }
                                        activity.startActivity(Intent(activity, PatternCodeEstablishActivity::class.java))
                                        activity.finish()
                                    }
                                    else -> {
                                        activity.startActivity(Intent(activity, MainActivity::class.java))
                                    }
                                }
                            } else {
                                activity.openLockSetup()
                            }
                        }
                    }
                }
            }
            else -> {
                // In overlay mode the answer is read from the overlay's own view, not from an
                // activity binding, and preferences may be null.
                val window = owner as ForgetPasswordOverlay
                val preferences = extra as SharedPreferences?
                val answerField = window.overlayView?.findViewById<EditText?>(R.id.tvAnswerWindow)
                // If overlayView is null, or it has no tvAnswerWindow field, the click is ignored.
                if (answerField != null) {
                    // Trimmed as the stored answer was, so surrounding spaces don't refuse it.
                    val answer = answerField.text.toString().trim()
                    when {
                        answer.isEmpty() -> {
                            Toast.makeText(window.context, window.context?.getString(R.string.please_enter_anwser), Toast.LENGTH_SHORT).show()
                        }
                        // A null preferences turns the right side into null, so any non-empty
                        // answer counts as incorrect.
                        answer != preferences?.getString("answer", "") -> {
                            // Only a wrong answer clears the field at this step; a question
                            // mismatch keeps the typed answer.
                            window.overlayView?.findViewById<EditText?>(R.id.tvAnswerWindow)?.setText("")
                            Toast.makeText(window.context, window.context?.getString(R.string.answer_is_incorrect), Toast.LENGTH_SHORT).show()
                        }
                        // The question index is checked only after the answer matches, in the same
                        // order as the activity path.
                        window.selectedIndex != preferences?.getInt("position_answer", -1) -> {
                            Toast.makeText(window.context, window.context?.getString(R.string.question_does_not_match), Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            // removeView throws when the view is not attached to that window
                            // manager. The catch logs this under Error2, and in that case onClose
                            // is skipped.
                            try {
                                // If getSystemService returns no WindowManager, the as? cast gives
                                // null and the removal is skipped.
                                val windowManager = (window.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                                windowManager?.removeView(window.overlayView)
                                window.overlayView?.invalidate()
                                (window.overlayView?.parent as? ViewGroup)?.removeAllViews()
                                window.onClose()
                            } catch (error: Exception) {
                                Log.e("Error2", error.toString())
                            }
                            // Runs whether or not the removal succeeded, so the field is empty if
                            // the overlay is shown again.
                            window.overlayView?.findViewById<EditText?>(R.id.tvAnswerWindow)?.setText("")
                        }
                    }
                }
            }
        }
    }
}

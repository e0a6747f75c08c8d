/*
 * A single click listener whose action depends on kind: 0 saves the language chosen in
 * LanguageActivity and moves on to TutorialActivity, 1 reports a delete holder's position to a
 * callback, and any other value opens a QuestionPopup under the clicked view. payload and target
 * are cast to a different pair of types for each kind, so a wrong pair fails with
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package app.lockscreen.ui

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.evretia.gartelor.applock.lockscreen.view.ForgetPasswordOverlay
import com.evretia.gartelor.applock.lockscreen.view.LanguageActivity
import com.evretia.gartelor.applock.lockscreen.view.QuestionPopup
import com.evretia.gartelor.applock.lockscreen.view.TutorialActivity

class ClickActionListener(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val prefs = payload as SharedPreferences
                val activity = target as LanguageActivity
                // selectedPosition is used unchecked as an index into items, and the index and its
                // languageCode are saved by two separate synchronous commits under position_choose
                // and code_language.
                val code = activity.mRecycleLanguage.selectedPosition
                prefs.edit()?.putInt("position_choose", code)?.commit()
                val languageCode = activity.mRecycleLanguage.items[code].languageCode
                prefs.edit()?.putString("code_language", languageCode)?.commit()
                activity.startActivity(
                    Intent(activity, TutorialActivity::class.java)
                )
                // finish removes LanguageActivity from the back stack, so Back from the tutorial
                // does not return to the language list.
                activity.finish()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = payload as ((Int) -> Unit)?
                val holder = target as PinCodeAdapter.DeleteViewHolder
                // absoluteAdapterPosition is read at click time, so it reflects moves made after
                // binding; a null callback makes the click do nothing.
                callback?.invoke(holder.absoluteAdapterPosition)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = payload as ArrayList<String>?
                val selector = target as ForgetPasswordOverlay
                // A null payload falls back to an empty list for the popup, whose width is matched
                // to the clicked view.
                val list = items ?: arrayListOf()
                val textView = v!!
                QuestionPopup.QuestionPopupLauncher.show(
                    textView,
                    list,
                    textView.width,
                    ItemSelectCallback(textView, selector, items)
                )
            }
        }
    }
}

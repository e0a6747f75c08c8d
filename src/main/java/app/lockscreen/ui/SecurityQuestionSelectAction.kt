/*
 * Handles a question choice: stores the position in the activity's patternState and shows that
 * question's text in subtitleText with the highlight color.
 */
package app.lockscreen.ui

import android.graphics.Color
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity

class SecurityQuestionSelectAction(private val activity: SecurityQuestionActivity) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        activity.patternState = position
        activity.binding.subtitleText.text = activity.questionAdapter.questions[position]
        activity.binding.subtitleText.setTextColor(Color.parseColor("#5655E8"))
    }
}

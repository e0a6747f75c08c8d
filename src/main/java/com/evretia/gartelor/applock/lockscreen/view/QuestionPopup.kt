/*
 * Drop-down popup listing question strings in a RecyclerView through QuestionAdapter, with its
 * width taken from i. The saved "position_answer" from "answer_data" is marked as selected, or -1
 * when the preferences or key are missing. Tapping an item passes its position to onItemClicked
 * and dismisses the popup. QuestionPopupLauncher shows it 20 px below the anchor and then attaches
 * the callback.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.binding.RecyclerBinding
import app.lockscreen.ui.QuestionAdapter
import java.util.ArrayList

class QuestionPopup(private val context: Context,
                    i: Int, questions: ArrayList<String>
): PopupWindow() {

    private var binding: RecyclerBinding
    private lateinit var questionAdapter: QuestionAdapter
    var answerPrefs: SharedPreferences? = null

    var onItemClicked: ((i: Int) -> Unit)? = null

    object QuestionPopupLauncher {
        fun show(anchor: View, questions: ArrayList<String>, width: Int, onItemClicked: (i: Int) -> Unit) {
            QuestionPopup(
                anchor.context, width, questions
            ).apply {
                showAsDropDown(anchor, 0, 20)
                // Setting the callback after showing is fine, because it is read only when an item
                // is tapped.
                this.onItemClicked = onItemClicked
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
    init {
        width = i
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding = RecyclerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        elevation = 16F
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)

        answerPrefs = context.getSharedPreferences("answer_data", Context.MODE_MULTI_PROCESS)
        questionAdapter = QuestionAdapter()

        questionAdapter.selectedPosition = answerPrefs?.getInt("position_answer", -1) ?: -1
        questionAdapter.questions = questions
        questionAdapter.notifyDataSetChanged()

        binding.rcQuestion.setHasFixedSize(true)
        binding.rcQuestion.adapter = questionAdapter
        // The callback runs before dismiss, so a null onItemClicked still closes the popup.
        questionAdapter.onItemClick = { position ->
            onItemClicked?.invoke(position)
            dismiss()
        }
    }

}

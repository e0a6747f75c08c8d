package app.lockscreen.ui

import android.view.View

/**
 * Passes a tapped question row's current position to the adapter's onItemClick, doing nothing
 * while that callback is unset.
 */
class QuestionClickListener(
    private val adapter: QuestionAdapter,
    private val holder: QuestionAdapter.QuestionViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val callback = adapter.onItemClick
        callback?.invoke(holder.absoluteAdapterPosition)
    }
}

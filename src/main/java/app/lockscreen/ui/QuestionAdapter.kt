/*
 * Lists question strings as single-TextView rows, coloring the row at selectedPosition with the
 * highlight color and the rest with the normal color. Taps go through QuestionClickListener to
 * onItemClick with the row's position; the adapter never changes selectedPosition itself, so
 * callers must set it and refresh the rows.
 */
package app.lockscreen.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter does not observe this list; after replacing or changing it the caller must
     * notify the adapter.
     */
    var questions = arrayListOf<String>()
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * -1 means no selection, so no position matches and every row uses the normal color.
     */
    var selectedPosition = -1

    inner class QuestionViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.firstText) {

        init {
            binding.firstText.setOnClickListener(QuestionClickListener(this@QuestionAdapter, this))
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionViewHolder(
            TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QuestionViewHolder
        // The row is one TextView: firstText carries both the question text and the click.
        holder.binding.firstText.text = questions[position]
        holder.binding.firstText.setTextColor(
            if (position == selectedPosition) Color.parseColor("#5655E8") else Color.parseColor(
                "#232323"
            )
        )
    }
}

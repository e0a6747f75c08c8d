/*
 * Shows language rows in a RecyclerView, each with an image, a label and a radio button, and
 * allows at most one row to be selected. The selection lives in selectedPosition and starts at
 * NO_POSITION. Checking a row's radio or tapping the row moves the selection and rebinds both the
 * old row and the new row, which refreshes their checked state and tint. Only the row tap calls
 * itemSelectedListener. ViewClickListener kind 2 also calls it with the current selectedPosition.
 */
package app.lockscreen.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DataModelSetting
import app.ui.binding.ItemLanguagaBinding
import java.util.ArrayList

class LanguageAdapter(val context: Context) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Replacing this list does not notify the RecyclerView on its own.
     */
    var items = ArrayList<DataModelSetting>()
    /**
     * NO_POSITION (-1) means no row is selected. Both click paths compare the holder's position
     * against this value.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    var itemSelectedListener: ((Int) -> Unit)? = null

    inner class LanguageViewHolder(val binding: ItemLanguagaBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemLanguagaBinding.inflate(inflater, parent, false)
        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = items[position]

        // When imageSetting is null, the image view is left as it was.
        language.imageSetting?.let {
            holder.binding.imLanguage.setImageResource(it)
        }
        holder.binding.tvLanguage.text = language.text

        // Cập nhật trạng thái chọn của RadioButton
        holder.binding.rbLanguage.isChecked =
            holder.absoluteAdapterPosition == selectedPosition
        // The tint uses the same comparison as isChecked: #5655E8 for the selected row and #E0E0FF
        // for every other row.
        holder.binding.rbLanguage.buttonTintList = if (holder.absoluteAdapterPosition == selectedPosition)
            ColorStateList.valueOf(Color.parseColor("#5655E8"))
        else
            ColorStateList.valueOf(Color.parseColor("#E0E0FF"))
        // The listener is reattached on every bind. It reads the holder's position when the event
        // fires, not the position passed to this bind.
        holder.binding.rbLanguage.setOnCheckedChangeListener { buttonView, isChecked ->
            val currentPosition = holder.absoluteAdapterPosition
            if (isChecked) {
                // Example: row 2 is selected and row 5 is checked. previousSelected becomes 2 and
                // selectedPosition becomes 5, then rows 2 and 5 rebind, so 2 turns off and 5 turns
                // on.
                if (selectedPosition != currentPosition) {
                    val previousSelected = selectedPosition
                    selectedPosition = currentPosition
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedPosition)
                }
            } else if (selectedPosition == currentPosition) {
                // nếu bỏ check chính nó (thường không cần)
                selectedPosition = RecyclerView.NO_POSITION
                // Only the unchecked row is rebound, because no other row was selected.
                notifyItemChanged(currentPosition)
            }
        }

        // Click vào toàn item cũng cho đổi chọn
        holder.itemView.setOnClickListener {
            // This follows the same steps as the radio path but also reports the new position.
            // Tapping the row that is already selected does nothing.
            val currentPosition = holder.absoluteAdapterPosition
            if (selectedPosition != currentPosition) {
                val previousSelected = selectedPosition
                selectedPosition = currentPosition
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedPosition)

                itemSelectedListener?.invoke(selectedPosition)
            }


        }
    }
}

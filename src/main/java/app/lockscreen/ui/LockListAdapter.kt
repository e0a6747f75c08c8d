package app.lockscreen.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSettingBinding
import model.LockOption

/**
 * Shows each LockOption as a settings row with its name and icon; a tap reports its id.
 */
class LockListAdapter(

    val locks: List<LockOption>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped row's lock id (0 voice, 1 PIN, 2 pattern); while unset, taps are ignored.
     */
    var onItemClick: ((Int) -> Unit)? = null

    inner class LockViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The list holds only the locks that are set, so the row's position is mapped to its
                // lock id. Position is read at tap time, so it is still right after rows move.
                onItemClick?.invoke(locks[absoluteAdapterPosition].id)
            }
        }
    }

    override fun getItemCount(): Int {
        return locks.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSettingBinding.inflate(layoutInflater, parent)
        return LockViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LockViewHolder
        val item = locks[position]
        val params = holder.binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        params?.apply {
            // Only the top margin is replaced, with 16 raw pixels rather than dp; the other
            // margins keep their layout values.
            setMargins(leftMargin, 16, rightMargin, bottomMargin)
            holder.binding.root.layoutParams = this
        }

        holder.binding.apply {
            nameText.text = item.name
            imageSetting.setImageResource(item.iconRes)
            imageRound.visibility = View.GONE
        }
    }

}

/*
 * Lists setting rows, each with an optional image and a label, and gives only the row at position
 * 1 a round toggle. The toggle shows the current_time flag from the current_time_device
 * preferences. Taps on a row go through ItemClickListener with the listener held at holder
 * creation. Taps on the toggle go to TimeToggleClickListener, which writes the flag and redraws
 * the icon itself without notifying the adapter.
 */
package app.lockscreen.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DataModelSetting
import app.ui.binding.ItemSettingBinding
import com.evretia.gartelor.applock.lockscreen.R

class TimeSettingsAdapter(
    val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: Function1<Int, Unit>? = null
    /**
     * setSettingsItems replaces this list without notifying the adapter.
     */
    private var settingsItems: ArrayList<DataModelSetting> = ArrayList()

    fun getItemClickListener(): Function1<Int, Unit>? = itemClickListener
    fun setItemClickListener(listener: Function1<Int, Unit>?) {
        itemClickListener = listener
    }

    fun getSettingsItems(): ArrayList<DataModelSetting> = settingsItems
    fun setSettingsItems(value: ArrayList<DataModelSetting>) {
        settingsItems = value
    }

    override fun getItemCount(): Int = settingsItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is always valid because onCreateViewHolder builds nothing but
        // SettingsViewHolder.
        val viewHolder = holder as SettingsViewHolder
        val item = settingsItems[position]

        // set image
        item.imageSetting?.let { imgRes ->
            viewHolder.binding.imageSetting.setImageResource(imgRes)
        }

        // only the item at position 1 shows the time toggle
        val absPos = viewHolder.absoluteAdapterPosition
        // Visibility is set in both branches because holders are recycled; otherwise a holder that
        // once showed the toggle would keep showing it elsewhere.
        if (absPos == 1) {
            viewHolder.binding.imageRound.visibility = View.VISIBLE
        } else {
            viewHolder.binding.imageRound.visibility = View.GONE
        }

        // set text
        viewHolder.binding.nameText.text = item.text

        // time display preference
        val settingsCheckBox = context?.getSharedPreferences(
            "current_time_device",
            Context.MODE_MULTI_PROCESS
        )

        // A null context gives null prefs, so the toggle reads as off and its listener has nothing
        // to write to.
        val isEnabled = settingsCheckBox?.getBoolean("current_time", false) ?: false
        val toggleRes = if (isEnabled) R.drawable.ic_selected else R.drawable.ic_unselected

        viewHolder.binding.imageRound.setImageResource(toggleRes)
        // A new listener holding this holder is attached on every bind, so its icon update lands
        // on the row currently shown.
        viewHolder.binding.imageRound.setOnClickListener(
            TimeToggleClickListener(settingsCheckBox, this, viewHolder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(context), parent, false)
        return SettingsViewHolder(binding, itemClickListener)
    }

    inner class SettingsViewHolder(
        val binding: ItemSettingBinding,
        clickListener: Function1<Int, Unit>?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.contentLayout.setOnClickListener(
                ItemClickListener(
                    clickListener,
                    this
                )
            )
        }
    }
}

/*
 * When a language row's radio button becomes checked, this stores the row's adapter position as
 * the adapter's selected position and gives the button a ViewClickListener; unchecking changes
 * nothing.
 */
package app.lockscreen.ui

import android.widget.CompoundButton

class ItemCheckedChangeListener(
    val adapter: LanguageAdapter,
    val holder: LanguageAdapter.LanguageViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            adapter.selectedPosition = this.holder.absoluteAdapterPosition
            this.holder.binding.rbLanguage.setOnClickListener(ViewClickListener(adapter,2))
        }
    }
}

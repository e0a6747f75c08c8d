/*
 * On a tap on a language row, this records the row's adapter position as selected, passes it to
 * itemSelectedListener if one is set, then rebinds every row.
 */
package app.lockscreen.ui

import android.view.View

class ItemSelectClickListener(
    val adapter: LanguageAdapter,
    val holder: LanguageAdapter.LanguageViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = this.holder.absoluteAdapterPosition
        adapter.selectedPosition = position
        adapter.itemSelectedListener?.invoke(position)
        adapter.notifyDataSetChanged()
    }
}

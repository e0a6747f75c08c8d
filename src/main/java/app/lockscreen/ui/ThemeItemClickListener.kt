/*
 * Forwards a theme row's click to an optional handler with the row's current position; with no
 * handler a click does nothing.
 */
package app.lockscreen.ui

import android.view.View

/**
 * Click listener for theme items
 */
class ThemeItemClickListener(
    private val clickHandler: ((Int) -> Unit)?,
    private val holder: ThemeAdapter.ThemeViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reads the position at click time, not bind time. It can be RecyclerView.NO_POSITION (-1)
        // while the item is being removed.
        clickHandler?.invoke(holder.absoluteAdapterPosition)
    }
}

/*
 * Passes a row click to callback with the holder's current adapter position; a null callback makes
 * the click do nothing.
 */
package app.lockscreen.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    val callback: ((Int) -> Unit)?,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(holder.absoluteAdapterPosition)
    }
}

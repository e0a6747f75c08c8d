/*
 * Flips the stored current_time flag on each tap and shows a toast naming the new state. It then
 * reads the flag back to set the toggle icon of the holder it was built with.
 */
package app.lockscreen.ui

import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import com.evretia.gartelor.applock.lockscreen.R

class TimeToggleClickListener(
    private val prefs: SharedPreferences?,
    private val adapter: TimeSettingsAdapter,
    private val holder: TimeSettingsAdapter.SettingsViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // With null prefs the comparison is false, so a tap takes the hide branch, writes nothing
        // and ends with the unselected icon. With false stored, a tap shows the "show" toast,
        // writes true and ends with the selected icon.
        val isHidden = prefs?.getBoolean("current_time", false) == false

        if (isHidden) {
            // show time
            Toast.makeText(
                adapter.context,
                adapter.context?.getString(R.string.show_time),
                Toast.LENGTH_SHORT
            ).show()
            prefs?.edit()?.putBoolean("current_time", true)?.commit()
        } else {
            // hide time
            prefs?.edit()?.putBoolean("current_time", false)?.commit()
            Toast.makeText(
                adapter.context,
                adapter.context?.getString(R.string.hidden_time),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Reading the flag back, rather than reusing isHidden, keeps the icon matching what was
        // actually stored.
        val showEnabled = prefs?.getBoolean("current_time", false) ?: false
        val resId = if (showEnabled) R.drawable.ic_selected else R.drawable.ic_unselected
        holder.binding.imageRound.setImageResource(resId)
    }
}

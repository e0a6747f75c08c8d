/*
 * Checks a drawn pattern against the string stored under input_pattern. On a match it removes the
 * PatternOverlay window and calls its onClose, and on a mismatch it only shows the wrong-pattern
 * message in the overlay.
 */
package app.lockscreen.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.evretia.gartelor.applock.lockscreen.R

/**
 * Callback for pattern input validation
 */
class PatternInputCallback(
    private val prefs: SharedPreferences?,
    private val overlay: PatternOverlay
) : (String) -> Unit {
    override fun invoke(enteredPattern: String) {
        val savedPattern = prefs?.getString("input_pattern", "")
        // A blank entry is ignored entirely. With null prefs savedPattern is null, which no
        // non-blank entry equals.
        if (enteredPattern.isNotBlank()) {
            if (enteredPattern == savedPattern) {
                try {
                    val wm = overlay.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                    wm?.removeView(overlay.overlayView)
                    overlay.overlayView?.invalidate()
                    val vg = overlay.overlayView?.parent as? ViewGroup
                    vg?.removeAllViews()
                    overlay.onClose()
                } catch (e: Exception) {
                    Log.e("Error2", e.toString())
                }
            } else {
                val tvWrongPatternCode = overlay.overlayView?.findViewById<TextView>(R.id.tvDescriptionPatternConfirmChangeWindow)
                tvWrongPatternCode?.text = overlay.context?.getString(R.string.wrong_pattern_code)
            }
        }
    }
}

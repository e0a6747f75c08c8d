/*
 * Handles each keypad key of the PIN overlay. It edits PinLockOverlay.inputText, mirrors it into
 * txtPassWindow with the cursor at the end, and checks it against input_pin_lock once four
 * characters are entered. A match removes the window and calls onClose. A mismatch shows the
 * wrong-PIN message and clears the entry.
 */
package app.lockscreen.ui

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.evretia.gartelor.applock.lockscreen.R

/**
 * PIN key input action for pin lock overlay
 */
class PinKeyAction(private val pinOverlay: PinLockOverlay) : (Int) -> Unit {
    override fun invoke(keyCode: Int) {
        // Codes 0..8 append themselves and 10 appends "9" (the index coding set-up stores). Any
        // other code, 9 included, removes the last character, and empty input stays empty.
        if (keyCode >= 0 && keyCode in 0..8) {
            pinOverlay.inputText = pinOverlay.inputText + keyCode
        } else if (keyCode == 10) {
            pinOverlay.inputText = pinOverlay.inputText + "9"
        } else {
            var s = pinOverlay.inputText
            if (!s.isNullOrEmpty()) s = s.substring(0, s.length - 1)
            pinOverlay.inputText = s.toString()
        }
        pinOverlay.overlayView?.findViewById<EditText>(R.id.txtPassWindow)?.setText(pinOverlay.inputText)
        pinOverlay.overlayView?.findViewById<EditText>(R.id.txtPassWindow)?.let {
            // Placing the cursor after the last character keeps it at the end, because setText
            // would otherwise put it at the start.
            it.setSelection(it.text.length)
        }
        // The preferences are read on every key. With a null context savedPin is null, which no
        // four-character entry equals.
        val sharedPreferences = pinOverlay.context?.getSharedPreferences("Input_data_pin_lock", Context.MODE_MULTI_PROCESS)
        // Only a length of exactly four triggers a check: keys 1, 2, 3 and 4 compare "1234". Any
        // other length performs no check.
        if (pinOverlay.inputText.length == 4) {
            val savedPin = sharedPreferences?.getString("input_pin_lock", "")
            if (pinOverlay.inputText == savedPin) {
                try {
                    val wm = pinOverlay.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                    wm?.removeView(pinOverlay.overlayView)
                    pinOverlay.overlayView?.invalidate()
                    val vg = pinOverlay.overlayView?.parent as? ViewGroup
                    vg?.removeAllViews()
                    pinOverlay.onClose()
                } catch (e: Exception) {
                    Log.e("Error2", e.toString())
                }
            } else {
                pinOverlay.overlayView?.findViewById<TextView>(R.id.tvSetPinCodeWindow)?.text = pinOverlay.context?.getString(R.string.wrong_pin)
                // Clearing both inputText and the field keeps the next key from adding to the
                // rejected PIN.
                pinOverlay.inputText = ""
                pinOverlay.overlayView?.findViewById<EditText>(R.id.txtPassWindow)?.setText("")
            }
        }
    }
}

/*
 * Shows a full-screen system overlay with a numeric keypad and checks a four-digit entry. The
 * constructor builds overlay params on API 26 and up and inflates the view once. show() resets the
 * field, wires the back button and keypad, and adds the view to the WindowManager. onKey edits
 * pinInput and mirrors it into txtPassTimer; at four digits it launches VerifyTimerPinJob on the
 * main thread with the "time_pin" preferences. dismiss() removes the same view, so the overlay can
 * be shown again.
 */
package app.lockscreen.ui

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lockscreen.LockScreenHelper
import com.evretia.gartelor.applock.lockscreen.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The current-time PIN overlay. Keys are typed as real digits (key 0..8 → "1".."9", 10 → "0", any
 * other key deletes), and four of them are checked by VerifyTimerPinJob against the time as HHmm.
 */
class WindowTimerPin(val context: Context, val onClose: () -> Unit) {
    var rootView: View? = null
    /**
     * Cleared by show(); onKey appends or drops one digit per key.
     */
    var pinInput = ""
    private var layoutParams: WindowManager.LayoutParams? = null
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

    init {
        // Below API 26, layoutParams stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission for addView in
            // show() to succeed.
            layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            )
        }
        // Inflated once with no parent; every show() reuses this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.window_timer_pin, null)
    }

    /**
     * Adds the overlay with an empty field, the layout's title and a fresh keypad. Nothing happens
     * below API 26 (layoutParams is null) or while the overlay is already shown.
     */
    fun show() {
        val params = layoutParams ?: return
        val view = rootView ?: return
        // An attached view already has a parent, and adding it to the WindowManager again would
        // throw.
        if (view.parent != null) return
        pinInput = ""
        view.findViewById<EditText>(R.id.txtPassTimer).setText("")
        view.findViewById<TextView>(R.id.tvSetPinCodeTimer).apply {
            setText(R.string.enter_timer_pin_to_unlock)
            setTextColor(ContextCompat.getColor(context, R.color.color_343434))
        }
        view.findViewById<View>(R.id.tvBackPinTimer).setOnClickListener(FinishClickListener(this, 2))
        view.findViewById<RecyclerView>(R.id.rvPinCodeTimer).apply {
            layoutManager = GridLayoutManager(context, 3)
            // Each show builds a fresh adapter from LockScreenHelper's items.
            adapter = PinCodeAdapter(context).apply {
                dataModels = LockScreenHelper.getKeypadItems()
                numberClickListener = { key -> onKey(key) }
            }
        }
        windowManager?.addView(view, params)
    }

    private fun onKey(key: Int) {
        // E.g. keys 0, 8, 10, 3 give "1", "19", "190", "1904"; key 9 then drops back to "190", and
        // deleting from empty stays empty.
        pinInput = when (key) {
            in 0..8 -> pinInput + (key + 1)
            10 -> pinInput + "0"
            else -> pinInput.dropLast(1)
        }
        rootView?.findViewById<EditText>(R.id.txtPassTimer)?.setText(pinInput)
        if (pinInput.length == 4) {
            // MODE_MULTI_PROCESS reloads the file if another process changed it.
            val timePrefs = context.getSharedPreferences("time_pin", Context.MODE_MULTI_PROCESS)
            CoroutineScope(Dispatchers.Main).launch { VerifyTimerPinJob(timePrefs, this@WindowTimerPin).run() }
        }
    }

    /** Removes the overlay without onClose; removal errors are logged. */
    fun dismiss() {
        try {
            // Removing a view that is not attached throws; the catch logs it, so a second dismiss
            // only logs.
            windowManager?.removeView(rootView)
            rootView?.invalidate()
        } catch (e: Exception) {
            Log.e("Error2", e.toString())
        }
    }
}

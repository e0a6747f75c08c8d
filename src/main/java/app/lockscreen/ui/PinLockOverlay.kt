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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lockscreen.LockScreenHelper
import com.evretia.gartelor.applock.lockscreen.R

/**
 * The view is inflated once in init; show adds it and removeOverlay takes it away.
 */
class PinLockOverlay(val context: Context, val onClose:() -> Unit ) {
    private var adapter: PinCodeAdapter? = null

    private var layoutParams: WindowManager.LayoutParams? = null
    var overlayView: View? = null
    private var windowManager: WindowManager? = null
    var inputText = ""

    init {
        // Below API 26, layoutParams stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach windows behind it.
            layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // getting full layout
                ViewGroup.LayoutParams.MATCH_PARENT, // getting full layout
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT // make sure for transparent background
            )
        }
        //set layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        overlayView = inflater?.inflate(R.layout.window_pin_lock, null)

        //Set Window
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }

    /**
     * Adds the overlay with an empty field and a fresh keypad whose keys go to PinKeyAction, styled
     * by the applied theme if there is one. Nothing happens below API 26 (layoutParams is null) or
     * while the overlay is already shown.
     */
    fun show() {
        val params = layoutParams ?: return
        val view = overlayView ?: return
        if (view.parent != null) return
        inputText = ""
        view.findViewById<EditText>(R.id.txtPassWindow).setText("")
        view.findViewById<TextView>(R.id.tvSetPinCodeWindow).setText(R.string.pin_lock)
        view.findViewById<View>(R.id.tvBackPinWindow).setOnClickListener(ViewClickListener(this, 4))
        val keys = LockScreenHelper.getKeypadItems()
        context.appliedTheme()?.let {
            LockScreenHelper.applyThemeStyle(
                view.findViewById<ConstraintLayout>(R.id.contentPinWindow),
                view.findViewById<TextView>(R.id.tvSetPinCodeWindow),
                view.findViewById<EditText>(R.id.txtPassWindow),
                view.findViewById<ImageView>(R.id.tvBackPinWindow),
                view.findViewById<ImageView>(R.id.imLockPinWindow),
                view.findViewById<ImageView>(R.id.imVSmallWindow),
                it, keys.size, keys, context
            )
        }
        // The listener is set before the adapter is attached, because each holder captures it.
        adapter = PinCodeAdapter(context).apply {
            dataModels = keys
            numberClickListener = PinKeyAction(this@PinLockOverlay)
        }
        view.findViewById<RecyclerView>(R.id.rvPinCodeWindow).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@PinLockOverlay.adapter
        }
        windowManager?.addView(view, params)
    }

    fun removeOverlay() {
        // removeView throws if the view is not attached. The exception is logged, so calling twice
        // is harmless.
        try {
            (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.removeView(overlayView)
            overlayView?.invalidate()
            (overlayView?.parent as? ViewGroup)?.removeAllViews()
        } catch (e: Exception) {
            Log.e("Error2", e.toString())
        }
    }
}

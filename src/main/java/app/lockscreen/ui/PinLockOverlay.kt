package app.lockscreen.ui

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.evretia.gartelor.applock.lockscreen.R

/**
 * The view is inflated once in init and never added here. removeOverlay only takes it away.
 */
class PinLockOverlay(private val context: Context, val onClose:() -> Unit ) {
    private var adapter: PinCodeAdapter? = null

    private var layoutParams: WindowManager.LayoutParams? = null
    private var overlayView: View? = null
    private var windowManager: WindowManager? = null
    private var inputText = ""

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

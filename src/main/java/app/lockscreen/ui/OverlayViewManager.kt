package app.lockscreen.ui

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.skyfishjy.library.RippleBackground
import com.evretia.gartelor.applock.lockscreen.R

class OverlayViewManager(private val context: Context) {
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var rippleBackground: RippleBackground? = null
    private var view: View? = null

    init {
        // Full-screen overlay parameters
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            val type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            layoutParams = WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT)
        }
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        view = layoutInflater?.inflate(R.layout.fragment_voice_unlock, null)
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        rippleBackground = RippleBackground(context)
    }

    fun scheduleRippleStart() {
        // findViewById returns null if the id is absent, and then the delayed start does nothing.
        rippleBackground = view?.findViewById(R.id.content3)
        // Posted to the main looper with a 100 ms delay, so the animation starts on the UI thread
        // whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed({
            rippleBackground?.startRippleAnimation()
        }, 100)
    }

    fun removeOverlay() {
        try {
            // Remove the view safely
            val systemService = context?.getSystemService(Context.WINDOW_SERVICE)
            val wm = systemService as? WindowManager
            // removeViewImmediate throws if the view is not attached. The catch then logs it and
            // the cleanup below is skipped.
            wm?.removeViewImmediate(view)

            // Clean up view resources
            view?.invalidate()
            val parent = view?.parent
            (parent as? ViewGroup)?.removeAllViews()
        } catch (e: Exception) {
            Log.e("Error2", e.toString())
        }
    }
}

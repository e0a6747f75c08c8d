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
import android.widget.TextView
import app.lockscreen.LockScreenHelper
import app.model.DataModelTheme
import com.skyfishjy.library.RippleBackground
import com.evretia.gartelor.applock.lockscreen.R

/**
 * The theme applied on the theme screens (theme_data.code_theme), or null while none is: a code
 * getThemeStyle does not list (-1 before any theme is applied) gives its all-zero theme.
 */
fun Context.appliedTheme(): DataModelTheme? {
    val code = getSharedPreferences("theme_data", Context.MODE_MULTI_PROCESS).getInt("code_theme", -1)
    return LockScreenHelper.getThemeStyle(code).takeIf { it.bg != 0 }
}

class OverlayViewManager(val context: Context) {
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var rippleBackground: RippleBackground? = null
    var view: View? = null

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

    /**
     * Adds the voice overlay with the applied theme's background and starts its ripple. Nothing
     * happens below API 26 (layoutParams is null) or while the overlay is already shown.
     */
    fun show() {
        val params = layoutParams ?: return
        if (view?.parent != null) return
        view?.findViewById<TextView>(R.id.tvTitle)?.setText(R.string.your_voice_your_key)
        context.appliedTheme()?.bg?.let { view?.setBackgroundResource(it) }
        windowManager?.addView(view, params)
        scheduleRippleStart()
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

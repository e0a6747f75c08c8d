package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.evretia.gartelor.applock.lockscreen.R

/**
 * Inflates the forgotten-password overlay and removes it again. The view is added elsewhere.
 */
class ForgetPasswordOverlay(context: Context, val onClose: () -> Unit) {
    var context: Context? = context
    var visibility: Int = -2
    var windowManager: WindowManager? = null
    var overlayView: View? = null
    var layoutParams: WindowManager.LayoutParams? = null

    init {
        // Below API 26 layoutParams stays null, because TYPE_APPLICATION_OVERLAY does not exist
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = WindowManager.LayoutParams(
                -1, -1,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 32, -3
            )
        }
        overlayView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)?.inflate(
                R.layout.window_forget_password,
                null
            )
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }

    fun removeOverlay() {
        // Removal errors, such as a view that was never attached, are logged instead of thrown.
        try {
            (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.removeView(
                overlayView
            )
            overlayView?.invalidate()
            (overlayView?.parent as? ViewGroup)?.removeAllViews()
        } catch (e: Exception) {
            Log.e("error2", e.toString())
        }
    }
}

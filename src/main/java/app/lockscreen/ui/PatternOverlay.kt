/*
 * Builds a full-screen pattern-lock window once at construction and adds it to the WindowManager
 * in show. Drawn patterns go to PatternInputCallback, which reads this object's context,
 * overlayView and onClose to tear the window down on a correct pattern. removeOverlay performs the
 * same removal from outside. The same inflated view is reused on every show.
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.PatternView

/**
 * Pattern lock overlay window
 */
class PatternOverlay(
    context: Context,
    val onClose: () -> Unit
) {
    var layoutParams: WindowManager.LayoutParams? = null
    var windowManager: WindowManager? = null
    var overlayView: View? = null
    var context: Context? = context

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // TYPE_APPLICATION_OVERLAY draws over other apps and needs the overlay permission.
            // FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind, though
            // MATCH_PARENT leaves no outside area.
            layoutParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT,
            )
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        overlayView = inflater?.inflate(R.layout.window_pattern_lock, null)
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }
    
    /**
     * Adds the overlay; a drawn pattern goes to PatternInputCallback, and the applied theme, if
     * any, sets the background, path colour and dot image. Nothing happens below API 26
     * (layoutParams is null) or while the overlay is already shown.
     */
    fun show() {
        val params = layoutParams ?: return
        val view = overlayView ?: return
        if (view.parent != null) return
        // The prompt is reset on each show because a wrong attempt overwrites this text on the
        // reused view.
        view.findViewById<TextView>(R.id.tvDescriptionPatternConfirmChangeWindow).setText(R.string.pattern_lock)
        val patternView = view.findViewById<PatternView>(R.id.patternViewWindow)
        // A fresh callback is attached on each show, and it reads the password_pattern preferences
        // through this overlay's context.
        patternView.setOnCheckPattern(
            PatternInputCallback(context?.getSharedPreferences("password_pattern", Context.MODE_MULTI_PROCESS), this)
        )
        val ctx = view.context
        ctx.appliedTheme()?.let { theme ->
            theme.bg?.let { view.setBackgroundResource(it) }
            theme.colorPath?.let { patternView.setColorPath(it) }
            theme.iconPattern?.let { ContextCompat.getDrawable(ctx, it)?.toBitmap()?.let(patternView::setImageRes) }
        }
        windowManager?.addView(view, params)
    }

    /**
     * Remove the overlay view
     */
    fun removeOverlay() {
        try {
            val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // removeView throws for a view that is not attached, so a repeated call only logs
            // through the catch.
            wm?.removeView(overlayView)
            overlayView?.invalidate()
            val vg = overlayView?.parent as? ViewGroup
            vg?.removeAllViews()
        } catch (e: Exception) {
            Log.e("Error2", e.toString())
        }
    }
}

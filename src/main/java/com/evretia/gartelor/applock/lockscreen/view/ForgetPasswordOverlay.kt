package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.lockscreen.ui.AnswerClickListener
import app.lockscreen.ui.ClickActionListener
import com.evretia.gartelor.applock.lockscreen.R

/**
 * The forgotten-password overlay: the security question is picked from a list and its answer
 * typed; the right pair removes it and calls onClose.
 */
class ForgetPasswordOverlay(context: Context, val onClose: () -> Unit) {
    var context: Context? = context
    var selectedIndex: Int = -2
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

    /**
     * Adds the overlay: the question text opens the question list (ClickActionListener), the
     * submit view checks the answer (AnswerClickListener) and the back view removes the overlay.
     * Nothing happens below API 26 (layoutParams is null) or while the overlay is already shown.
     */
    fun show() {
        val params = layoutParams ?: return
        val view = overlayView ?: return
        if (view.parent != null) return
        val questions = ArrayList(view.resources.getStringArray(R.array.questions).toList())
        view.findViewById<TextView>(R.id.tvQuestionWindow).setOnClickListener(ClickActionListener(2, questions, this))
        view.findViewById<View>(R.id.tvSubmitWindow).setOnClickListener(
            AnswerClickListener(2, this, context?.getSharedPreferences("answer_data", Context.MODE_MULTI_PROCESS))
        )
        view.findViewById<View>(R.id.tvBackForgetWindow).setOnClickListener { removeOverlay() }
        windowManager?.addView(view, params)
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

/*
 * Links the answer field's focus to keyboard handling on the security-question screen. Gaining
 * focus registers the given KeyboardLayoutListener on the root's view tree. Losing focus
 * unregisters it and asks the input method to hide the keyboard for the field's window.
 */
package app.lockscreen.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity

/**
 * While the answer field has focus, [layoutListener] watches the layout for the keyboard; on blur
 * it stops watching and hides the keyboard.
 */
class FocusKeyboardListener(
    private val activity: SecurityQuestionActivity,
    private val layoutListener: KeyboardLayoutListener
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val observer = activity.binding.root.viewTreeObserver
        if (hasFocus) {
            observer.addOnGlobalLayoutListener(layoutListener)
        } else {
            observer.removeOnGlobalLayoutListener(layoutListener)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}

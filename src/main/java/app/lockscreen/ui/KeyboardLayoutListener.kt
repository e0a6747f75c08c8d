/*
 * Runs on every global layout of the screen and compares the visible window frame with the root
 * view's height.
 */
package app.lockscreen.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity

/**
 * Hides the security-question screen's native-ad area while the soft keyboard is up, taken to be
 * when less than 85% of the screen's height is visible, and shows it again afterwards.
 */
class KeyboardLayoutListener(private val activity: SecurityQuestionActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val root = activity.binding.root
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // E.g. a 2000 px root gives a 1700 px limit: 1200 px visible counts as keyboard up, 1800
        // px does not.
        val keyboardUp = visible.height() < root.rootView.height * 0.85f
        activity.binding.relativeContent.visibility = if (keyboardUp) View.GONE else View.VISIBLE
    }
}

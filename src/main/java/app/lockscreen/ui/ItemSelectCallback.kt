/*
 * Handles a row picked in the question popup: the picked string becomes the text of the anchor
 * view, and its index is stored as the overlay's selectedIndex. The anchor view must be a
 * TextView.
 */
package app.lockscreen.ui

import android.view.View
import android.widget.TextView
import com.evretia.gartelor.applock.lockscreen.view.ForgetPasswordOverlay

class ItemSelectCallback(
    private val textView: View,
    private val selector: ForgetPasswordOverlay,
    private val items: ArrayList<String>?
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        (textView as TextView).text = items!![position]
        selector.selectedIndex = position
    }
}

package app.lockscreen.ui

import android.view.View
import android.widget.TextView
import com.evretia.gartelor.applock.lockscreen.view.ForgetPasswordOverlay
import kotlin.jvm.internal.Lambda

class ItemSelectCallback(
    private val textView: View,
    private val selector: ForgetPasswordOverlay,
    private val items: ArrayList<String>?
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val v = textView
        val s = selector
        val list = items
        (v as TextView).text = list!![position]
        // The index is stored so the overlay knows which entry was picked.
        s.selectedIndex = position
    }
}

/*
 * Serves as the callback for a finished pattern entry. Input of four or more characters goes to
 * ConfirmPatternChangeActivity as the "new_pattern" extra, and this screen finishes; shorter input
 * only shows a toast.
 */
package app.lockscreen.ui

import android.content.Intent
import android.widget.Toast
import com.evretia.gartelor.applock.lockscreen.view.ConfirmPatternChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity

class PatternInputHandler(private val activity: PatternCodeEstablishActivity) : (String) -> Unit {
    override fun invoke(input: String) {
        // Four spaces pass the length test but fail isNotBlank, so they are rejected.
        if (input.isNotBlank() && input.length >= 4) {
            val intent = Intent(activity, ConfirmPatternChangeActivity::class.java)
            intent.putExtra("new_pattern", input)
            activity.startActivity(intent)
            activity.finish()
        } else {
            Toast.makeText(activity, "please connect 4 points", Toast.LENGTH_SHORT).show()
        }
    }
}

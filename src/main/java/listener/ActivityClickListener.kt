/*
 * Maps a click to an action on the activity by kind.
 */
package listener

import android.app.Activity
import android.view.View

/**
 * The app's click dispatcher. Kind 1: the back button closes the activity.
 */
class ActivityClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Other kinds ignore the click.
        if (kind == 1) activity.finish()
    }
}

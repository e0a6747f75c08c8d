/*
 * Task completion listener that dismisses the given RatingDialog whether the task succeeded or
 * failed.
 */
package app.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DismissOnCompleteListener(val dialog: RatingDialog) : OnCompleteListener<Void?> {

    override fun onComplete(task: Task<Void?>) {
        dialog.dismiss()
    }
}

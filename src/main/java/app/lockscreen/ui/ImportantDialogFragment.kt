/*
 * Shows a dialog with a title and one action button, where the title is report_input filled with
 * the value saved under input in the Input_data preferences. onCreateView inflates the layout and
 * stores binding before onViewCreated reads it. onStart sizes the window to 85% of the screen
 * width with a transparent background. The button dismisses the dialog and then runs onDismiss if
 * the host has set it.
 */
package app.lockscreen.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ActionButtonsBinding
import com.evretia.gartelor.applock.lockscreen.R

class ImportantDialogFragment : DialogFragment() {
    var onDismiss: (() -> Unit)? = null
    lateinit var binding : ActionButtonsBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only outside touches are blocked here; isCancelable is left unchanged, so Back can still
        // cancel the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        return ActionButtonsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root  }

    override fun onStart() {
        super.onStart()
        // The width comes from the whole display in system resources, not from the host window;
        // for example, a screen 1080 px wide gives 918 px.
        val width = (Resources.getSystem().displayMetrics.run { Rect(0, 0, widthPixels, heightPixels) }.width() * 0.85f).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background stops the default dialog frame from drawing behind the
        // layout.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = context?.getSharedPreferences("Input_data", Context.MODE_MULTI_PROCESS)
        // If nothing is saved under input, the title is filled with an empty string.
        binding.titleText.text = getString(R.string.report_input, preferences?.getString("input", ""))

        binding.actionButton.setOnClickListener{
            // Dismissing with state loss avoids an IllegalStateException when the click arrives
            // after the host has saved its state.
            dismissAllowingStateLoss()
            onDismiss?.invoke()
        }
    }
}

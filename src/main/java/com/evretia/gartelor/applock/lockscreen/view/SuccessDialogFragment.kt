/*
 * Dialog with one title text and one action button. SuccessDialogLauncher builds it, sets the
 * message and action, and shows it without a tag. The message lives in the arguments, while the
 * action is rebuilt in onCreate from the host activity's type. onStart sizes the window to 85% of
 * the screen width on a transparent background, and the button runs the action and then dismisses.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.lockscreen.ui.PinEstablishDoneAction
import app.ui.binding.ActionButtonsBinding

class SuccessDialogFragment : DialogFragment() {
    private lateinit var binding: ActionButtonsBinding
    /** Kept in the arguments, so a dialog restored after rotation or process death shows it too. */
    var message: String
        get() = arguments?.getString("message").orEmpty()
        set(value) {
            // Replaces the whole arguments Bundle, so any other argument set earlier is dropped.
            arguments = Bundle().apply { putString("message", value) }
        }

    var onButtonClicked: (() -> Unit)? = null

    object SuccessDialogLauncher {
        fun show(fragmentManager: FragmentManager, title: String, onButtonClicked: () -> Unit) {

            SuccessDialogFragment().apply {
                this.message = title
                this.onButtonClicked = onButtonClicked
                show(fragmentManager, null)
            }
        }
    }

    /** A restored dialog has lost its action, so the one of the screen showing it is rebuilt. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onButtonClicked = onButtonClicked ?: when (val host = activity) {
            is ConfirmPatternChangeActivity -> ConfirmFinishAction(host)
            is PinCodeEstablishActivity -> PinEstablishDoneAction(host)
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only outside touches are blocked from cancelling, and back is not affected here.
        dialog?.setCanceledOnTouchOutside(false)
        binding = ActionButtonsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Resources.getSystem() gives the whole display's metrics, not the activity window's.
        val displayMetrics = Resources.getSystem().displayMetrics
        // For a display 1080 px wide, the dialog is 918 px wide.
        val width = (Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.85f).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener {
            // With a host of neither type the action is null, and the button only dismisses.
            onButtonClicked?.invoke()
            dismiss()
        }
        // Shows an empty string when no message argument exists.
        binding.titleText.text = message
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

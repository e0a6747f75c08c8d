/*
 * Base dialog fragment that builds its content from a view binding supplied by the subclass.
 * onCreateView calls inflateBinding and stores the result in binding, and only then calls the
 * setupViews hook, so subclasses can use binding there. onViewCreated later sizes the window and
 * turns off cancelling.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.evretia.gartelor.applock.lockscreen.R

abstract class BaseBindingDialogFragment<B : ViewBinding> : DialogFragment() {

    /**
     * Accessing binding before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme_transparent)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflateBinding(inflater, container)
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()
        // Width is 85% of the full device display width, e.g. 1080 px gives 918 px; height wraps
        // the content.
        val dialogWidth = screenWidth * (85f / 100)

        dialog?.window?.setLayout(
            dialogWidth.toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        isCancelable = false
    }

    open fun setupViews() {
    }
}

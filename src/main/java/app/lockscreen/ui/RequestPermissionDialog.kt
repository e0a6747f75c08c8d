/*
 * Shows a bottom sheet that asks for two permissions in a fixed order: drawing over other apps
 * first, then recording audio. onCreateView binds the layout by hand into binding. onViewCreated
 * sets up the window, wires the two buttons to the activity-result launchers and may host a native
 * ad. Every launcher result ends in updatePermissionState, which rereads both grants and enables
 * and highlights only the button for the next missing permission. binding must be set before any
 * launcher callback or the ad listener touches it, and onDismissAction runs when the sheet closes.
 */
package app.lockscreen.ui

import androidx.viewbinding.ViewBindings
import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.RequestPermissionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import app.lockscreen.AdState

class RequestPermissionDialog(private val context: MainActivity) :
    BottomSheetDialogFragment() {
    companion object {
        /**
         * 0 equals Activity.RESULT_CANCELED; overlayPermissionLauncher compares the returned
         * result code against it.
         */
        const val defaultCode = 0
    }

    /**
     * Defaults to doing nothing; onDismiss calls it after the base dismissal has run.
     */
    var onDismissAction: () -> Unit = {}

    /**
     * Assigned in onCreateView only when every required view exists; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RequestPermissionBinding

    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val resultCode = result.resultCode
        // The overlay settings screen returns RESULT_CANCELED even after a grant, so the grant
        // itself is read too.
        if (resultCode != defaultCode || Settings.canDrawOverlays(requireActivity())) {
            updatePermissionState()
        }
    }

    val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            if (isGranted) {
                // With both permissions granted, updatePermissionState changes nothing, so this
                // active styling is what stays on the recorder button.
                binding.btnRecorder.setBackgroundResource(R.drawable.bg_rounded_16dp_stroke_1dp_btn_active)
                binding.txtRecorder.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            }
            updatePermissionState()
        }

    // Register ActivityResultLauncher with custom callback
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
            // Rereads the grants on the main looper 500 ms after the result arrives, so the views
            // are updated on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                updatePermissionState()
            }, 500)
        })
    /** Opens the system overlay settings for this app while the overlay permission is missing. */
    fun checkAndRequestOverlay() {
        if (!Settings.canDrawOverlays(requireActivity())) {
            overlayPermissionLauncher.launch(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireActivity().packageName))
            )
        }
    }

    /**
     * Overlay is checked before RECORD_AUDIO: while overlay is missing, only the overlay button is
     * enabled and highlighted; once it is granted but audio is not, the roles swap. With both
     * granted, neither branch runs and the views keep their last state.
     */
    @SuppressLint("StringFormatInvalid")
    fun updatePermissionState() {
        if (!Settings.canDrawOverlays(requireActivity())) {
            binding.btnOverlay.setBackgroundResource(R.drawable.bg_button_ripple)
            binding.txtOverlay.setTextColor(Color.parseColor("#FFFFFF"))
            binding.ivContent.setImageResource(R.drawable.img_overlay)
            binding.btnRecorder.setBackgroundResource(R.drawable.bg_rounded_16dp_stroke_1dp)
            binding.txtRecorder.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_343434))
            binding.btnOverlay.isEnabled = true
            binding.btnRecorder.isEnabled = false
            // The prompt is the shared lead-in string followed by the name of the permission being
            // requested.
            binding.txtPermission.text = requireActivity().getString(R.string.you_can_select_screen_permission) + requireActivity().getString(R.string.screen_permissions)

        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.btnRecorder.setBackgroundResource(R.drawable.bg_button_ripple)
            binding.txtRecorder.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.ivContent.setImageResource(R.drawable.img_recorder_permission)
            binding.btnOverlay.setBackgroundResource(R.drawable.bg_rounded_16dp_stroke_1dp)
            binding.txtOverlay.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_343434))
            binding.btnOverlay.isEnabled = false
            binding.btnRecorder.isEnabled = true
            binding.txtPermission.text = requireActivity().getString(R.string.you_can_select_screen_permission) + requireActivity().getString(R.string.recorder)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_request_permission, container, false)

        // Every required child view must be present; otherwise the first missing id is reported
        var missingId = R.id.btnClose
        // missingId is set before each lookup, so leaving the block through return@run leaves it
        // naming the first absent view; for example, if btnClose and btnOverlay exist but
        // btnRecorder does not, the block exits with missingId = R.id.btnRecorder.
        run {
            // btnClose, layoutSwitch, llSwitchRecord, lytPermission, rlToolBar, switchRecord and
            // tvContent are only checked for presence; they are not stored in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.btnClose) as ImageView?) == null) return@run
            missingId = R.id.btnOverlay
            val btnOverlay = ViewBindings.findChildViewById(view, R.id.btnOverlay) as LinearLayout? ?: return@run
            missingId = R.id.btnRecorder
            val btnRecorder = ViewBindings.findChildViewById(view, R.id.btnRecorder) as LinearLayout? ?: return@run
            missingId = R.id.fr_native_ads
            val frNativeAds = ViewBindings.findChildViewById(view, R.id.fr_native_ads) as FrameLayout? ?: return@run
            missingId = R.id.ivContent
            val ivContent = ViewBindings.findChildViewById(view, R.id.ivContent) as ImageView? ?: return@run
            missingId = R.id.layoutSwitch
            if ((ViewBindings.findChildViewById(view, R.id.layoutSwitch) as LinearLayout?) == null) return@run
            missingId = R.id.llSwitchRecord
            if ((ViewBindings.findChildViewById(view, R.id.llSwitchRecord) as LinearLayout?) == null) return@run
            missingId = R.id.lytPermission
            if ((ViewBindings.findChildViewById(view, R.id.lytPermission) as HorizontalScrollView?) == null) return@run
            missingId = R.id.rl_native
            val rlNative = ViewBindings.findChildViewById(view, R.id.rl_native) as RelativeLayout? ?: return@run
            missingId = R.id.rlToolBar
            if ((ViewBindings.findChildViewById(view, R.id.rlToolBar) as RelativeLayout?) == null) return@run
            missingId = R.id.switchRecord
            if ((ViewBindings.findChildViewById(view, R.id.switchRecord) as ImageView?) == null) return@run
            missingId = R.id.tvContent
            if ((ViewBindings.findChildViewById(view, R.id.tvContent) as TextView?) == null) return@run
            missingId = R.id.txtOverlay
            val txtOverlay = ViewBindings.findChildViewById(view, R.id.txtOverlay) as TextView? ?: return@run
            missingId = R.id.txtPermission
            val txtPermission = ViewBindings.findChildViewById(view, R.id.txtPermission) as TextView? ?: return@run
            missingId = R.id.txtRecorder
            val txtRecorder = ViewBindings.findChildViewById(view, R.id.txtRecorder) as TextView? ?: return@run

            // The inflated root must be a ConstraintLayout, or this cast throws.
            binding = RequestPermissionBinding(
                view as ConstraintLayout,
                btnOverlay, btnRecorder, frNativeAds, ivContent, rlNative,
                txtOverlay, txtPermission, txtRecorder
            )
            // This return leaves onCreateView itself, so the throw below runs only after the block
            // has exited early.
            return binding.root
        }
        // The message uses the resource name of the first missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction()
    }

        @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window draws its own navigation bar background, coloured white using the
        // MainActivity passed to the constructor.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        dialog?.window?.setNavigationBarColor(ContextCompat.getColor(context,
            R.color.white
        ))
        dialog?.apply {
            window?.run {
                // The window spans the full width, takes its content's height and has a
                // transparent background. FLAG_LAYOUT_NO_LIMITS lets it extend past the screen
                // bounds.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }
        // Opens the sheet fully expanded. If the dialog is not a BottomSheetDialog, the safe cast
        // gives null and the state is left unchanged.
        val behavior: BottomSheetBehavior<*>? = (dialog as? BottomSheetDialog)?.behavior

        behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Hides the navigation bar in sticky immersive mode, so a swipe shows it only for a short
        // time.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Unlike checkAndRequestOverlay, this launches the overlay settings without checking the
        // grant first; the result comes back through overlayPermissionLauncher.
        binding.btnOverlay.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity?.packageName}")
            )
            overlayPermissionLauncher.launch(intent)
        }

        // RECORD_AUDIO is requested only when it is not granted; a tap after it has been granted
        // does nothing.
        binding.btnRecorder.setOnClickListener {

            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If not, request the permission
                audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        // n is called only when AdState.isLoadNativePermissionInApp is true and e.f(...).c()
        // returns true, with a SmallNativeAdListener bound to this dialog. Otherwise the container
        // is emptied and set to GONE, so it takes no space.
        if (AdState.isLoadNativePermissionInApp && com.nlbn.ads.util.e.f(requireActivity()).c()
        ) {

            v3.a_2.a() .n(
                    requireActivity(),
                    SmallNativeAdListener(this),
                    getString(R.string.native_all))

        } else {
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.setVisibility(View.GONE)

        }


        // Sets the first button states from the current grants; later refreshes come from the
        // launchers.
        updatePermissionState()
    }

}

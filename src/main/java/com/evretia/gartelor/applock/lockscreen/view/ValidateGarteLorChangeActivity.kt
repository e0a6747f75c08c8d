package com.evretia.gartelor.applock.lockscreen.view

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.nlbn.ads.util.e
import com.skyfishjy.library.RippleBackground
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.RippleLockBinding
import androidx.viewbinding.ViewBindings
import app.lockscreen.NetworkUtils
import app.lockscreen.base.BaseSettingsActivity
import qc.BannerConfig
import ra.RemoteConfig
import v3.AdManager
import app.lockscreen.AdState

/**
 * Asks the user to speak the current voice password. A match opens the next set-up, and a
 * mismatch shows a toast and waits for the next try; the third opens the security question.
 */
class ValidateGarteLorChangeActivity : BaseSettingsActivity<RippleLockBinding>() {
    var attempts: Int = 0
    lateinit var rippleBackground: RippleBackground
    var animator: ObjectAnimator? = null
    /** True while the recognizer last came back without a result; onResume then leaves it closed. */
    var cancelled = false
    /**
     * The launcher is registered as a property initialiser because registerForActivityResult must
     * be called before the activity is started.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val sharedPref = getSharedPreferences("Input_data", Context.MODE_MULTI_PROCESS)
            // The password is read on each result, where RecorderActivity stores it. With none
            // stored it is null, and no spoken String equals null, so nothing matches.
            val password = sharedPref.getString("input", null)
            // A cancelled or failed recognition counts no attempt and shows no toast; the screen
            // then waits for the mic button.
            cancelled = result.resultCode != RESULT_OK
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val phrases = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the top recognition candidate is compared, ignoring case as the lock screen
                // does, e.g. "open door" matches "Open door".
                val spokenPhrase = phrases!![0]
                if (spokenPhrase.equals(password, ignoreCase = true)) {
                    // -1 (opened from the change-lock list) sets a new voice lock; any other value
                    // goes on to the set-up to_fragment names.
                    if (targetFragment == -1) {
                        startActivity(
                            Intent(
                                this@ValidateGarteLorChangeActivity,
                                CreateGarteLorActivity::class.java
                            )
                        )
                    } else {
                        openLockSetup()
                    }
                    // finish() only schedules the close, so the cancel and hide lines after it
                    // still run.
                    finish()
                    animator?.cancel()
                    rippleBackground.visibility = View.GONE
                } else {
                    // The image hidden on failure is brought back to alpha 1 in onStop.
                    binding.imageIcon.alpha = 0f
                    animator?.cancel()
                    Toast.makeText(
                        this,
                        getString(R.string.password_incorrect),
                        Toast.LENGTH_SHORT
                    ).show()
                    attempts++
                    // After three wrong phrases fall back to the security question, as the PIN
                    // and pattern validators do.
                    if (attempts == 3) {
                        val intent = Intent(this, SecurityQuestionActivity::class.java)
                        intent.putExtra("key_lock", 0)
                        intent.putExtra("to_fragment", targetFragment)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }

    /**
     * Starts listening again 100 ms after each resume, so returning from the recognizer after a
     * wrong phrase reopens it; after a cancelled one it stays closed.
     */
    override fun onResume() {
        super.onResume()
        Log.e("dev", "resume")
        if (!cancelled) Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.imageSecond.performClick()
            },
            100
        )

    }

    /**
     * Both resets are posted 100 ms later and run after stop, leaving the ripple stopped and the
     * image visible for the next resume.
     */
    override fun onStop() {
        super.onStop()
        Log.e("dev", "onStop")
        Handler(Looper.getMainLooper()).postDelayed(
            {
                rippleBackground.stopRippleAnimation()
            },
            100
        )
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.imageIcon.alpha = 1f
            },
            100
        )
    }

    /**
     * imFake and tvSetGarteLorValidate are only checked for presence. The root cast happens only
     * after content is found.
     */
    override fun createBinding(): RippleLockBinding {
        val view = layoutInflater.inflate(R.layout.activity_validate_voice_lock_change, null, false)
        // Remembers the view that was looked up last, for the error message
        var id = R.id.animation_image_Validate
        val animationImage = ViewBindings.findChildViewById(view, R.id.animation_image_Validate) as ImageView?
        if (animationImage != null) {
            id = R.id.banner
            val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
            if (banner != null) {
                id = R.id.content
                val content = ViewBindings.findChildViewById(view, R.id.content) as RippleBackground?
                if (content != null) {
                    val root = view as ConstraintLayout
                    id = R.id.imBackValidate
                    val imBack = ViewBindings.findChildViewById(view, R.id.imBackValidate) as ImageView?
                    if (imBack != null) {
                        id = R.id.imFake
                        if (ViewBindings.findChildViewById(view, R.id.imFake) as ImageView? != null) {
                            id = R.id.imKaraValidate
                            val imKara = ViewBindings.findChildViewById(view, R.id.imKaraValidate) as ImageView?
                            if (imKara != null) {
                                id = R.id.shimmer
                                val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                                if (shimmer != null) {
                                    id = R.id.tvDescriptionValidate
                                    val tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescriptionValidate) as TextView?
                                    if (tvDescription != null) {
                                        id = R.id.tvSetGarteLorValidate
                                        if (ViewBindings.findChildViewById(view, R.id.tvSetGarteLorValidate) as TextView? != null) {
                                            id = R.id.view2A
                                            val view2A = ViewBindings.findChildViewById<View>(view, R.id.view2A)
                                            if (view2A != null) {
                                                return RippleLockBinding(
                                                    root, animationImage, banner, content, imBack, imKara,
                                                    shimmer, tvDescription, view2A
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first required view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The banner loads only when all three checks pass; otherwise its container is hidden.
     */
    override fun initViews() {
        if (e.f(this@ValidateGarteLorChangeActivity).c() && AdState.isLoadBanner &&
            NetworkUtils.isNetworkAvailable(this@ValidateGarteLorChangeActivity)
        ) {
            val config = BannerConfig()
            config.idAdUnit = getString(R.string.banner)
            config.requestNetwork = 2
            // The Long is truncated to Int, and the same value serves as fetch interval and reload
            // time.
            val fetchInterval = RemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
            config.fetchInterval = fetchInterval
            config.reloadTime = fetchInterval
            AdManager.getInstance().loadBanner(
                this,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                config
            )
        } else {
            binding.frameContainer.visibility = View.GONE
        }
    }

    override fun initListeners() {
        rippleBackground = RippleBackground(this@ValidateGarteLorChangeActivity)
        // From here on the ripple calls act on the layout's content view, the one shown on screen.
        rippleBackground =
            binding.rippleBackground

        // The posted click runs after this method returns, so the click listener set below is
        // already in place when it fires.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.imageSecond.performClick()
        }, 100)

        binding.imageSecond.setOnClickListener {
            rippleBackground.startRippleAnimation()
            binding.imageSecond.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Free-form model, so any phrase can be recognised, not just a fixed command set.
            val intent = android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Hãy nói gì đó và tôi sẽ nghe nó")
            // ActivityNotFoundException is thrown when no app handles ACTION_RECOGNIZE_SPEECH;
            // catching it keeps the tap from crashing the screen, stops the ripple and says so.
            try {
                intentLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                rippleBackground.stopRippleAnimation()
                Toast.makeText(this, getString(R.string.recognition_service), Toast.LENGTH_SHORT).show()
            }

        }
        // Back closes this screen directly, without checking the voice password.
        binding.imageFirst.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}

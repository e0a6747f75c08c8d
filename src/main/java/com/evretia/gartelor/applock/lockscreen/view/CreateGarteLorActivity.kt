/*
 * Shows a screen with a flipping icon over a ripple background, a banner slot, and two buttons.
 * One button returns to MainActivity, possibly through an interstitial first. The other opens
 * RecorderActivity. The animator and rippleBackground fields are shared by initViews, onStop and
 * onRestart. Each of these callbacks acts through a main-thread Handler 100 ms later: initViews
 * starts both animations, onStop pauses and stops them, and onRestart resumes them. createBinding
 * builds RippleLockBinding by hand from activity_create_voice_lock, looking up each child view by
 * id.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.AdState
import com.skyfishjy.library.RippleBackground
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.RippleLockBinding
import androidx.viewbinding.ViewBindings
import app.lockscreen.ui.CreateGarteLorAdListener
import app.lockscreen.NetworkUtils

class CreateGarteLorActivity : BaseSettingsActivity<RippleLockBinding>() {
    /**
     * This is assigned in initViews, and the runnables posted from onStop and onRestart read it.
     * Reading it before initViews has run would throw UninitializedPropertyAccessException.
     */
    lateinit var rippleBackground: RippleBackground
    /**
     * Stays null until the delayed runnable from initViews creates it. Because of the ?. calls,
     * pause and resume do nothing before then.
     */
    var animator: ObjectAnimator? = null
    override fun onStop() {
        super.onStop()

        // The pause and the ripple stop run as two separate posts, each 100 ms after onStop
        // returns.
        Handler(Looper.getMainLooper()).postDelayed({
            animator?.pause()
        }, 100)

        Handler(Looper.getMainLooper()).postDelayed({
            rippleBackground.stopRippleAnimation()
        }, 100)
    }

    /** Starts again what onStop paused and stopped, posted after those calls. */
    override fun onRestart() {
        super.onRestart()
        Handler(Looper.getMainLooper()).postDelayed({
            animator?.resume()
            rippleBackground.startRippleAnimation()
        }, 100)
    }

    /**
     * Same fail-fast lookup as the validate screen; the message names the first absent view.
     */
    override fun createBinding(): RippleLockBinding {
        // The layout is inflated with no parent and attachToRoot false, so the root view comes
        // back unattached.
        val view = layoutInflater.inflate(R.layout.activity_create_voice_lock, null, false)
        var id = R.id.animationImageCreate
        val animationImage = ViewBindings.findChildViewById(view, id) as ImageView?
        if (animationImage != null) {
            id = R.id.banner2
            val banner = ViewBindings.findChildViewById(view, id) as FrameLayout?
            if (banner != null) {
                id = R.id.content1Create
                val content = ViewBindings.findChildViewById(view, id) as RippleBackground?
                if (content != null) {
                    id = R.id.imBackCreate
                    val imBack = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (imBack != null) {
                        id = R.id.imKaraCreate
                        val imKara = ViewBindings.findChildViewById(view, id) as ImageView?
                        if (imKara != null) {
                            id = R.id.shimmer2
                            val shimmer = ViewBindings.findChildViewById<View>(view, id)
                            if (shimmer != null) {
                                id = R.id.tvDescriptionCreate
                                val tvDescription = ViewBindings.findChildViewById(view, id) as TextView?
                                if (tvDescription != null) {
                                    id = R.id.view2ACreate
                                    val view2A = ViewBindings.findChildViewById<View>(view, id)
                                    if (view2A != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root must be one or a ClassCastException follows. The
                                        // arguments must stay in the order of RippleLockBinding's
                                        // parameters.
                                        return RippleLockBinding(
                                            view as ConstraintLayout, animationImage, banner, content, imBack,
                                            imKara, shimmer, tvDescription, view2A
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initViews() {
        Handler(Looper.getMainLooper()).postDelayed({
            // Each 800 ms cycle turns the icon from 0 to 180 degrees about the Y axis. With
            // RESTART it then jumps back to 0, and INFINITE repeats this until it is paused.
            animator = ObjectAnimator.ofFloat(binding.imageIcon, "rotationY", 0f, 180f).apply {
                duration = 800  // thờigian quay (ms)
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
            animator?.start()
        }, 100)
        rippleBackground = RippleBackground(this)
        rippleBackground = binding.rippleBackground
        Handler(Looper.getMainLooper()).postDelayed({
            rippleBackground.startRippleAnimation()
        }, 100)
        binding.imageFirst.setOnClickListener {
            // The flag is cleared before any other check, so only one tap per setting of the flag
            // can try an interstitial. Later taps go straight to MainActivity.
            if (AdState.offerFinishInterstitial) {
                AdState.offerFinishInterstitial = false
                // Interstitial only after 15 seconds since the last one
                if (System.currentTimeMillis() - AdState.lastInterShownAt > 1000 * 15L && AdState.isLoadInterFinish && v3.a_2.a().k() && com.nlbn.ads.util.e.f(this).c()) {
                    // On this path the activity is neither finished nor navigated here. That is
                    // left to CreateGarteLorAdListener.
                    v3.a_2.a()
                        .l(
                            this,
                            getString(R.string.inter_finish),
                            CreateGarteLorAdListener(this),
                        )
                } else {
                    // Example: if the last interstitial was 10000 ms ago, 10000 > 15000 is false,
                    // so the user is sent on without an ad.
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        binding.imageSecond.setOnClickListener {
            // Opens RecorderActivity through the launcher below, whose result callback does
            // nothing.
            resultLauncher.launch(Intent(this, RecorderActivity::class.java))
        }
        // This screen's banner slot and shimmer use banner2 and shimmer2, the ids looked up in
        // createBinding.
        val adLayout : ViewGroup = binding.root.findViewById(R.id.banner2)
        if (com.nlbn.ads.util.e.f(this).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(this)) {
            val config = qc.c_2()
            config.a = getString(R.string.banner)
            config.b = 2
            val fetchInterval = ra.e.b().c("cb_fetch_interval").toInt()
            config.c = fetchInterval
            config.d = fetchInterval
            v3.a_2.a().m(this, adLayout, binding.root.findViewById(R.id.shimmer2), config)
        } else {
            binding.frameContainer.visibility = View.GONE
        }
    }

    /**
     * Created as a property initializer so that registration happens while the activity is being
     * constructed, before it reaches STARTED, as registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { _: ActivityResult ->
        }
}

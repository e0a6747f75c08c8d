package com.evretia.gartelor.applock.lockscreen.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.lockscreen.base.BaseSettingsActivity
import com.facebook.shimmer.a_2
import com.skyfishjy.library.RippleBackground
import com.evretia.gartelor.applock.lockscreen.R
import databinding.CreateVoiceLockBinding
import app.lockscreen.ui.CreateGarteLorAdListener
import utils.ConnectivityChecker

class CreateGarteLorActivity : BaseSettingsActivity<CreateVoiceLockBinding>() {
    lateinit var rippleBackground: RippleBackground
    private var animator: ObjectAnimator? = null
    /**
     * Each call is posted 100 ms late, matching the delayed start in initViews.
     */
    override fun onStop() {
        super.onStop()

        Handler(Looper.getMainLooper()).postDelayed({
            // Null-safe because the animator is created only after its own 100 ms delay. Stopping
            // sooner leaves nothing to pause.
            animator?.pause()
        }, 100)

        Handler(Looper.getMainLooper()).postDelayed({
            // The lateinit field is assigned synchronously in initViews, so it is set before any
            // stop.
            rippleBackground.stopRippleAnimation()
        }, 100)
    }

    override fun createBinding(): CreateVoiceLockBinding = CreateVoiceLockBinding.inflate(layoutInflater)

    override fun initViews() {
        Handler(Looper.getMainLooper()).postDelayed({
            // One loop turns 0 to 180 degrees in 800 ms, then RESTART snaps back to 0. The result
            // is a repeating half-flip, not a full spin.
            animator = ObjectAnimator.ofFloat(binding.animationImageCreate, "rotationY", 0f, 180f).apply {
                duration = 800  // thờigian quay (ms)
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
            animator?.start()
        }, 100)
        rippleBackground = RippleBackground(this)
        rippleBackground = binding.content1Create
        Handler(Looper.getMainLooper()).postDelayed({
            rippleBackground.startRippleAnimation()
        }, 100)
        binding.imBackCreate.setOnClickListener {
            if (a_2.H) {
                // The flag is cleared before any other check. Only the first back tap while it is
                // set can reach the interstitial; later taps go straight to MainActivity.
                a_2.H = false
                // Interstitial only after 15 seconds since the last one
                if (System.currentTimeMillis() - a_2.G > 1000 * 15L && a_2.u && v3.a_2.a().k() && com.nlbn.ads.util.e.f(this).c()) {
                    v3.a_2.a()
                        .l(
                            this,
                            getString(R.string.inter_finish),
                            CreateGarteLorAdListener(this),
                        )
                } else {
                    // Both non-ad paths open MainActivity and close this screen.
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        binding.imKaraCreate.setOnClickListener {
            resultLauncher.launch(Intent(this, RecorderActivity::class.java))
        }
        val adLayout : ViewGroup = binding.root.findViewById(R.id.banner2)
        if (com.nlbn.ads.util.e.f(this).c() && a_2.b && ConnectivityChecker.isInternetAvailable(this)) {
            val config = qc.c_2()
            config.a = getString(R.string.banner)
            config.b = 2
            val fetchInterval = ra.e.b().c("cb_fetch_interval").toInt()
            config.c = fetchInterval
            config.d = fetchInterval
            v3.a_2.a().m(this, adLayout, binding.root.findViewById(R.id.shimmer2), config)
        } else {
            binding.banner2.visibility = View.GONE
        }
    }

    /**
     * Registered in a property initializer so registration happens before the activity is started.
     * The result is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { _: ActivityResult ->
        }
}

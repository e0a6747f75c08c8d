/*
 * Lets the user confirm a pattern handed over by the previous screen by drawing it again, and
 * saves it only on an exact match. onCreate stores the "new_pattern" extra in newPattern. The
 * check listener set up in initViews reads newPattern only when a pattern is drawn, so it sees the
 * value stored after super.onCreate. On a match, two flags go into the "password_pattern"
 * preferences and a success dialog opens. On a mismatch, the title changes to an error message,
 * and blank input is ignored.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.PatternLockBinding
import app.lockscreen.ui.FinishClickListener
import app.lockscreen.NetworkUtils
import app.lockscreen.LockScreenHelper

class ConfirmPatternChangeActivity : BaseSettingsActivity<PatternLockBinding>() {
    /**
     * Null when the intent has no "new_pattern" extra. In that case every non-blank drawing fails
     * the equality check and shows the wrong-pattern text.
     */
    private var newPattern: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newPattern = intent?.getStringExtra("new_pattern")
    }

    override fun createBinding(): PatternLockBinding = PatternLockBinding.inflate(layoutInflater)

    override fun initViews() {
        LockScreenHelper.setupLockBackground(
            binding.imageFirst,
            binding.titleText,
            binding.patternView,
            binding.contentLayout,
            this,
            binding.imageSecond
        )
        val adLayout: ViewGroup = binding.root.findViewById(R.id.banner)
        // A banner loads only when all three checks pass. Otherwise the whole frameContainer is
        // hidden, so no empty banner slot is left.
        if (com.nlbn.ads.util.e.f(this).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(this)) {
            val config = qc.c_2()
            config.a = getString(R.string.banner)
            config.b = 2
            // The value read under "cb_fetch_interval" is converted with toInt and given to both c
            // and d.
            val fetchInterval = ra.e.b().c("cb_fetch_interval").toInt()
            config.c = fetchInterval
            config.d = fetchInterval
            v3.a_2.a().m(this, adLayout, binding.root.findViewById(R.id.shimmer), config)
        } else {
            binding.frameContainer.visibility = View.GONE
        }

        val prefs = getSharedPreferences("password_pattern", MODE_MULTI_PROCESS)

        binding.titleText.text = getString(R.string.verify_your_new_pattern)

        binding.patternView.setOnCheckPattern { enteredLock ->
            if (enteredLock.isNotBlank()) {
                // This is an exact string comparison, so the pattern must be drawn in the same
                // order as the first time to match.
                if (enteredLock == newPattern) {
                    val setupEditor = prefs.edit()
                    setupEditor.putBoolean("setup_pattern_lock", true)
                    // commit writes synchronously. The setup flag is therefore stored before the
                    // pattern itself, and both are on disk before the success dialog is shown.
                    setupEditor.commit()
                    val patternEditor = prefs.edit()
                    patternEditor.putString("input_pattern", enteredLock)
                    patternEditor.commit()

                    SuccessDialogFragment.SuccessDialogLauncher.show(
                        supportFragmentManager,
                        getString(R.string.pattern_lock_changed_successfully),
                        ConfirmFinishAction(
                            this
                        ),
                    )
                } else {
                    binding.titleText.text = getString(R.string.wrong_pattern_code)
                }
            }
        }

        binding.imageLock.setOnClickListener(FinishClickListener(this, 0))
    }
}

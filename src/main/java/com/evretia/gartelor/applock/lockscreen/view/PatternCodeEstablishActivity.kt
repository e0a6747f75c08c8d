/*
 * Screen for drawing a new pattern: it prepares the lock background through LockScreenHelper, sets
 * a prompt, and passes pattern checks to PatternInputHandler. The lock image routes clicks to
 * ActivityClickListener. A banner is requested with a config built from string resources and
 * remote config when three conditions hold; otherwise its whole container is hidden.
 */
package com.evretia.gartelor.applock.lockscreen.view

import listener.ActivityClickListener
import android.view.View
import android.view.ViewGroup

import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R

import ads.AdCallback
import banner.BannerConfig
import app.lockscreen.base.BaseSettingsActivity
import app.ui.binding.PatternLockBinding
import remoteconfig.RemoteConfig
import app.lockscreen.ui.PatternInputHandler
import app.lockscreen.NetworkUtils
import app.lockscreen.LockScreenHelper

class PatternCodeEstablishActivity : BaseSettingsActivity<PatternLockBinding>() {

    override fun createBinding(): PatternLockBinding {
        return PatternLockBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        LockScreenHelper.setupLockBackground(
            binding.imageFirst,
            binding.titleText,
            binding.patternView,
            binding.contentLayout,
            this,
            binding.imageSecond
        )
        // Set after the helper call, so if the helper also writes this title, this text wins.
        binding.titleText.text = getString(R.string.draw_new_your_pattern_to_change)
        binding.patternView.setOnCheckPattern(PatternInputHandler(this))
        binding.imageLock.setOnClickListener(
            ActivityClickListener(
                this, 1
            )
        )

        // Checks run left to right and stop at the first false, so the network check runs only
        // when the first two pass.
        if (e.f(this).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(this)) {
            val bannerConfig = BannerConfig()
            bannerConfig.adUnitId = getString(R.string.banner)
            // The type value 2 is passed as it stands.
            bannerConfig.bannerType = 2
            // Both intervals come from the same remote value
            val fetchInterval = RemoteConfig.getInstance().getNumber("cb_fetch_interval").toInt()
            bannerConfig.fetchInterval = fetchInterval
            bannerConfig.reloadInterval = fetchInterval
            AdCallback.getInstance().m(
                this,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                bannerConfig
            )
        } else {
            // Hiding the container, not just leaving it empty, removes the banner's space from the
            // layout.
            binding.frameContainer.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}

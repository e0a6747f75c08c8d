/*
 * Shows the timer lock setting as a selected or unselected image that mirrors the check_timer_pin
 * flag, together with a collapsible banner and a back-press interstitial. initViews opens three
 * multi-process preference files and wires two image clicks. onResume then redraws the flag image
 * through updateTimerSwitch, which reads the timerPrefs set in initViews. The binding is built
 * from activity_change_timer_lock, and a missing required child ends in a NullPointerException
 * that names it.
 */
package com.evretia.gartelor.applock.lockscreen.view

import ads.AdManager
import adsconfig.BannerConfig
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lockscreen.base.BaseSettingsActivity
import callback.AdLoadCallback
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.ItemHeaderBinding
import remote.RemoteSettings
import app.lockscreen.ui.SettingsClickListener
import app.lockscreen.NetworkUtils
import androidx.viewbinding.ViewBindings

class ChangeTimerLockActivity : BaseSettingsActivity<ItemHeaderBinding>() {

    /**
     * ivLock, lyt2, lyt3 and shimmer must exist, but only banner, swSetTimeClock, tvBackTimer and
     * tvSetTimer reach the binding.
     */
    override fun createBinding(): ItemHeaderBinding {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast below.
        val view = layoutInflater.inflate(R.layout.activity_change_timer_lock, null, false)
        // Each required child is looked up in turn; the id last tried names the missing one
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            missingId = R.id.ivLock
            if ((ViewBindings.findChildViewById(view, R.id.ivLock) as ImageView?) != null) {
                missingId = R.id.lyt2
                if ((ViewBindings.findChildViewById(view, R.id.lyt2) as LinearLayout?) != null) {
                    missingId = R.id.lyt3
                    if ((ViewBindings.findChildViewById(view, R.id.lyt3) as LinearLayout?) != null) {
                        missingId = R.id.shimmer
                        val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                        if (shimmer != null) {
                            missingId = R.id.swSetTimeClock
                            val swSetTimeClock = ViewBindings.findChildViewById(view, R.id.swSetTimeClock) as ImageView?
                            if (swSetTimeClock != null) {
                                missingId = R.id.tvBackTimer
                                val tvBackTimer = ViewBindings.findChildViewById(view, R.id.tvBackTimer) as ImageView?
                                if (tvBackTimer != null) {
                                    missingId = R.id.tvSetTimer
                                    val tvSetTimer = ViewBindings.findChildViewById(view, R.id.tvSetTimer) as TextView?
                                    if (tvSetTimer != null) {
                                        return ItemHeaderBinding(
                                            view as ConstraintLayout,
                                            banner,
                                            swSetTimeClock,
                                            tvBackTimer,
                                            tvSetTimer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {

        // Each call returns the named file's preferences with MODE_MULTI_PROCESS and stores them
        // in the field, replacing any earlier value.
        timerPrefs = getSharedPreferences(
            "time_pin",
            MODE_MULTI_PROCESS
        )

        inputPrefs = getSharedPreferences(
            "Input_data",
            MODE_MULTI_PROCESS
        )

        pinPrefs = getSharedPreferences(
            "Input_data_pin_lock",
            MODE_MULTI_PROCESS
        )

        // imageFirst is also the image whose drawable updateTimerSwitch sets from check_timer_pin.
        binding.imageFirst.setOnClickListener(SettingsClickListener(this, 0))
        binding.imageSecond.setOnClickListener(NavigationClickListener(this, 2))

        // The banner shows only when all three checks pass; otherwise the frame is removed from
        // layout.
        val showBanner = e.f(this@ChangeTimerLockActivity).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(
            this@ChangeTimerLockActivity
        )
        if (showBanner) {
            val collapsibleBannerData = BannerConfig().apply {
                adUnit = getString(R.string.banner)
                collapsiblePosition = 2
                repeatInterval = RemoteSettings.getInstance().getNumber("cb_fetch_interval").toInt()
                refreshTime = repeatInterval
            }

            AdManager.getInstance().loadBanner(
                this@ChangeTimerLockActivity,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                collapsibleBannerData
            )
        } else {
            binding.frameContainer.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // AdState.lastInterShownAt holds the time written when an interstitial from here is shown.
        // Another waits at least 15000 ms (15 s).
        if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000L && AdState.isLoadInterBackHome && AdManager.getInstance().canShowInterstitial() && e.f(
                this@ChangeTimerLockActivity
            ).c()
        ) {
            AdManager.getInstance().showInterstitial(
                this@ChangeTimerLockActivity,
                getString(R.string.inter_back_home),
                object : AdLoadCallback() {
                    override fun onAdShown() {
                        AdState.lastInterShownAt = System.currentTimeMillis()
                    }

                    override fun onAdClosed() {
                        finish()
                    }
                }
            )
        } else {
            // Reached when any check fails, for example when the previous interstitial was shown
            // 10000 ms ago, under the 15000 ms gap.
            super.onBackPressed()
        }
    }

    /**
     * Redraws the image on every return to the screen, so a flag changed elsewhere shows up
     * without rebuilding the views.
     */
    override fun onResume() {
        super.onResume()
        updateTimerSwitch()
    }

    fun updateTimerSwitch() {
        // == true turns a null timerPrefs into false, so the image falls back to unselected.
        // timerPrefs is assigned in initViews, so a correct image depends on initViews having run
        // first.
        val checkDefaultPin = timerPrefs?.getBoolean("check_timer_pin", false) == true

        // For example, check_timer_pin stored as true gives ic_selected; false or absent gives
        // ic_unselected.
        val imageRes = if (checkDefaultPin) R.drawable.ic_selected else R.drawable.ic_unselected
        binding.imageFirst.setImageResource(imageRes)
    }
}

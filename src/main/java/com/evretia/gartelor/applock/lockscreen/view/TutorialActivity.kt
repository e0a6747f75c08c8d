/*
 * Runs a four-page onboarding pager that can show a native ad under each page, and keeps a
 * separate native ad preloaded in AdState.nativeHome. createBinding builds OnboardingBinding by
 * hand. initViews first starts the preload, then fills the per-page ad texts, opens two preference
 * files, and wires the pager, dots indicator and page-change callback. On each page change,
 * showNativeAd uses page-specific AdState flags to decide whether to request an ad, and
 * nativeAdLoading prevents overlapping requests. NavigateAfterAdCallback picks the next screen
 * from the preferences opened in initViews once an ad closes, so initViews must have run before it
 * fires.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ads.AdManagerCallback
import app.lockscreen.base.BaseSettingsActivity
import app.ui.binding.OnboardingBinding
import callback.AdLoadCallback
import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.e
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.evretia.gartelor.applock.lockscreen.R
import data.LockOption
import app.lockscreen.NetworkUtils
import app.lockscreen.ui.ClickDispatcher
import app.lockscreen.ui.IntroAdapter
import app.lockscreen.ui.TutorialAdListener
import app.lockscreen.ui.ZoomPageTransformer

class TutorialActivity : BaseSettingsActivity<ViewBinding>() {

    /**
     * Set to true when showNativeAd starts a request; while it is true, later page changes start
     * no new request. Nothing in this file sets it back to false.
     */
    var nativeAdLoading: Boolean = false

    /**
     * Holds the answer_data preferences, assigned in initViews; NavigateAfterAdCallback reads the
     * answer key from it.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Holds the on_boarding preferences, assigned in initViews; NavigateAfterAdCallback reads
     * first_permission from it.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Filled in initViews with four strings and indexed by page position in showNativeAd.
     * Positions 0 to 3 match the four pager items; a position of 4 or more would throw
     * IndexOutOfBoundsException.
     */
    private val introTexts: MutableList<String> = mutableListOf()
    private val pagerAdapter = IntroAdapter()

    companion object {

        // The ad container is made visible first and hidden again only when a check fails. For
        // example, on a page whose flag is false, rlNative ends up GONE. With all checks passing
        // but a request already pending, it stays VISIBLE and no second request starts.
        private fun showNativeAd(activity: TutorialActivity, position: Int, enabled: Boolean) {
            // createBinding always returns an OnboardingBinding, so this cast holds.
            val binding = activity.binding as OnboardingBinding
            binding.rlNative.visibility = View.VISIBLE

            if (NetworkUtils.isNetworkAvailable(activity) && e.f(activity).c() && enabled) {
                if (!activity.nativeAdLoading) {
                    activity.nativeAdLoading = true
                    // The request carries the intro text for the current page.
                    AdManagerCallback.instance().n(activity, TutorialAdListener(activity), activity.introTexts[position])
                }
            } else {
                binding.rlNative.visibility = View.GONE
            }
        }

    }

    /**
     * Looks up btnNext, dots_indicator, fr_native_ads, rl_native and view_pager in that order, and
     * throws on the first missing one, naming it through missingId. Every view looked up here goes
     * into the binding.
     */
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_onboard, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btnNext
        val nextButton = ViewBindings.findChildViewById<TextView>(root, R.id.btnNext)
        if (nextButton != null) {
            // The root is cast only after btnNext is found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            val rootLayout = root as ConstraintLayout
            missingId = R.id.dots_indicator
            val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(root, R.id.dots_indicator)
            if (dotsIndicator != null) {
                missingId = R.id.fr_native_ads
                val frameContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fr_native_ads)
                if (frameContainer != null) {
                    missingId = R.id.rl_native
                    val rlNative = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rl_native)
                    if (rlNative != null) {
                        missingId = R.id.view_pager
                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.view_pager)
                        if (viewPager != null) {
                            return OnboardingBinding(
                                rootLayout,
                                nextButton,
                                dotsIndicator,
                                frameContainer,
                                rlNative,
                                viewPager
                            )
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // Started first in setup; it uses neither introTexts nor the preferences.
        preloadNativeAd()

        introTexts.apply {
            add(getString(R.string.native_intro1))
            add(getString(R.string.native_intro2))
            add(getString(R.string.native_intro3))
            add(getString(R.string.native_intro4))
        }
        // NavigateAfterAdCallback reads both lateinit fields, so it must not run before these
        // assignments.
        sharedPreferences = getSharedPreferences("answer_data", MODE_MULTI_PROCESS)
        prefs = getSharedPreferences("on_boarding", MODE_MULTI_PROCESS)

        val binding1 = binding as OnboardingBinding
        binding1.viewPager.setPageTransformer(ZoomPageTransformer())
        pagerAdapter.items =
            arrayListOf(
                LockOption(
                    R.drawable.img_intro_1,
                    getString(R.string.your_voice_your_key),
                    getString(R.string.unlock_with_your_voice_effortless_and_secure)),

                LockOption(
                    R.drawable.img_intro_2_full_ads,
                    getString(R.string.unlock_with_real_time),
                    getString(R.string.stay_in_sync_with_the_present_unlock_effortlessly)
                ),
                LockOption(
                    R.drawable.img_intro_3,
                    getString(R.string.lock_screen_themes),
                    getString(R.string.transform_your_lock_screen_and_reflect_your_personality)),

                LockOption(
                    R.drawable.img_intro_4_full_ads,
                    getString(R.string.safe_secure),
                    getString(R.string.content_intro_4)
                )
            )

        binding1.viewPager.adapter = pagerAdapter
        binding1.dotsIndicator.setViewPager2(binding1.viewPager)
        binding1.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions 0 and 2 depend only on their AdState flag. Position 1 and any index
                // from 3 up also require AdManagerCallback.instance().k(). The last page, position
                // 3, falls into the else branch.
                when (position) {
                    0 -> {
                        showNativeAd(this@TutorialActivity, position, AdState.isLoadNativeIntro1)
                    }
                    1 -> {
                        showNativeAd(this@TutorialActivity, position, AdState.isLoadNativeIntro2 && AdManagerCallback.instance().k())
                    }
                    2 -> {
                        showNativeAd(this@TutorialActivity, position, AdState.isLoadNativeIntro3)
                    }
                    else -> {
                        showNativeAd(this@TutorialActivity, position, AdState.isLoadNativeIntro4 && AdManagerCallback.instance().k())
                    }
                }
            }
        })
    }

    /**
     * The binding is cast again here because this class types binding as plain ViewBinding.
     */
    override fun initListeners() {
        (binding as OnboardingBinding).nextButton.setOnClickListener(ClickDispatcher(this, 1))
    }


    /**
     * All five checks must pass before a request is made; the ad unit id comes from
     * R.string.native_home.
     */
    private fun preloadNativeAd() {
        // Preloading stops early if AdState.nativeHome already holds an ad, so at most one
        // preloaded ad is kept.
        if (!AdManagerCallback.instance().k() || !AdState.isLoadNativeHome || AdState.nativeHome != null || !NetworkUtils.isNetworkAvailable(
                this
            ) || !e.f(this).c()
        ) return
        AdManagerCallback.instance()
            .n(this, object : AdManagerCallback {
                override fun onAdImpression() {
                    // After an impression the stored ad is cleared and a new request starts, so
                    // AdState.nativeHome is refilled after each use. The repeat happens through the
                    // callback, not by nesting calls.
                    AdState.nativeHome = null
                    // The call re-runs every check, so the refill stops once a flag, the network
                    // check or the other ad checks fail.
                    this@TutorialActivity.preloadNativeAd()
                    Log.d("dncAds", "onAdImpression: preload native Home ")
                }

                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    // While this holds an ad, later preloadNativeAd calls return early until an
                    // impression clears it.
                    AdState.nativeHome = nativeAd
                }

                // A failure leaves AdState.nativeHome unchanged. With it still null, the next
                // preloadNativeAd call tries again.
                override fun onAdFailed() {
                }
            }, getString(R.string.native_home))
    }


    /**
     * Picks the next screen after an ad closes. It goes to PermissionActivity while
     * first_permission is false or absent, then to SecurityQuestionActivity while no answer is
     * stored, and otherwise to MainActivity. Each branch finishes this activity. For example,
     * first_permission true with an empty stored answer goes to SecurityQuestionActivity.
     */
    class NavigateAfterAdCallback(private val activity: TutorialActivity) : AdLoadCallback() {
        override fun onAdClosed() {
            if (!activity.prefs.getBoolean("first_permission", false)) {
                activity.startActivity(Intent(activity, PermissionActivity::class.java))
                activity.finish()
            } else {
                // With the empty default, a missing key and a stored empty string take the same
                // branch; isNullOrEmpty also covers the nullable return type.
                val answer = activity.sharedPreferences.getString("answer", "")
                if (answer.isNullOrEmpty()) {
                    activity.startActivity(Intent(activity, SecurityQuestionActivity::class.java))
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }

}

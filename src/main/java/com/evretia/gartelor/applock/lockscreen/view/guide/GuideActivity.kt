/*
 * Runs a three-page illustrated guide with a dot indicator, a Next button and an optional native
 * ad slot. createBinding builds the binding from hand-checked child views, initViews fills the
 * pager and decides on the ad slot, and initListeners keeps the button label and page position in
 * step. A back press may go through an interstitial that needs more than 15 seconds since
 * AdState.lastInterShownAt. loadNativeAd runs from initViews when AdState.isLoadNativeGuide is
 * set, and on every resume after a stop regardless of that flag.
 */
package com.evretia.gartelor.applock.lockscreen.view.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.ActivityGuideBinding
import app.lockscreen.LockScreenSupport
import app.lockscreen.base.BaseSettingsActivity
import v3.AdsManager
import app.lockscreen.AdState

class GuideActivity : BaseSettingsActivity<ActivityGuideBinding>() {

    companion object {
        const val START_PAGE = 0
    }

    val pagerAdapter = GuidePagerAdapter()

    /**
     * Views are looked up in turn, and the first missing one ends the chain with id still holding
     * its ID, so the exception names it; a layout without indicator reports R.id.indicator.
     * tvAbout must exist but is not kept in the binding, and a root that is not a ConstraintLayout
     * fails the cast.
     */
    override fun createBinding(): ActivityGuideBinding {
        val view = layoutInflater.inflate(R.layout.activity_guide, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.btnNext
        val btnNext = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnNext != null) {
            id = R.id.fr_native_ads
            val frNativeAds = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (frNativeAds != null) {
                id = R.id.indicator
                val indicator = ViewBindings.findChildViewById<DotsIndicator>(view, id)
                if (indicator != null) {
                    id = R.id.tvAbout
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.tvBackAbout
                        val tvBackAbout = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (tvBackAbout != null) {
                            id = R.id.viewPager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                            if (viewPager != null) {
                                return ActivityGuideBinding(
                                    view as ConstraintLayout,
                                    btnNext,
                                    frNativeAds,
                                    indicator,
                                    tvBackAbout,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // One pair of drawable ID and description per page; the three entries fill positions 0 to
        // 2, and the listeners treat 2 as the last page.
        val items = ArrayList<Pair<Int, String>>()

        items.add(R.drawable.img_guide_1 to getString(R.string.desc_guide_1))
        items.add(R.drawable.img_guide_2 to getString(R.string.desc_guide_2))
        items.add(R.drawable.img_guide_3 to getString(R.string.desc_guide_3))

        pagerAdapter.items = items
        binding.viewPager.adapter = pagerAdapter

        binding.indicator.setViewPager2(binding.viewPager)

        // When the flag is off, the slot is emptied and set to GONE so it takes no layout space.
        if (AdState.isLoadNativeGuide) {
            loadNativeAd()
        } else {
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.visibility = View.GONE
        }

    }

    override fun initListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The literal 2 here and in the click listener assumes exactly three pages, so
            // changing the item count means changing both.
            override fun onPageSelected(position: Int) {
                binding.btnNext.text =
                    if(position == 2) getString(R.string.back_to_home) else getString(
                        R.string.next)
            }
        })

        binding.tvBackAbout.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener {
            if (binding.viewPager.currentItem == 2) {
                finish()
                return@setOnClickListener
            }
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    // ================= BACK =================
    override fun onBackPressed() {
        // All four checks must pass, and the time check is strict: with an ad shown at 100000 ms,
        // a back press at 115000 ms still falls through to normal back handling.
        val canShowAd =
            System.currentTimeMillis() - AdState.lastInterShownAt > 15000 &&
                    AdState.isLoadInterBackHome &&
                    AdsManager.instance().k() &&
                    com.nlbn.ads.util.e.f(this).c()

        if (!canShowAd) {
            super.onBackPressed()
            return
        }

        // super.onBackPressed is not called on this path; the screen closes from
        // BackAdCallback.onAdClosed.
        AdsManager.instance().l(
            this,
            getString(R.string.inter_back_home),
            BackAdCallback(this)
        )
    }

    // ================= NATIVE =================
    fun loadNativeAd() {

        // 1️⃣ Nếu đã preload → dùng lại
        if (AdState.nativeAll != null) {

            // Reuse path: the preloaded AdState.nativeAll is bound into a new view whose layout
            // follows the result of k(), the same choice onNativeAdLoaded makes.
            val adView = if (AdsManager.instance().k()) {
                LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
            } else {
                LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
            }

            // Clearing first keeps repeated calls, such as the one from onResume, from stacking ad
            // views in the slot.
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.addView(adView)

            AdsManager.instance()
                .o(AdState.nativeAll!!, adView)

            return
        }

        // 2️⃣ Điều kiện hiển thị
        val canShow =
            LockScreenSupport.isSupported(this) &&
                    com.nlbn.ads.util.e.f(this).c()

        // With no preloaded ad and either check failing, the slot is hidden and no ad is
        // requested.
        if (!canShow) {
            binding.frNativeAds.visibility = View.GONE
            binding.frNativeAds.removeAllViews()
            return
        }

        // 3️⃣ Load ad mới
        AdsManager.instance().n(
            this,
            object : AdsManager() {
                // Runs when a new ad arrives for the native_all unit; it is bound to this screen
                // only and is not stored in AdState.nativeAll.
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    val adView = if (AdsManager.instance().k()) {
                        LayoutInflater.from(this@GuideActivity)
                            .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                    } else {
                        LayoutInflater.from(this@GuideActivity)
                            .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                    }

                    binding.frNativeAds.removeAllViews()
                    binding.frNativeAds.addView(adView)

                    AdsManager.instance()
                        .o(nativeAd, adView)
                }

                override fun onAdFailed() {
                    binding.frNativeAds.visibility = View.GONE
                    binding.frNativeAds.removeAllViews()
                }
            },
            getString(R.string.native_all)
        )
    }

    // ================= RESUME =================
    override fun onResume() {
        super.onResume()
        // Clearing stopped before loading means a later resume with no stop in between does not
        // reload.
        if (stopped) {
            stopped = false
            loadNativeAd()
        }
    }
}

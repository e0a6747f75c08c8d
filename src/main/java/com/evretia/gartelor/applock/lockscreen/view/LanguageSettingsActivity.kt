/*
 * Shows a list of languages with the saved choice highlighted, wires the check and done buttons to
 * click listeners, and fills a frame with a native ad view when allowed. initViews builds the
 * adapter, reads the stored index from the "data_language_app" preferences under
 * "position_choose", and hands those same preferences to the selection listener. The ad frame is
 * emptied whenever the ad conditions fail or the load callback reports failure. onResume repeats
 * the ad step only after the inherited stopped flag is set.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R

import ads.AdCallback
import app.lockscreen.base.BaseSettingsActivity
import app.ui.binding.ActivityLanguageSettingsBinding
import app.lockscreen.ui.LanguageAdapter
import app.lockscreen.ui.LanguageSelectListener
import app.lockscreen.ui.SettingsClickListener
import app.lockscreen.NetworkUtils
import app.lockscreen.LockScreenHelper

class LanguageSettingsActivity : BaseSettingsActivity<ActivityLanguageSettingsBinding>() {

    /**
     * Assigned in initViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecycleLanguage: LanguageAdapter

    companion object {
        /**
         * Fallback index when nothing has been saved yet, so the first language starts selected.
         */
        const val INITIAL_POSITION = 0
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag first means each return after a stop asks for a new ad once, not on
        // every resume.
        if (stopped) {
            stopped = false
            loadNativeAd()
        }
    }

    override fun createBinding(): ActivityLanguageSettingsBinding {
        return ActivityLanguageSettingsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        mRecycleLanguage = LanguageAdapter(this)
        mRecycleLanguage.items = LockScreenHelper.getLanguageItems(this)
        mRecycleLanguage.notifyDataSetChanged()
        binding.rvLanguage.adapter = mRecycleLanguage
        // The same preferences object is passed to the selection listener, so the index read here
        // and the one written on selection share one file and key.
        val sharedPreferences = getSharedPreferences("data_language_app", Context.MODE_MULTI_PROCESS)
        var initialPosition = sharedPreferences.getInt("position_choose", INITIAL_POSITION)
        // Set before the second notifyDataSetChanged so the rebound rows show the highlight; a
        // saved index of 2 marks the third language.
        mRecycleLanguage.selectedPosition = initialPosition
        mRecycleLanguage.itemSelectedListener = LanguageSelectListener(sharedPreferences, this)
        mRecycleLanguage.notifyDataSetChanged()

        val settingsClickListener = SettingsClickListener(this, 1)
        binding.check.setOnClickListener(settingsClickListener)
        binding.btnDone.setOnClickListener(
            NavigationClickListener(
                this, 3
            )
        )
        // Runs last, after the list and buttons are ready.
        loadNativeAd()
    }

    fun loadNativeAd() {
        // All three checks must pass; if any fails, the else branch empties the ad frame instead.
        if (AdState.isLoadNativeLanguageSetting && NetworkUtils.isNetworkAvailable(this) && e.f(this)
                .c()
        ) {
            val admobKey = getString(R.string.native_all)
            AdCallback.getInstance().n(
                this, object : AdCallback() {

                    override fun onLoadFailed() {
                        val initialPosition = INITIAL_POSITION
                        // Emptying the frame on failure leaves no stale ad from an earlier load.
                        binding.frNativeAds.removeAllViews()
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // The layout choice depends only on the boolean that the shared AdCallback
                        // instance returns.
                        val layoutResId: Int = if (AdCallback.getInstance().k()) {
                            R.layout.layout_native_small_media_full_ads
                        } else {
                            R.layout.layout_native_small_media_normal
                        }
                        // The inflated layout's root must be a NativeAdView, or the cast throws
                        // ClassCastException.
                        val nativeAdView: NativeAdView = LayoutInflater
                            .from(this@LanguageSettingsActivity)
                            .inflate(layoutResId, null) as NativeAdView
                        val initialPosition = INITIAL_POSITION
                        // Removing first keeps at most one ad view in the frame when loads repeat.
                        binding.frNativeAds.removeAllViews()
                        binding.frNativeAds.addView(nativeAdView)
                        AdCallback.getInstance().o(nativeAd, nativeAdView)
                    }
                }, admobKey
            )
        } else {
            binding.frNativeAds.removeAllViews()
        }
    }

}

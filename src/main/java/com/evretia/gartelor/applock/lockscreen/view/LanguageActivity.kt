/*
 * Language picker that fills LanguageAdapter with the items from LockScreenHelper. It keeps the
 * confirm button disabled until a row is picked and shows native ads in frNativeAds. initViews
 * shows either the cached AdState.nativeLanguage or starts a load. The first selection may replace
 * that ad with AdState.nativeLanguageSelect, guarded by the global flag
 * AdState.languageSelectAdShown, which onDestroy resets. initListeners uses the adapter that
 * initViews creates, so initViews must run first.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.view.LayoutInflater
import android.view.View
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAdView
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.LanguageBinding
import app.lockscreen.ui.ClickActionListener
import app.lockscreen.ui.LanguageAdapter
import app.lockscreen.ui.LanguageNativeAdListener
import app.lockscreen.NetworkUtils
import app.lockscreen.LockScreenHelper

class LanguageActivity : BaseSettingsActivity<LanguageBinding>() {
    /**
     * This is created in initViews, and initListeners reads it. Using it earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecycleLanguage: LanguageAdapter
    override fun onDestroy() {
        super.onDestroy()
        // The flag lives in shared AdState, so clearing it lets the next instance of this screen
        // show the select ad again.
        AdState.languageSelectAdShown = false
    }
    override fun createBinding(): LanguageBinding = LanguageBinding.inflate(layoutInflater)

    override fun initViews() {
        if (AdState.isLoadNativeLanguage && com.nlbn.ads.util.e.f(this).c()) {
            // With no cached ad, a load starts only when online. Otherwise the cached
            // AdState.nativeLanguage is shown at once.
            if (AdState.nativeLanguage == null) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    v3.a_2.a()
                        .n(this, LanguageNativeAdListener(this), getString(R.string.native_language_1))
                } else {
                    binding.frNativeAds.removeAllViews()
                }
            } else {
                // The boolean returned by k() picks one of two layouts.
                val view: View =
                    if (v3.a_2.a().k()) {
                        LayoutInflater.from(this).inflate(R.layout.layout_native_language_full_ads, null)
                    } else {
                        LayoutInflater.from(this).inflate(R.layout.layout_native_bottom, null)
                    }
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(view)
                v3.a_2.a()
                    .o(
                        AdState.nativeLanguage,
                        view as NativeAdView,
                    )
            }
        } else {
            // If native language ads are off or that check fails, the whole ad area is hidden and
            // emptied.
            binding.rlNative.visibility = View.GONE
            binding.frNativeAds.removeAllViews()
        }

        mRecycleLanguage = LanguageAdapter(this@LanguageActivity)
        val items = LockScreenHelper.getLanguageItems(this@LanguageActivity)
        mRecycleLanguage.items = items
        mRecycleLanguage.notifyDataSetChanged()
        binding.rvLanguage.adapter = mRecycleLanguage

        // The button stays disabled and at half opacity until itemSelectedListener enables it.
        binding.check.isEnabled = false
        binding.check.alpha = 0.5f
    }

    override fun initListeners() {
        val sharedPref = getSharedPreferences("data_language_app", MODE_MULTI_PROCESS)
        // -1 marks that no row is selected when the screen opens.
        mRecycleLanguage.selectedPosition = -1

        mRecycleLanguage.itemSelectedListener = { pos ->
            binding.check.isEnabled = true
            binding.check.alpha = 1f
            // The flag is set once AdState.nativeLanguageSelect is shown, so the swap runs at most
            // once per screen instance.
            if (!AdState.languageSelectAdShown) {
                // If the select ad is still null, nothing here changes and the flag stays false,
                // so the next tap checks again.
                if (AdState.nativeLanguageSelect != null) {
                    if (AdState.isLoadNativeLanguageSelect) {
                        binding.rlNative.visibility = View.VISIBLE
                        val view: View =
                            if (v3.a_2.a().k()) {
                                LayoutInflater.from(this).inflate(R.layout.layout_native_language_full_ads, null)
                            } else {
                                LayoutInflater.from(this).inflate(R.layout.layout_native_bottom, null)
                            }
                        val adView = view as NativeAdView
                        binding.frNativeAds.removeAllViews()
                        binding.frNativeAds.addView(view)
                        v3.a_2.a().o(AdState.nativeLanguageSelect, adView)
                        AdState.languageSelectAdShown = true
                    } else {
                        // Unlike GONE, INVISIBLE keeps the space the ad area takes up. The flag is
                        // not set here, so every later tap repeats this branch.
                        binding.rlNative.removeAllViews()
                        binding.rlNative.visibility = View.INVISIBLE
                    }
                }
            }

            mRecycleLanguage.selectedPosition = pos
            mRecycleLanguage.notifyDataSetChanged()
        }

        mRecycleLanguage.notifyDataSetChanged()
        // The confirm click is handled by ClickActionListener, which gets the "data_language_app"
        // preferences and code 0.
        binding.check.setOnClickListener(ClickActionListener(0, sharedPref, this))
    }
}

/*
 * Shows a permission screen with two toggles, one for drawing over other apps and one for the
 * RECORD_AUDIO permission, plus a native ad and a continue/skip label. Each time content is ready,
 * the toggle icons and label are redrawn from the live permission state, and the ad slot is chosen
 * from TYPE_PERMISSION in the "on_boarding" preferences. When the activity gets a result with
 * request code 1003, it rechecks both permissions. For each granted one, it loads that
 * permission's ad and stores TYPE_PERMISSION as 1 or 2, so the next visit picks that slot.
 * initViews must run before onContentReady or onActivityResult, because both read the lateinit
 * prefs.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ads.AdsManager
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.R
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.ItemHeaderBinding
import app.delegate.DelegatingCallback
import app.lockscreen.ui.PermissionNativeAdCallback
import app.lockscreen.ui.SettingsClickListener
import androidx.viewbinding.ViewBindings

class PermissionActivity : BaseSettingsActivity<ItemHeaderBinding>() {

    /**
     * DEFAULT_PERMISSION_TYPE is returned when TYPE_PERMISSION has never been written, which
     * selects the general native_permission ad slot.
     */
    companion object {
        const val DEFAULT_PERMISSION_TYPE = 0
    }

    /**
     * prefs is the "on_boarding" store that holds TYPE_PERMISSION. It is assigned in initViews,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences
    lateinit var answerPrefs: SharedPreferences

    /**
     * The launcher is registered as a property initializer, so registration happens during
     * construction, before the activity reaches STARTED, which registerForActivityResult requires.
     * Results go to DelegatingCallback.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        DelegatingCallback(this)
    )

    /**
     * Looks up each required child in a fixed order, and missingId always holds the ID being
     * checked. For example, if iv_switch_4 is absent, the exception names iv_switch_4 even though
     * the earlier views were found. re_toolbar and rl_native must exist but are not passed to the
     * binding.
     */
    override fun createBinding(): ItemHeaderBinding {
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        var missingId = R.id.fr_native_ads
        val frNativeAds = ViewBindings.findChildViewById(view, R.id.fr_native_ads) as FrameLayout?
        if (frNativeAds != null) {
            missingId = R.id.iv_switch_3
            val ivSwitch3 = ViewBindings.findChildViewById(view, R.id.iv_switch_3) as ImageView?
            if (ivSwitch3 != null) {
                missingId = R.id.iv_switch_4
                val ivSwitch4 = ViewBindings.findChildViewById(view, R.id.iv_switch_4) as ImageView?
                if (ivSwitch4 != null) {
                    missingId = R.id.re_toolbar
                    if ((ViewBindings.findChildViewById(view, R.id.re_toolbar) as RelativeLayout?) != null) {
                        missingId = R.id.rl_native
                        if ((ViewBindings.findChildViewById(view, R.id.rl_native) as RelativeLayout?) != null) {
                            missingId = R.id.tv_continue
                            val tvContinue = ViewBindings.findChildViewById(view, R.id.tv_continue) as TextView?
                            if (tvContinue != null) {
                                // The inflated root is cast to ConstraintLayout, so a layout with
                                // another root type fails here with ClassCastException instead of
                                // the NullPointerException below.
                                return ItemHeaderBinding(
                                    view as ConstraintLayout,
                                    frNativeAds,
                                    ivSwitch3,
                                    ivSwitch4,
                                    tvContinue
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message identifies the
        // exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        prefs = getSharedPreferences("on_boarding", MODE_MULTI_PROCESS)
    }

    override fun onContentReady() {
        // For example, after the overlay permission was granted in an earlier visit, the stored
        // value is 1, which selects isLoadNativePermissionScreen and the native_permission_screen
        // ad unit.
        val typePermission = prefs.getInt("TYPE_PERMISSION", DEFAULT_PERMISSION_TYPE)

        // Pick the native ad slot matching the last granted permission
        val (adFlag, adId) = when (typePermission) {
            0 -> Pair(AdState.isLoadNativePermission, getString(R.string.native_permission))
            1 -> Pair(AdState.isLoadNativePermissionScreen, getString(R.string.native_permission_screen))
            2 -> Pair(AdState.isLoadNativePermissionRecorder, getString(R.string.native_permission_recorder))
            else -> Pair(AdState.isLoadNativePermission, getString(R.string.native_permission))
        }

        // Either loads an ad into the container or clears it, depending on the flag and the global
        // ad checks in loadNativeAd.
        loadNativeAd(adId, adFlag)

        // The toggle state is taken from the system each time, not from storage, so a permission
        // revoked in system settings shows as unselected when the user returns.
        if (!Settings.canDrawOverlays(this)) {
            binding.imageFirst.setImageResource(
                R.drawable.ic_unselected
            )
        } else {
            binding.imageFirst.setImageResource(
                R.drawable.ic_selected
            )
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            binding.imageSecond.setImageResource(
                R.drawable.ic_unselected
            )
        } else {
            binding.imageSecond.setImageResource(
                R.drawable.ic_selected
            )
        }
        updateContinueButton()
    }

    /**
     * answerPrefs is assigned here, not in initViews, so it is only available after listeners are
     * set up.
     */
    override fun initListeners() {
        binding.imageFirst.setOnClickListener(SetupClickListener(this, 2))
        binding.imageSecond.setOnClickListener(SettingsClickListener(this, 2))
        answerPrefs = getSharedPreferences("answer_data", MODE_MULTI_PROCESS)
        binding.titleText.setOnClickListener(NavigationClickListener(this@PermissionActivity, 4))
    }

    /**
     * Only request code 1003 updates the toggles and ads. Any other code only refreshes the
     * continue/skip label.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            if (!Settings.canDrawOverlays(this)) {
                binding.imageFirst.setImageResource(
                    R.drawable.ic_unselected
                )
            } else {
                binding.imageFirst.setImageResource(
                    R.drawable.ic_selected
                )
                // The overlay branch runs before the audio branch. If both permissions are
                // granted, the recorder ad loads last and TYPE_PERMISSION ends as 2, because the
                // second commit overwrites the first.
                val adEnabled = AdState.isLoadNativePermissionScreen
                val adId = getString(R.string.native_permission_screen)
                loadNativeAd(adId, adEnabled)
                val onBoardingEditor = prefs.edit()
                onBoardingEditor.putInt("TYPE_PERMISSION", 1)
                // commit writes synchronously before returning, so TYPE_PERMISSION is already on
                // disk when onContentReady reads it next.
                onBoardingEditor.commit()
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                binding.imageSecond.setImageResource(
                    R.drawable.ic_unselected
                )
            } else {
                binding.imageSecond.setImageResource(
                    R.drawable.ic_selected
                )
                val adEnabled = AdState.isLoadNativePermissionRecorder
                val adId = getString(R.string.native_permission_recorder)
                loadNativeAd(adId, adEnabled)
                val onBoardingEditor = prefs.edit()
                onBoardingEditor.putInt("TYPE_PERMISSION", 2)
                onBoardingEditor.commit()
            }
        }
        updateContinueButton()
    }

    /**
     * Either permission alone is enough for "continue". For example, overlay granted with audio
     * denied shows continue, and "skip" appears only when both are missing.
     */
    fun updateContinueButton() {
        if (Settings.canDrawOverlays(this) || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            binding.titleText.text = getString(R.string.txt_continue)
        } else {
            binding.titleText.text = getString(R.string.skip)
        }
    }

    /**
     * An ad loads only when the slot flag, the global AdsManager switch and the third library
     * check all pass. Otherwise the container is emptied, so an ad from a previously chosen slot
     * does not stay on screen.
     */
    fun loadNativeAd(adsId: String, adEnabled: Boolean) {
        if (adEnabled && AdsManager.getInstance().isAdEnabled() && com.nlbn.ads.util.e.f(this).c()) {
            AdsManager.getInstance()
                .loadNative(this, PermissionNativeAdCallback(this), adsId)
        } else {
            binding.frameContainer.removeAllViews()
        }
    }
}

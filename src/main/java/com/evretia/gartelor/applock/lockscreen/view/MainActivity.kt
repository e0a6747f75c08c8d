/*
 * Main screen of the lock app. It builds its view binding by hand, lists the lock types with
 * enabled flags read from several preference stores, and routes taps to settings, lock change, the
 * guide and the service switch. Interstitial and native ads run only when AdState fields, the
 * network and a 15-second spacing allow. onResume refreshes the list and may show a rating dialog.
 * onResume reads adapterFunction and prefs, which initViews assigns, so it throws if it runs
 * first. The companion functions choose a lock setup or validation screen from the stored
 * "last_lock" value.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import ads.NativeCallback
import app.lockscreen.base.BaseSettingsActivity
import app.ui.binding.ActivityMainBinding
import dialog.ExitConfirmDialog
import app.model.DataModelFunction
import app.ui.RatingDialog
import app.lockscreen.ui.AdCallback
import app.lockscreen.ui.LockTypeSwitch
import app.lockscreen.ui.NativeAdCallback
import app.lockscreen.ui.SecurityLockAdapter
import app.lockscreen.ui.ShowBottomSheetAction
import app.lockscreen.NetworkUtils
import app.ads.AdManager
import app.gartelor.ui.ViewClickListener
import app.lockscreen.LockStatus
import app.lockscreen.ui.MainToChangeLockCallback
import app.lockscreen.ui.MainToSettingsListener

class MainActivity : BaseSettingsActivity<ActivityMainBinding>() {

    /**
     * Assigned in initViews; onResume and navigateOnStart later replace its items with freshly
     * built lists.
     */
    lateinit var adapterFunction: SecurityLockAdapter
    /**
     * Set only in initViews, so it keeps the first snapshot while the adapter receives newer
     * lists.
     */
    var functions = ArrayList<DataModelFunction>()
    /**
     * Store "theme_data", read for the count_theme counter in onResume.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Store "rate_me_app", holding the RATE_APP counter and the rate_me flag used by the rating
     * logic.
     */
    lateinit var prefsSetting: SharedPreferences


    /**
     * Inflates activity_main with no parent and checks each required child in a fixed order. id
     * always holds the last ID looked up, so the exception can name the view that was missing.
     */
    override fun createBinding(): ActivityMainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Every required child view is looked up; the first missing one is reported by its resource name
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (banner != null) {
            id = R.id.btnChangeLock
            val btnChangeLock = ViewBindings.findChildViewById<TextView>(view, id)
            if (btnChangeLock != null) {
                id = R.id.btnCurrentTime
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.btnGuide
                    val btnGuide = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (btnGuide != null) {
                        id = R.id.btn_setting
                        val btnSetting = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (btnSetting != null) {
                            id = R.id.fr_native_ads
                            val frNativeAds = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (frNativeAds != null) {
                                id = R.id.rl_native
                                val rlNative = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                                if (rlNative != null) {
                                    id = R.id.rvFunction
                                    val rvFunction = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (rvFunction != null) {
                                        id = R.id.shimmer
                                        val shimmer = ViewBindings.findChildViewById<View>(view, id)
                                        if (shimmer != null) {
                                            id = R.id.swSecurityLock
                                            val swSecurityLock = ViewBindings.findChildViewById<ImageView>(view, id)
                                            if (swSecurityLock != null) {
                                                id = R.id.toolbar
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                                    id = R.id.tvGarteLorScreen
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        id = R.id.txtActivePassword
                                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                            // btnCurrentTime, toolbar, tvGarteLorScreen and
                                                            // txtActivePassword are only checked for presence.
                                                            // They are not passed into the binding.
                                                            return ActivityMainBinding(
                                                                view as ConstraintLayout,
                                                                banner,
                                                                btnChangeLock,
                                                                btnGuide,
                                                                btnSetting,
                                                                frNativeAds,
                                                                rlNative,
                                                                rvFunction,
                                                                shimmer,
                                                                swSecurityLock
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if rvFunction is absent, id is
        // R.id.rvFunction and its resource name appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        prefsSetting = getSharedPreferences("rate_me_app", MODE_MULTI_PROCESS)
        prefs = getSharedPreferences("theme_data", MODE_MULTI_PROCESS)

        val consent = e.f(this@MainActivity)
        if (!consent.d() && !consent.e()) {
            consent.b?.reset()
        }

        consent.g(this@MainActivity) {}

        // The preference reads below all use safe calls, so any store that is still null reads as
        // false.
        initPreferences()

        updateServiceSwitch()

        // With no lock enabled, on_service is cleared, the service is stopped and the icon is
        // redrawn, so the switch is not left showing on.
        if (!isAnyLockEnabled()) {
            inputPrefs?.edit()?.putBoolean("on_service", false)?.commit()

            stopVoiceService()

            updateServiceSwitch()
        }

        // Listeners are attached after the adapter is set, so the callbacks below work on the
        // populated list.
        functions = buildFunctions()

        adapterFunction = SecurityLockAdapter(this)
        adapterFunction.setItems(functions)

        binding.rvFunction.adapter = adapterFunction


        binding.swSecurityLock.setOnClickListener { HomeSwitchAction.invoke(this) }
        // Settings opens SettingActivity, after the inter_home ad when one may show.
        binding.btnSetting.setOnClickListener {
            // The interstitial is requested only when more than 15000 ms have passed since
            // AdState.lastInterShownAt and the other three checks pass. For example, 10 s after
            // the last one, SettingActivity opens directly instead.
            if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000L && e.f(this).c() && AdState.isLoadInterHome && LockStatus.isReady(this)) {
                AdManager.get().l(this, getString(R.string.inter_home), MainToSettingsListener(this))
            } else {
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
        // Change lock opens ChangeLockActivity, where the lock to change is picked and validated.
        binding.btnChangeLock.setOnClickListener {
            // Same 15-second gate as the settings button; MainToChangeLockCallback receives the ad
            // result in place of a direct start.
            if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000L && e.f(this).c() && AdState.isLoadInterHome && LockStatus.isReady(this)) {
                AdManager.get().l(this, getString(R.string.inter_home), MainToChangeLockCallback(this))
            } else {
                startActivity(Intent(this, ChangeLockActivity::class.java))
            }
        }

        adapterFunction.onRefresh = ShowBottomSheetAction(this)

        adapterFunction.onItemChecked = LockTypeSwitch(this)

        binding.btnGuide.setOnClickListener(ViewClickListener(this, 2))

        // The change-lock button is hidden when no stored credentials exist, because there is
        // nothing to change.
        binding.btnChangeLock.isVisible = hasStoredCredentials()
    }

    /**
     * A missing key or a null inputPrefs shows the off icon; only a stored true shows the selected
     * one.
     */
    fun updateServiceSwitch() {
        val isEnabled = inputPrefs?.getBoolean("on_service", false) ?: false
        binding.swSecurityLock.setImageResource(if (isEnabled) R.drawable.ic_switch_select else R.drawable.ic_switch_notselect)
    }

    /**
     * Returns five rows in a fixed order: voice, PIN, pattern, current time, themes. Each row's
     * flag comes from its own store and defaults to false. A new list is built on each call, so
     * callers pass it to the adapter to show current state.
     */
    fun buildFunctions(): ArrayList<DataModelFunction> {
        val list = ArrayList<DataModelFunction>()
        list.add(
            DataModelFunction(
                getString(R.string.voice_lock),
                drawable = R.drawable.img_bg_voice_lock,
                isEnabled = inputPrefs?.getBoolean("setup_voice_lock", false) ?: false
            )
        )
        list.add(
            DataModelFunction(
                getString(R.string.pin_lock),
                drawable = R.drawable.img_bg_pin_lock,
                isEnabled = pinPrefs?.getBoolean("setup_pin_lock", false) ?: false
            )
        )
        list.add(
            DataModelFunction(
                getString(R.string.pattern_lock),
                drawable = R.drawable.img_bg_pattern_lock,
                isEnabled = patternPrefs?.getBoolean("setup_pattern_lock", false) ?: false
            )
        )
        // check_timer_pin is the key that navigateOnStart sets to true when the timer lock is
        // chosen.
        list.add(
            DataModelFunction(
                getString(R.string.current_time),
                drawable = R.drawable.img_bg_current_time,
                isEnabled = timerPrefs?.getBoolean("check_timer_pin", false) ?: false
            )
        )
        // The themes row reads the same setup_pattern_lock key as the pattern row.
        list.add(
            DataModelFunction(
                getString(R.string.themes),
                drawable = R.drawable.img_bg_themes,
                isEnabled = patternPrefs?.getBoolean("setup_pattern_lock", false) ?: false
            )
        )
        return list
    }

    /**
     * A cached ad in AdState.nativeHome is shown directly. A new request is made only when
     * AdState.isLoadNativeHome and k() hold and the network is up. Otherwise the container is
     * emptied and rlNative hidden.
     */
    fun loadNativeAd() {
        // Both branches choose the full-ads layout when k() returns true and the normal layout
        // otherwise.
        if (AdState.nativeHome != null) {
            val adView: NativeAdView? = if (NativeCallback.admob().k()) {
                LayoutInflater.from(this).inflate(
                    R.layout.layout_native_small_media_full_ads,
                    null
                ) as NativeAdView
            } else {
                LayoutInflater.from(this).inflate(
                    R.layout.layout_native_small_media_normal,
                    null
                ) as NativeAdView
            }

            // Clearing before adding keeps at most one ad view in the container across repeated
            // calls.
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.addView(adView)
            NativeCallback.admob().o(AdState.nativeHome, adView)
        } else if (AdState.isLoadNativeHome && NativeCallback.admob().k() && NetworkUtils.isNetworkAvailable(this@MainActivity)) {
            NativeCallback.admob()
                .n(this, object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        val adView: NativeAdView? = if (NativeCallback.admob().k()) {
                            LayoutInflater.from(this@MainActivity).inflate(
                                R.layout.layout_native_small_media_full_ads,
                                null
                            ) as NativeAdView
                        } else {
                            LayoutInflater.from(this@MainActivity).inflate(
                                R.layout.layout_native_small_media_normal,
                                null
                            ) as NativeAdView
                        }

                        binding.frNativeAds.removeAllViews()
                        binding.frNativeAds.addView(adView)

                        NativeCallback.admob().o(nativeAd, adView)
                    }

                    // A failed load empties the container but leaves rlNative visible, unlike the
                    // final else branch.
                    override fun onAdFailedToLoad() {
                        binding.frNativeAds.removeAllViews()
                    }
                }, getString(R.string.native_home))
        } else {
            // Hiding rlNative removes the ad area from the layout when there is nothing to show.
            binding.frNativeAds.removeAllViews()
            binding.rlNative.isVisible = false
        }
    }

    /**
     * GarteLorService is stopped only when overlay permission is granted. Without that permission
     * the stop call is skipped.
     */
    fun stopVoiceService() {
        if (Settings.canDrawOverlays(this)) {
            val serviceIntent = Intent(
                baseContext,
                com.evretia.gartelor.applock.lockscreen.service.GarteLorService::class.java
            )
            stopService(serviceIntent)
        }
    }

    /**
     * The rating dialog shows when RATE_APP is 0 and rate_me is false, or when RATE_APP is 2 or 4.
     * Otherwise the exit dialog shows. Trace from 0: rating shows and 1 is stored. At 1, exit
     * shows, and confirming stores 2. At 2, rating shows again. Above 4, the exit dialog always
     * shows, and cancelling it leaves the counter unchanged.
     */
    override fun onBackPressed() {
        val numberCheckRate = prefsSetting.getInt("RATE_APP", 0)
        val checkRate = prefsSetting.getBoolean("rate_me", false)
        if ((!checkRate && numberCheckRate == 0) || numberCheckRate == 2 || numberCheckRate == 4) {
            RatingDialog.Launcher.show(this, supportFragmentManager,
                {
                    val editor = prefsSetting.edit()
                    val count: Int = prefsSetting.getInt("RATE_APP", 0)
                    // The incremented count is committed synchronously before finish, so the next
                    // launch reads the new value.
                    count.plus(1)
                        .also {
                            editor.putInt("RATE_APP", it).commit()
                            finish()
                        }
                },
                {
                    val editor = prefsSetting.edit()
                    val count: Int = prefsSetting.getInt("RATE_APP", 0)
                    count.plus(1)
                        .also {
                            editor.putInt("RATE_APP", it).commit()
                            finish()
                        }
                })
        } else {
            val dialog = ExitConfirmDialog()
            dialog.onCancelClicked = NoOpCancelAction
            // Confirming counts the exit, then closes this activity and every activity below it in
            // the task through finishAffinity.
            dialog.onConfirmClicked = {
                val editor = prefsSetting.edit()
                val count: Int = prefsSetting.getInt("RATE_APP", 0)
                count.plus(1)
                    .also {
                        editor.putInt("RATE_APP", it).commit()
                    }
                super.onBackPressed()
                finish()
                finishAffinity()
            }
            dialog.show(supportFragmentManager, null)
        }
    }

    override fun onResume() {
        super.onResume()

        if (AdState.offerFinishInterstitial) {
            AdState.offerFinishInterstitial = false
        }

        // Rebuilding on each resume shows lock changes made on other screens.
        adapterFunction.setItems(buildFunctions())

        // The native ad is reloaded only while stopped is true. The flag is cleared so the next
        // resume skips the reload unless it is set again.
        if (stopped) {
            stopped = false
            loadNativeAd()
        }

        // count_theme defaults to -1, which never matches. The dialog shows at 0 (only while
        // rate_me is false), 2, 5 or 8, and each showing adds one. For example, at 2 the dialog
        // shows and 3 is stored, so later resumes skip it until count_theme is raised elsewhere.
        val countPreview = prefs.getInt("count_theme", -1)
        val checkRate = prefsSetting.getBoolean("rate_me", false)
        if ((!checkRate && countPreview == 0) || countPreview == 2 || countPreview == 5 || countPreview == 8) {
            val editor = prefs.edit()
            // Re-reads the value just checked, so the stored result is countPreview + 1.
            val count: Int = prefs.getInt("count_theme", -1)
            count.plus(1)
                .also {
                    editor.putInt("count_theme", it).commit()
                }
            RatingDialog.Launcher.show(this, supportFragmentManager, NoOpRateCancelAction, NoOpRateConfirmAction)
        }

        // Preloads the theme ad when none is cached and the network is up; AdCallback handles the
        // result.
        if (AdState.nativeTheme1 == null && NetworkUtils.isNetworkAvailable(this)) {
            NativeCallback.admob().n(this, AdCallback(), getString(R.string.native_theme_1))
        }

        // Like the theme preload, but it also requires c() to return true.
        if (AdState.nativeAll == null && NetworkUtils.isNetworkAvailable(this@MainActivity) && e.f(this).c()) {
            NativeCallback.admob().n(
                this@MainActivity,
                NativeAdCallback(),
                getString(R.string.native_all)
            )
        }
    }

    companion object {

        @JvmStatic
        fun navigateOnStart(activity: MainActivity) {
            // A null timerPrefs yields false here and takes the later-call branch, even though the
            // stored default is true.
            val iscurrenttime = activity.timerPrefs?.getBoolean("is_first_set_current_time", true) ?: false
            if (iscurrenttime) {
                // When setup is skipped, the PIN flag is cleared and the validation screen is
                // chosen by last_lock. 0 opens GarteLor, 1 PIN, 2 pattern, and any other value,
                // including a missing key (-1), opens current time. Every choice passes
                // to_fragment 3.
                if (activity.shouldSkipSetup()) {
                    activity.pinPrefs?.edit()?.putBoolean("setup_pin_lock", false)?.commit()
                    activity.inputPrefs?.apply {
                        val lastLock = getInt("last_lock", -1)
                        when (lastLock) {
                            0 -> {
                                Intent(activity, ValidateGarteLorChangeActivity::class.java).apply {
                                    putExtra("to_fragment", 3)
                                }.also {
                                    activity.startActivity(it)
                                }
                            }

                            1 -> {
                                Intent(activity, ValidatePinLockChangeActivity::class.java).apply {
                                    putExtra("to_fragment", 3)
                                }.also {
                                    activity.startActivity(it)
                                }
                            }

                            2 -> {
                                Intent(activity, ValidatePatternLockChangeActivity::class.java).apply {
                                    putExtra("to_fragment", 3)
                                }.also {
                                    activity.startActivity(it)
                                }
                            }

                            else -> {
                                Intent(activity, ValidateCurrentTimeActivity::class.java).apply {
                                    putExtra("to_fragment", 3)
                                }.also {
                                    activity.startActivity(it)
                                }
                            }
                        }
                    }

                } else {
                    // First run of the timer lock: the lock is enabled, is_first_set_current_time
                    // is cleared so later calls take the outer else, PIN is turned off, and the
                    // list is refreshed before the setup screen opens.
                    activity.timerPrefs?.edit()?.putBoolean("check_timer_pin", true)?.commit()
                    activity.timerPrefs?.edit()?.putBoolean("is_first_set_current_time", false)?.commit()
                    activity.pinPrefs?.edit()?.putBoolean("setup_pin_lock", false)?.commit()
                    activity.adapterFunction.setItems(activity.buildFunctions())
                    Intent(activity, ChangeTimerLockActivity::class.java).also {
                        activity.startActivity(it)
                    }
                }
            } else {
                // On later calls only the lock flags change; is_first_set_current_time is already
                // false.
                activity.timerPrefs?.edit()?.putBoolean("check_timer_pin", true)?.commit()
                activity.pinPrefs?.edit()?.putBoolean("setup_pin_lock", false)?.commit()
                activity.adapterFunction.setItems(activity.buildFunctions())
                Intent(activity, ChangeTimerLockActivity::class.java).also {
                    activity.startActivity(it)
                }
            }
            // This runs once the timer lock is on, after any last_lock read above. The skip path
            // keeps the previous value until its validation passes and openLockSetup writes 3.
            // Afterwards openValidateLock falls to its else branch.
            if (activity.timerPrefs?.getBoolean("check_timer_pin", false) == true) activity.inputPrefs?.apply {
                val editMe = edit()
                editMe.putInt("last_lock", 3)
                editMe.commit()
            }
        }

        @JvmStatic
        fun openValidateLock(activity: MainActivity, pin: Boolean, to_fragment: Int) {
            activity.inputPrefs?.apply {
                val lastLock = getInt("last_lock", -1)
                // Logs the stored value at warning level, showing -1 when the key was never
                // written.
                Log.w(MainActivity::class.java.name, "lastlock()..." + lastLock)
                when (lastLock) {
                    0 -> {
                        Intent(activity, ValidateGarteLorChangeActivity::class.java).apply {
                            putExtra("to_fragment", to_fragment)
                        }.also {
                            activity.startActivity(it)
                        }
                    }

                    1 -> {
                        Intent(activity, ValidatePinLockChangeActivity::class.java).apply {
                            putExtra("to_fragment", to_fragment)
                        }.also {
                            activity.startActivity(it)
                        }
                    }

                    2 -> {
                        Intent(activity, ValidatePatternLockChangeActivity::class.java).apply {
                            putExtra("to_fragment", to_fragment)
                        }.also {
                            activity.startActivity(it)
                        }
                    }

                    else -> {
                        Intent(activity, ValidateCurrentTimeActivity::class.java).apply {
                            putExtra("from_pin_lock", pin)
                            putExtra("to_fragment", to_fragment)
                        }.also {
                            activity.startActivity(it)
                        }
                    }
                }
            }
        }
    }
}

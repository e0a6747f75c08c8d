/*
 * Asks the user to draw the old pattern before it can be changed, with a banner ad when allowed.
 * createBinding runs first: it inflates the layout, checks every required view in order, and
 * throws on the first one missing. initViews then styles the screen with
 * LockScreenHelper.setupLockBackground and sets the prompt. It attaches, through
 * setOnCheckPattern, a PatternValidationHandler built on the "password_pattern" preferences and
 * this activity. Finally it shows or hides the banner.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.PatternLockScreenBinding
import androidx.viewbinding.ViewBindings
import app.lockscreen.LockScreenHelper
import app.lockscreen.NetworkUtils
import app.lockscreen.ui.PatternValidationHandler
import app.lockscreen.base.BaseSettingsActivity
import qc.BannerConfig
import ra.RemoteConfig
import v3.AdManager
import app.lockscreen.AdState

class ValidatePatternLockChangeActivity : BaseSettingsActivity<PatternLockScreenBinding>() {

    var attempts: Int = 0

    override fun initViews() {
        val imageFirst = binding.imageFirst
        val titleText = binding.tvDescriptionPatternValidate
        val patternView = binding.patternViewValidate
        val contentLayout = binding.contentLayout

        // This runs before the description is set just below, so the prompt written there replaces
        // any text the helper put in titleText.
        LockScreenHelper.setupLockBackground(
            imageFirst,
            titleText,
            patternView,
            contentLayout,
            this,
            binding.imageSecond
        )

        // This class never reads the stored pattern itself. It only hands this preference file to
        // the handler, so the key names used are the handler's.
        val sharedPreferences = getSharedPreferences("password_pattern", Context.MODE_MULTI_PROCESS)
        binding.tvDescriptionPatternValidate.text = getString(R.string.draw_old_your_pattern)
        // The handler also gets this activity, so any outcome of a drawn pattern is handled
        // through it rather than in this class.
        binding.patternViewValidate.setOnCheckPattern(
            PatternValidationHandler(
                sharedPreferences, this@ValidatePatternLockChangeActivity
            )
        )
        // The lock image acts as the back control here.
        binding.imageLock.setOnClickListener {
            onBackPressed()
        }


        // The banner loads only when e.f(this).c() is true, AdState.isLoadBanner is set and a
        // network is available. Otherwise its container is set to GONE and takes no space.
        if (e.f(this@ValidatePatternLockChangeActivity).c() && AdState.isLoadBanner &&
            NetworkUtils.isNetworkAvailable(this@ValidatePatternLockChangeActivity)
        ) {
            val config = BannerConfig()
            config.idAdUnit = getString(R.string.banner)
            config.requestNetwork = 2
            // The remote Long is cut to Int and used for both the fetch interval and the reload
            // time.
            val fetchInterval = RemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
            config.fetchInterval = fetchInterval
            config.reloadTime = fetchInterval
            AdManager.getInstance().loadBanner(
                this,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                config
            )
        } else {
            binding.frameContainer.visibility = View.GONE
        }
    }

    /**
     * Twelve views are required in the order shown, and the first one missing ends the chain. For
     * example, if only tvPatternLock is absent, id holds R.id.tvPatternLock when the exception is
     * built, so the message names it. rlBanner, imVPattern and tvPatternLock are checked for
     * presence only.
     */
    override fun createBinding(): PatternLockScreenBinding {
        val view = layoutInflater.inflate(R.layout.activity_validate_pattern_lock_change, null, false)
        // Remembers the view that was looked up last, for the error message
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            // The root is cast only once banner is found. A root of another type throws
            // ClassCastException here, not the NullPointerException below.
            val root = view as ConstraintLayout
            id = R.id.imBackgroundVoicePatternValidate
            val imBackground = ViewBindings.findChildViewById(view, R.id.imBackgroundVoicePatternValidate) as ImageView?
            if (imBackground != null) {
                id = R.id.imVPattern
                if (ViewBindings.findChildViewById(view, R.id.imVPattern) as ImageView? != null) {
                    id = R.id.imVPatternValidate
                    val imVPatternValidate = ViewBindings.findChildViewById(view, R.id.imVPatternValidate) as ImageView?
                    if (imVPatternValidate != null) {
                        id = R.id.patternViewValidate
                        val patternView = ViewBindings.findChildViewById(view, R.id.patternViewValidate) as PatternView?
                        if (patternView != null) {
                            id = R.id.rlBanner
                            if (ViewBindings.findChildViewById(view, R.id.rlBanner) as RelativeLayout? != null) {
                                id = R.id.shimmer
                                val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                                if (shimmer != null) {
                                    id = R.id.tvBackPatternLockValidate
                                    val tvBack = ViewBindings.findChildViewById(view, R.id.tvBackPatternLockValidate) as ImageView?
                                    if (tvBack != null) {
                                        id = R.id.tvDescriptionPatternValidate
                                        val tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescriptionPatternValidate) as TextView?
                                        if (tvDescription != null) {
                                            id = R.id.tvPatternLock
                                            if (ViewBindings.findChildViewById(view, R.id.tvPatternLock) as TextView? != null) {
                                                id = R.id.view2A
                                                val view2A = ViewBindings.findChildViewById<View>(view, R.id.view2A)
                                                if (view2A != null) {
                                                    // root fills two constructor slots, so both binding
                                                    // fields refer to the same ConstraintLayout.
                                                    return PatternLockScreenBinding(
                                                        root, banner, root, imBackground, imVPatternValidate,
                                                        patternView, shimmer, tvBack, tvDescription, view2A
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
        // The ID left in id is turned into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}

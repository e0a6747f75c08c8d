/*
 * Shows a list of lock-screen themes with an optional banner ad, and turns the back button into an
 * interstitial ad when several checks pass. createBinding inflates activity_theme and builds the
 * RecyclerDividerBinding that initViews reads through binding. initViews fills a ThemeAdapter with
 * eleven fixed DataModelTheme entries and attaches it with its click handler. It starts a banner
 * request only when the ad checks and the network check pass. Back presses and teardown touch
 * shared AdState fields: lastInterShownAt for the back interstitial, and the two theme native ad
 * slots, which onDestroy clears.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ads.AdManagerCallback
import app.lockscreen.base.BaseSettingsActivity
import app.ui.binding.RecyclerDividerBinding
import callback.AdLoadCallback
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import config.BannerConfig
import app.gartelor.ui.ViewClickListener
import app.model.DataModelTheme
import app.lockscreen.NetworkUtils
import remote.RemoteConfig
import app.lockscreen.ui.ThemeAdapter
import app.lockscreen.ui.ThemePreviewClickHandler

class ThemeActivity : BaseSettingsActivity<RecyclerDividerBinding>() {

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var recycleTheme: ThemeAdapter

    /**
     * Each press takes exactly one of two paths: it hands the exit to the interstitial flow, where
     * the activity finishes from onAdClosed, or it falls through to the normal back behavior.
     */
    override fun onBackPressed() {
        // The interstitial is shown only if at least 15000 ms have passed since
        // AdState.lastInterShownAt was last set and all three other checks pass. Otherwise back
        // behaves normally. For example, with AdState.lastInterShownAt set at t, a back press at t
        // + 10 s takes the plain back path.
        if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000
            && AdState.isLoadInterBackHome
            && AdManagerCallback.instance().k()
            && e.f(this).c()
        ) {
            // The ad unit id comes from R.string.inter_back_home. This branch does not call
            // super.onBackPressed, so leaving the screen depends on the callback below.
            AdManagerCallback.instance()
                .l(
                    this,
                    getString(R.string.inter_back_home),
                    object : AdLoadCallback() {
                        override fun onAdShown() {
                            // Recording the show time restarts the 15000 ms window, so the check
                            // above blocks another interstitial for the next 15 seconds.
                            AdState.lastInterShownAt = System.currentTimeMillis()

                        }

                        override fun onAdClosed() {
                            // Finishing here is the only exit on the ad path; without it the user
                            // would stay on this screen after dismissing the ad.
                            finish()
                        }
                    })
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown. Any later reader of AdState.nativeTheme1 or nativeTheme2
        // sees null, and AdState no longer references those ad objects.
        AdState.nativeTheme1 = null
        AdState.nativeTheme2 = null
    }

    /**
     * Builds the binding by hand. Views are looked up in a fixed order: banner, rlBanner, rvTheme,
     * shimmer, tvBackTheme, tvThemeTitle, view2A. The first absent view ends the chain and causes
     * the throw below. For example, if banner and rlBanner exist but rvTheme does not, missingId
     * is R.id.rvTheme and the message names that resource. rlBanner and tvThemeTitle are only
     * checked for presence and are not passed to the binding.
     */
    override fun createBinding(): RecyclerDividerBinding {
        // Inflated with a null parent, so no container supplies layout params. The root must be a
        // ConstraintLayout, or the cast in the return statement throws ClassCastException.
        val root = layoutInflater.inflate(R.layout.activity_theme, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById<FrameLayout>(root, R.id.banner)
        if (banner != null) {
            missingId = R.id.rlBanner
            if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlBanner) != null) {
                missingId = R.id.rvTheme
                val recyclerList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvTheme)
                if (recyclerList != null) {
                    missingId = R.id.shimmer
                    val shimmer = ViewBindings.findChildViewById<View>(root, R.id.shimmer)
                    if (shimmer != null) {
                        missingId = R.id.tvBackTheme
                        val backIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.tvBackTheme)
                        if (backIcon != null) {
                            missingId = R.id.tvThemeTitle
                            if (ViewBindings.findChildViewById<TextView>(root, R.id.tvThemeTitle) != null) {
                                missingId = R.id.view2A
                                val view2A = ViewBindings.findChildViewById<View>(root, R.id.view2A)
                                if (view2A != null) {
                                    // The view found by R.id.shimmer is stored under the name
                                    // dividerFirst.
                                    return RecyclerDividerBinding(
                                        root as ConstraintLayout,
                                        banner,
                                        recyclerList,
                                        shimmer,
                                        backIcon,
                                        view2A
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        recycleTheme = ThemeAdapter(this).apply {
            setThemeItems(
                ArrayList<DataModelTheme>().also {
                    // Each DataModelTheme takes three drawables, two colors, a font, a color and
                    // two Int values, in that order. The list order here is the order handed to
                    // setThemeItems.
                    it.add(
                        DataModelTheme(
                            R.drawable.theme_1,
                            R.drawable.bg2,
                            R.drawable.bg_voice1,
                            R.color.white,
                            R.color.color_F5670E,
                            R.font.hallo_witchz,
                            R.color.white,
                            30,
                            25
                        )
                    )
                    // Same values as the first entry, except that -1 replaces the first drawable;
                    // the sixth entry repeats this one exactly.
                    it.add(
                        DataModelTheme(
                            -1,
                            R.drawable.bg2,
                            R.drawable.bg_voice1,
                            R.color.white,
                            R.color.color_F5670E,
                            R.font.hallo_witchz,
                            R.color.white,
                            30,
                            25
                        )
                    )

                    it.add(
                        DataModelTheme(
                            R.drawable.theme_2,
                            R.drawable.background_voice1,
                            R.drawable.icon_voice_wina,
                            R.color.white,
                            R.color.color_DB7D1D,
                            R.font.deep_jungle,
                            R.color.white,
                            40,
                            30
                        )
                    )
                    it.add(
                        DataModelTheme(
                            R.drawable.theme_3,
                            R.drawable.bg3,
                            R.drawable.bg_voice3,
                            R.color.orange,
                            R.color.color_00FFB4,
                            R.font.jost_black,
                            R.color.white,
                            24,
                            20
                        )
                    )
                    it.add(
                        DataModelTheme(
                            R.drawable.theme_4,
                            R.drawable.bg4,
                            R.drawable.bg_voice4,
                            R.color.white,
                            R.color.color_E9D754,
                            R.font.deep_jungle,
                            R.color.white,
                            40,
                            30
                        )
                    )
                    // Identical to the second entry, with -1 as its first argument.
                    it.add(
                        DataModelTheme(
                            -1,
                            R.drawable.bg2,
                            R.drawable.bg_voice1,
                            R.color.white,
                            R.color.color_F5670E,
                            R.font.hallo_witchz,
                            R.color.white,
                            30,
                            25
                        )
                    )
                    it.add(
                        DataModelTheme(
                            R.drawable.theme_5,
                            R.drawable.bg6,
                            R.drawable.bg_voice6,
                            R.color.white,
                            R.color.color_DF5A27,
                            R.font.deep_jungle,
                            R.color.color_DF5A27,
                            40,
                            30
                        )
                    )
                    it.add(
                        DataModelTheme(
                            R.drawable.theme_6,
                            R.drawable.bg5,
                            R.drawable.bg_voice5,
                            R.color.white,
                            R.color.color_137045,
                            R.font.merry_sugar_snow,
                            R.color.color_DF5A27,
                            35,
                            20
                        )
                    )

                    it.add(
                        DataModelTheme(
                            R.drawable.theme_7,
                            R.drawable.bg7,
                            R.drawable.bg_vocie7,
                            R.color.white,
                            R.color.color_815D8A,
                            R.font.deep_jungle,
                            R.color.color_815D8A,
                            40,
                            30
                        )
                    )
                    // The only entry with a tenth argument: a second font after the two Int
                    // values.
                    it.add(
                        DataModelTheme(
                            R.drawable.theme_8,
                            R.drawable.bg9,
                            R.drawable.bg_voice9,
                            R.color.white,
                            R.color.color_00BDFF,
                            R.font.digital_7,
                            R.color.white,
                            36,
                            30,
                            R.font.deep_jungle
                        )
                    )
                    it.add(
                        DataModelTheme(
                            R.drawable.theme_9,
                            R.drawable.bg8,
                            R.drawable.bg_voice8,
                            R.color.white,
                            R.color.color_A4D498,
                            R.font.deep_jungle,
                            R.color.white,
                            40,
                            30
                        )
                    )

                })
            // Runs after setThemeItems has replaced the items and before the adapter is set on
            // binding.recyclerList.
            notifyDataSetChanged()
        }


        binding.recyclerList.adapter = recycleTheme
        // Item clicks go to a ThemePreviewClickHandler built with this activity.
        recycleTheme.setItemClickListener(ThemePreviewClickHandler(this))

        binding.imageIcon.setOnClickListener(
            ViewClickListener(
                this,
                3
            )
        )


        // A banner is requested only when the e.f(this).c() check, AdState.isLoadBanner and
        // network availability all hold. If any fails, the container is hidden instead and no
        // request is made.
        if (e.f(this)
                .c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(this)
        ) {
            // The banner and shimmer views are looked up again by id on the root. createBinding
            // already required both ids, so these lookups find views.
            AdManagerCallback.instance().m(
                this,
                binding.rootView.findViewById(R.id.banner),
                binding.rootView.findViewById(R.id.shimmer),
                BannerConfig().apply {
                    title = getString(R.string.banner)
                    type = 2
                    // The remote value is a Long, and toInt() keeps only its low 32 bits. A value
                    // within Int range passes through unchanged; for example, 30 stays 30.
                    val intervalSec =  RemoteConfig.instance().getLong("cb_fetch_interval").toInt()

                    refreshInterval = intervalSec
                    // Refresh and fetch intervals get the same remote value.
                    fetchInterval = intervalSec
                })
        } else {
            binding.frameContainer.visibility = View.GONE
        }

    }


}

/*
 * Lists the lock types whose stored value is non-empty and opens the matching validation screen on
 * tap. initViews builds the list from three preference values in a fixed order and hands it to
 * LockListAdapter. initListeners then attaches the click handler to that same adapter, so the
 * adapter field links the two methods. The banner is gated by the same three checks as the other
 * screens. On back press an interstitial may be shown, and its callback finishes the screen.
 */
package com.evretia.gartelor.applock.lockscreen.view

import ads.AdManager
import adsconfig.BannerConfig
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.ListScreenBinding
import model.LockOption
import remote.RemoteSettings
import app.lockscreen.ui.LockListAdapter
import app.lockscreen.NetworkUtils
import androidx.viewbinding.ViewBindings

class ChangeLockActivity : BaseSettingsActivity<ListScreenBinding>() {

    override fun createBinding(): ListScreenBinding {
        val view = layoutInflater.inflate(R.layout.activity_lock_change, null, false)
        // Each required child is looked up in turn; the id last tried names the missing one
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            missingId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById(view, R.id.btnBack) as ImageView?
            if (btnBack != null) {
                missingId = R.id.rvLock
                val rvLock = ViewBindings.findChildViewById(view, R.id.rvLock) as RecyclerView?
                if (rvLock != null) {
                    missingId = R.id.shimmer
                    val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                    if (shimmer != null) {
                        missingId = R.id.tvChangeLock
                        // tvChangeLock must exist but is not kept in the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.tvChangeLock) as TextView?) != null) {
                            return ListScreenBinding(
                                view as ConstraintLayout,
                                banner,
                                rvLock,
                                shimmer,
                                btnBack
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId names that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set in initViews. If initListeners ran first, adapter?. would skip attaching onItemClick.
     */
    var adapter: LockListAdapter? = null

    override fun initViews() {
        // Runs before the inputPrefs, pinPrefs and patternPrefs reads below.
        initPreferences()

        val showBanner = e.f(this@ChangeLockActivity).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(
            this@ChangeLockActivity
        )
        if (showBanner) {
            val collapsibleBannerData = BannerConfig().apply {
                adUnit = getString(R.string.banner)
                collapsiblePosition = 2
                repeatInterval = RemoteSettings.getInstance().getNumber("cb_fetch_interval").toInt()
                refreshTime = repeatInterval
            }

            AdManager.getInstance().loadBanner(
                this@ChangeLockActivity,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                collapsibleBannerData
            )
        } else {
            binding.frameContainer.visibility = View.GONE
        }


        val lockOptions = mutableListOf<LockOption>()

        // A null preferences object yields null and a missing key yields the default;
        // isNullOrEmpty skips either case, leaving that lock out.
        val inputValue = inputPrefs?.getString("input", "")
        if (!inputValue.isNullOrEmpty()) {
            // Ids 0, 1 and 2 match the branches in onItemClick. The order is always voice, pin,
            // pattern, with unset ones skipped: with only a pin and a pattern stored, the list is
            // [pin (1), pattern (2)].
            lockOptions.add(
                LockOption(
                    id = 0,
                    name = getString(R.string.voice_lock),
                    iconRes = R.drawable.icon_microphone_v2
                )
            )
        }

        val pinValue = pinPrefs?.getString("input_pin_lock", "")
        if (!pinValue.isNullOrEmpty()) {
            lockOptions.add(
                LockOption(
                    id = 1,
                    name = getString(R.string.pin_lock),
                    iconRes = R.drawable.ic_lock_v3
                )
            )
        }

        val patternValue = patternPrefs?.getString("input_pattern", "")
        if (!patternValue.isNullOrEmpty()) {
            lockOptions.add(
                LockOption(
                    id = 2,
                    name = getString(R.string.pattern_lock),
                    iconRes = R.drawable.ic_pattern_code
                )
            )
        }

        val filteredList = lockOptions.toList()
        // finish() does not return, so with an empty list the code still goes on to set an empty
        // adapter before the activity closes.
        if (filteredList.isEmpty()) {
            finish()
        }

        adapter = LockListAdapter(filteredList)
        binding.recyclerList.apply {
            setHasFixedSize(true)
            // Inside apply a bare adapter would mean the RecyclerView's own property, so the
            // activity field must be named with this@ChangeLockActivity.
            adapter = this@ChangeLockActivity.adapter
        }
    }

    override fun initListeners() {

        binding.imageIcon.setOnClickListener(SetupClickListener(this, 1))

        // Open the validation screen that matches the chosen lock type
        adapter?.onItemClick = { type ->
            when (type) {
                // Types other than 0–2 start nothing, but AdState.offerFinishInterstitial is still
                // set to true after every click.
                0 -> startActivity(Intent(this, ValidateGarteLorChangeActivity::class.java))
                1 -> startActivity(Intent(this, ValidatePinLockChangeActivity::class.java))
                2 -> startActivity(Intent(this, ValidatePatternLockChangeActivity::class.java))
            }
            AdState.offerFinishInterstitial = true
        }
    }

    override fun onBackPressed() {
        // Interstitials shown from here store their show time in AdState.lastInterShownAt. Another
        // can follow only after 15000 ms (15 s), and only when all flags allow it.
        if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000L && AdState.isLoadInterBackHome && AdManager.getInstance().canShowInterstitial() && e.f(
                this@ChangeLockActivity
            ).c()
        ) {
            // When the ad is shown, super.onBackPressed is not called; BackPressAdListener
            // finishes the activity after the ad closes.
            AdManager.getInstance().showInterstitial(
                this@ChangeLockActivity,
                getString(R.string.inter_back_home),
                BackPressAdListener(this@ChangeLockActivity)
            )
        } else {
            // Any failed check, including an interstitial shown less than 15 s ago, falls back to
            // the normal back handling.
            super.onBackPressed()
        }
    }
}

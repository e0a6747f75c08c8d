/*
 * Runs the settings list screen. initViews fills a TimeSettingsAdapter with six or seven rows,
 * depending on the "rate_me" flag in the "rate_me_app" preferences, and passes row clicks to
 * SettingsItemSelectAction. When the consent check, AdState.isLoadBanner and the network all allow
 * it, initViews requests a banner into the banner and shimmer views; otherwise it hides the banner
 * frame. onResume shows the frame again under the same conditions. onBackPressed may show an
 * interstitial, at most once every 15 seconds, before finishing.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.ListScreenBinding
import app.model.DataModelSetting
import androidx.viewbinding.ViewBindings
import app.lockscreen.NetworkUtils
import app.lockscreen.ui.SettingsItemSelectAction
import app.lockscreen.ui.TimeSettingsAdapter
import app.lockscreen.base.BaseSettingsActivity
import qc.AdUnitModel
import ra.RemoteConfig
import rc.AdLoadCallback
import v3.NativeAdCallback
import app.lockscreen.AdState

class SettingActivity : BaseSettingsActivity<ListScreenBinding>() {

    override fun onBackPressed() {
        // The interstitial is shown only when more than 15000 ms have passed since the last one;
        // for example, one shown at 100000 followed by a back press at 110000 gives 10000, so the
        // plain back action runs.
        if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000L && AdState.isLoadInterBackHome
            && NativeAdCallback.getAdManager().k() && com.nlbn.ads.util.e.f(this).c()
        ) {
            NativeAdCallback.getAdManager().l(this, getString(R.string.inter_back_home), object : AdLoadCallback(){
                override fun onAdShown() {
                    // Recording the time here is what starts the 15-second gap for the next back
                    // press.
                    AdState.lastInterShownAt = System.currentTimeMillis()
                }

                override fun onNextAction() {
                    // After the ad flow the activity finishes itself rather than calling
                    // super.onBackPressed.
                    finish()
                }
            })
        } else {
            super.onBackPressed()
        }
    }
    lateinit var prefsSettings: SharedPreferences
    override fun onResume() {
        super.onResume()
        bannerState = 1
        // The banner frame comes back only where initViews requests a banner.
        if (com.nlbn.ads.util.e.f(this).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(this)) {
            binding.frameContainer.visibility = View.VISIBLE
            binding.frameContainer.visibility = View.VISIBLE
        }
    }

    override fun createBinding(): ListScreenBinding {
            // Binds the layout's views, failing on the first one that is missing
            val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
            // Same pattern as the other screens: missingId names the first absent view in the
            // exception message.
            var missingId = R.id.banner
            val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
            if (banner != null) {
                // The root is cast before the remaining checks, so a non-ConstraintLayout root
                // fails with ClassCastException instead of the missing-view message.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.rvSetting
                val rvSetting = ViewBindings.findChildViewById(view, R.id.rvSetting) as RecyclerView?
                if (rvSetting != null) {
                    missingId = R.id.shimmer
                    val shimmer = ViewBindings.findChildViewById(view, R.id.shimmer) as View?
                    if (shimmer != null) {
                        missingId = R.id.tvBackSetting
                        val tvBackSetting = ViewBindings.findChildViewById(view, R.id.tvBackSetting) as ImageView?
                        if (tvBackSetting != null) {
                            missingId = R.id.tvSetting
                            // tvSetting is only checked for presence and is not passed to the
                            // binding.
                            if ((ViewBindings.findChildViewById(view, R.id.tvSetting) as TextView?) != null) {
                                return ListScreenBinding(rootLayout, banner, rvSetting, shimmer, tvBackSetting)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    override fun initViews() {

        prefsSettings = getSharedPreferences("rate_me_app", Context.MODE_MULTI_PROCESS)
        binding.recyclerList.layoutManager = LinearLayoutManager(this)

        settingAdapter = TimeSettingsAdapter(this)
        // With "rate_me" set, the rate_us row is left out, giving six rows instead of seven, and
        // the about and privacy rows move up one position.
        if (prefsSettings.getBoolean("rate_me", false)) {
            settingAdapter.setSettingsItems(ArrayList(
                listOf(
                    DataModelSetting(R.drawable.icon_lock_v2, getString(R.string.disable_system_lock)),
                    DataModelSetting(R.drawable.icon_timer_v2, getString(R.string.hidden_date)),
                    DataModelSetting(R.drawable.icon_global_v2, getString(R.string.language)),
                    DataModelSetting(R.drawable.icon_link_v2, getString(R.string.share)),
                    DataModelSetting(R.drawable.icon_info_v2, getString(R.string.about)),
                    DataModelSetting(R.drawable.icon_privacy_v2, getString(R.string.privacy))
                )
            ))
            settingAdapter.notifyDataSetChanged()
        }else{
            settingAdapter.setSettingsItems(ArrayList(
                listOf(
                    DataModelSetting(R.drawable.icon_lock_v2, getString(R.string.disable_system_lock)),
                    DataModelSetting(R.drawable.icon_timer_v2, getString(R.string.hidden_date)),
                    DataModelSetting(R.drawable.icon_global_v2, getString(R.string.language)),
                    DataModelSetting(R.drawable.icon_link_v2, getString(R.string.share)),
                    DataModelSetting(R.drawable.icon_star_v2, getString(R.string.rate_us)),
                    DataModelSetting(R.drawable.icon_info_v2, getString(R.string.about)),
                    DataModelSetting(R.drawable.icon_privacy_v2, getString(R.string.privacy))
                )
            ))
            settingAdapter.notifyDataSetChanged()
        }
        binding.recyclerList.adapter = settingAdapter
        // The click listener is attached after the adapter is set on the list, and it receives
        // this activity.
        settingAdapter.setItemClickListener(SettingsItemSelectAction(this))
        binding.imageIcon.setOnClickListener { finish() }
        if (com.nlbn.ads.util.e.f(this).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(this)) {
            val adItem = AdUnitModel()
            adItem.adKey = getString(R.string.banner)
            // Both the size code 2 and the banner unit string are handed on to m() unchanged.
            adItem.size = 2
            // The remote config Long is narrowed with toInt, which keeps only the low 32 bits, and
            // the same value is used for both maxRequest and requestInterVal.
            val interVal = RemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
            adItem.maxRequest = interVal
            adItem.requestInterVal = interVal
            NativeAdCallback.getAdManager()
                .m(this, binding.root.findViewById<ViewGroup>(R.id.banner), binding.root.findViewById<ViewGroup>(R.id.shimmer), adItem)
        } else {
            // Only onResume can make the frame visible again, and only when all three conditions
            // hold there.
            binding.frameContainer.visibility = View.GONE
        }
    }

    var bannerState = 1
    lateinit var settingAdapter: TimeSettingsAdapter

    companion object {
        const val DEFAULT_STATE = 0
    }
}

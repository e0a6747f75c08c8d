/*
 * Builds the About screen. createBinding inflates activity_about and checks its required children.
 * initViews then either loads a collapsible banner into the banner frame, with the shimmer view
 * passed alongside, or hides that frame. It also fills the version label from the installed
 * package info and attaches a ViewClickListener to the back icon. initViews reads binding fields,
 * so it depends on createBinding having returned a binding.
 */
package com.evretia.gartelor.applock.lockscreen.view

import ads.AdManager
import adsconfig.BannerConfig
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.AboutBinding
import remote.RemoteSettings
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.ui.ViewClickListener
import app.lockscreen.NetworkUtils
import androidx.viewbinding.ViewBindings

class AboutActivity : BaseSettingsActivity<AboutBinding>() {

    override fun createBinding(): AboutBinding {
        // Inflated with no parent, so the root gets no layout params from a container; the root is
        // later cast to ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_about, null, false)
        // Each required child is looked up in turn; the id last tried names the missing one
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            missingId = R.id.iconApp
            // iconApp, titleApp and tvAbout must exist for the checks to pass, but none of them is
            // passed to AboutBinding.
            if ((ViewBindings.findChildViewById(view, R.id.iconApp) as ImageView?) != null) {
                missingId = R.id.shimmer
                val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                if (shimmer != null) {
                    missingId = R.id.titleApp
                    if ((ViewBindings.findChildViewById(view, R.id.titleApp) as TextView?) != null) {
                        missingId = R.id.tvAbout
                        if ((ViewBindings.findChildViewById(view, R.id.tvAbout) as TextView?) != null) {
                            missingId = R.id.tvBackAbout
                            val tvBackAbout = ViewBindings.findChildViewById(view, R.id.tvBackAbout) as ImageView?
                            if (tvBackAbout != null) {
                                missingId = R.id.versionApp
                                val versionApp = ViewBindings.findChildViewById(view, R.id.versionApp) as TextView?
                                if (versionApp != null) {
                                    return AboutBinding(
                                        view as ConstraintLayout,
                                        banner,
                                        shimmer,
                                        tvBackAbout,
                                        versionApp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the first id that was not found, and that name
        // becomes the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // All three checks must pass. && stops at the first false, so the network is queried only
        // when the first two hold.
        val showBanner = e.f(this@AboutActivity).c() && AdState.isLoadBanner && NetworkUtils.isNetworkAvailable(this@AboutActivity)
        if (showBanner) {
            val collapsibleBannerData = BannerConfig().apply {
                adUnit = getString(R.string.banner)
                collapsiblePosition = 2
                repeatInterval = RemoteSettings.getInstance().getNumber("cb_fetch_interval").toInt()
                // refreshTime copies repeatInterval, so both come from the one remote value
                // cb_fetch_interval.
                refreshTime = repeatInterval
            }

            AdManager.getInstance().loadBanner(
                this@AboutActivity,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                collapsibleBannerData
            )
        } else {
            // Without a banner the frame is removed from layout, so it takes no space.
            binding.banner.visibility = View.GONE
        }

        val pm: PackageManager? = applicationContext?.packageManager
        val pkName = applicationContext?.packageName
        // A null package manager, a null package name or a NameNotFoundException each leave pkInfo
        // null. The error is only printed and never rethrown.
        val pkInfo: PackageInfo? = if (pkName != null && pm != null) try {
            pm.getPackageInfo(pkName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        } else null
        // At most the first five characters are shown, e.g. "1.0.10" becomes "1.0.1" and "2.1"
        // stays whole. A null versionName makes the label end in the text "null".
        val versionName = pkInfo?.versionName

        binding.versionApp.text = getString(R.string.ver) + " " + versionName?.take(5)

        binding.tvBackAbout.setOnClickListener(ViewClickListener(this, 0))
    }
}

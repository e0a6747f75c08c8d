/*
 * Runs the splash screen. createBinding checks five child views and wraps the root. initViews may
 * reset the consent helper. With a network connection, it prepares adListener, which opens
 * LanguageActivity and finishes, and calls g() with a DispatchRunnable; without one, it posts an
 * ActivityRunnable after 3 seconds. onResume posts n_2 one second later whenever i() is true, and
 * onStop dismisses the manager's dialog c if it is showing.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.activity.DispatchRunnable
import com.google.android.gms.ads.LoadAdError
import com.nlbn.ads.util.n_2
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.SingleRootBinding
import androidx.viewbinding.ViewBindings
import app.lockscreen.NetworkUtils
import app.lockscreen.base.BaseSettingsActivity
import rc.AdLoadCallback
import v3.NativeAdCallback

class SplashGarteLorActivity : BaseSettingsActivity<SingleRootBinding>() {
    override fun createBinding(): SingleRootBinding {
            // Binds the layout's views, failing on the first one that is missing
            val view = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
            // Only the root goes into SingleRootBinding; the five child views are checked for
            // presence and then dropped.
            var missingId = R.id.iv_gif_1
            if ((ViewBindings.findChildViewById(view, R.id.iv_gif_1) as ImageView?) != null) {
                missingId = R.id.re_start
                if ((ViewBindings.findChildViewById(view, R.id.re_start) as RelativeLayout?) != null) {
                    missingId = R.id.splash_progress
                    if ((ViewBindings.findChildViewById(view, R.id.splash_progress) as ProgressBar?) != null) {
                        missingId = R.id.tvAdsContent
                        if ((ViewBindings.findChildViewById(view, R.id.tvAdsContent) as TextView?) != null) {
                            missingId = R.id.tv_start_splash
                            if ((ViewBindings.findChildViewById(view, R.id.tv_start_splash) as TextView?) != null) {
                                return SingleRootBinding(view as RelativeLayout)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    override fun onResume() {
        super.onResume()
        val adManager = NativeAdCallback.getAdManager()
        // This may be null, because initViews assigns the listener only when a network is
        // available; it is passed to n_2 as it is.
        val listener: AdLoadCallback? = adListener
        if (adManager.i()) {
            Handler(mainLooper).postDelayed(n_2(this, listener, adManager), 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        val adManager = NativeAdCallback.getAdManager()
        val dialog: Dialog? = adManager.c
        // The dialog is dismissed only when it exists and is showing, so a stop without a dialog
        // does nothing.
        if (dialog != null && dialog.isShowing) {
            adManager.c.dismiss()
        }
    }

    var adListener: AdLoadCallback? = null
    override fun initViews() {
        getSharedPreferences("on_boarding", Context.MODE_MULTI_PROCESS)
        val consentHelper = com.nlbn.ads.util.e.f(this)
        // The reset runs only when both d() and e() are false, and it is skipped when b is null.
        if (!consentHelper.d() && !consentHelper.e()) {
            consentHelper.b?.reset()
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            adListener = object : AdLoadCallback() {
                override fun onNextAction() {
                    // This listener is the only navigation set up when online; offline, the
                    // delayed ActivityRunnable takes its place.
                    val intent = Intent(this@SplashGarteLorActivity, LanguageActivity::class.java)
                    startActivity(intent)
                    finish()
                    finish()
                }

                override fun onAdFailedToLoad(i: LoadAdError) {
                    Log.e("TAG", "onAdFailedToLoad: $i")
                }
            }
        } else {
            // The 3000 ms delay applies only when there is no network at this point in initViews.
            Handler().postDelayed(ActivityRunnable(this, 11), 3000L)
        }
        // The network is checked again here on its own, so g() runs only if a connection is
        // present at this second check.
        if (NetworkUtils.isNetworkAvailable(this)) {
            consentHelper.g(this, DispatchRunnable(this, 8))
        }

    }

    companion object {
        const val requestCode = 0
    }
}

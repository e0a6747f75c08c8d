/*
 * Runs one of several unrelated actions, picked by `kind` and applied to `target` cast to the type
 * that branch expects. A mismatched pair fails with a class cast error. Branches cover recreating
 * an activity, closing a stream, setting up and loading a native ad once, cancelling an animation,
 * starting splash and language ads, and running pending work of the lock or unlock view. Values of
 * `kind` above 9 fall into the unlock-view branch.
 */
package app.activity

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import app.ads.AdsProvider
import app.io.StreamUtils
import app.lockscreen.ui.NativeAdHolderCallback
import app.lockscreen.ui.NativeAdLoadCallback
import app.lockview.LockScreenView
import app.lockview.UnlockScreenView
import app.lockscreen.NetworkUtils
import app.splash.SplashAdState
import app.tasks.TaskRunner
import com.appsflyer.AFLogger
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.testSuite.e.b_2
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.mediationsdk.z
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.SplashGarteLorActivity
import java.io.InputStream
import app.lockscreen.AdState

public class DispatchRunnable public constructor(
  /* public final */ public val target: Any?,
  /* public final */ public val kind: Int,
) : Runnable {
  public override fun run() {
    when(this.kind) {
      0 -> {
        val activity = this.target as Activity
        if (!activity.isFinishing()) {
          // Recreates directly from API 28 and relaunches through the activity thread on older
          // levels, falling back to a plain recreate().
          ActivityCompat.recreate(activity)
        }
      }
      1 -> {
        android.support.v4.media.e.h(this.target)
        throw NullPointerException()
      }
      2 -> {
        this.target as TaskRunner
        throw NullPointerException()
      }
      3 -> {
        StreamUtils.closeQuietly(this.target as InputStream?)
      }
      4 -> {
        AFLogger.b(this.target as ((Any?) -> Unit)?)
      }
      5 -> {
        val nativeAd = this.target as LevelPlayNativeAd
        // The flag is set only on its first change, so setup runs once per ad instance and later
        // runs reuse the stored manager.
        if (nativeAd.g.compareAndSet(false, true)) {
          val manager = z.a().b()
          nativeAd.d = manager
          if (manager != null) {
            manager.a(nativeAd)
            val instance = z.a()
            val placementName = nativeAd.a
            val nativeAdConfigs = instance.f.c.a
            // A non-empty placement name is looked up first, and the no-argument lookup serves as
            // fallback both when that lookup returns null and when the name is empty.
            val placement = if (nativeAdConfigs == null) {
              null
            } else if (!TextUtils.isEmpty(placementName)) {
              nativeAdConfigs.a(placementName) ?: nativeAdConfigs.b()
            } else {
              nativeAdConfigs.b()
            }
            nativeAd.b = placement?.let { Placement(it) }
          }
        }
        val adUnitManager = nativeAd.d
        if (adUnitManager != null) {
          adUnitManager.a(nativeAd.b)
        } else {
          nativeAd.c?.onAdLoadFailed(
            nativeAd,
            ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad")
          )
        }
      }
      6 -> {
        (this.target as b_2.b).onUIReady()
      }
      7 -> {
        val activity = this.target as CreateGarteLorActivity
        // Safe-call, because the animator may not exist yet.
        activity.animator?.cancel()
      }
      8 -> {
        val activity = this.target as SplashGarteLorActivity
        val adManager = AdsProvider.getInstance()
        val interstitialId = activity.getString(R.string.inter_splash)
        val adLoadCallback = activity.adListener
        // Both branches post their work 3000 ms later through a `Handler` bound to the calling
        // thread's looper, so this must run on a thread that has one.
        if (adManager.i()) {
          if (SplashAdState.instance == null) {
            SplashAdState.instance = SplashAdState()
          }
          adManager.i = null
          Handler().postDelayed(com.nlbn.ads.util.p(adManager, activity, interstitialId, adLoadCallback), 3000L)
        } else {
          Handler().postDelayed(com.nlbn.ads.util.o_2(adLoadCallback), 3000L)
        }
        // Each native language ad is requested only if it is not cached yet and the network is up;
        // the two checks are independent.
        if (AdState.nativeLanguage == null && NetworkUtils.isNetworkAvailable(activity)) {
          val nativeAdManager = AdsProvider.getInstance()
          val nativeAdId = activity.getString(R.string.native_language_1)
          nativeAdManager.n(activity, NativeAdHolderCallback(), nativeAdId)
        }
        if (AdState.nativeLanguageSelect == null && NetworkUtils.isNetworkAvailable(activity)) {
          val nativeAdManager = AdsProvider.getInstance()
          val nativeAdId = activity.getString(R.string.native_language_select)
          nativeAdManager.n(activity, NativeAdLoadCallback(), nativeAdId)
        }
      }
      9 -> {
        // Kind 9 drains the lock view's pending tasks, and every other kind drains the unlock
        // view's.
        LockScreenView.Tasks.runPending(this.target as LockScreenView?)
      }
      else -> {
        UnlockScreenView.Tasks.runPending(this.target as UnlockScreenView?)
      }
    }
  }
}

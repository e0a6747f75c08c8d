/*
 * Supplies ad settings to AdsApplication and runs one-time setup when the process starts. After
 * the base setup, onCreate creates a silent notification channel on API 26 and above, passes two
 * activity classes to b_2.d(), and configures remote config with a one-hour minimum fetch
 * interval. It then fetches and activates remote config, and registers AdClosedCallback and a
 * broadcast receiver. The only state written here is AdState.lastInterShownAt, which
 * AdClosedCallback sets whenever an ad closes for a user without a purchase.
 */
package com.evretia.gartelor.applock.lockscreen

import ads.AdsApplication
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.IntentFilter
import android.os.Build
import billing.PurchaseManager
import callback.AdLoadCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.tasks.Tasks
import com.nlbn.ads.util.b_2
import com.evretia.gartelor.applock.lockscreen.utils.MyCustomBroadcastReceiver
import com.evretia.gartelor.applock.lockscreen.view.PermissionActivity
import com.evretia.gartelor.applock.lockscreen.view.SplashGarteLorActivity
import jobs.ConfigCallable
import app.config.TaskCompletionHandler
import remoteconfig.ConfigSettings
import remoteconfig.RemoteConfigClient
import remoteconfig.SettingsUpdateTask
import startup.AppInitializer
import app.lockscreen.AdState

class MyApplication : AdsApplication() {
    companion object {
        val defaultValue: Int = 0
    }

    override fun getAppOpenResumeId(): String {
        return getString(R.string.appopen_resume)
    }

    /**
     * Returning false leaves ads enabled for every user; purchase status is checked only when an
     * ad closes.
     */
    override fun isAdsDisabled(): Boolean {
        return false
    }

    override fun getAdjustToken(): String {
        return getString(R.string.adjust_token)
    }

    /**
     * Passes the revenue value and its currency to a single Adjust event, unchanged.
     */
    override fun trackRevenue(value: Double, currency: String?) {
        PurchaseManager.getShared().apply {
            val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
            event.setRevenue(value, currency)
            Adjust.trackEvent(event)
        }
    }

    override fun onCreate() {
        // The base class setup must run before any of the setup below.
        super<AdsApplication>.onCreate()

        AppInitializer.initialize(this)

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_voice_lock_screen",
                "Channel Voice Lock Screen",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // A null sound makes notifications on this channel silent; creating a channel whose id
            // already exists does not add a duplicate.
            channel.setSound(null, null)
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
        b_2.d().b(SplashGarteLorActivity::class.java)
        b_2.d().b(PermissionActivity::class.java)

        val cb = TaskCompletionHandler(this, 1)

        val remoteConfig = RemoteConfigClient.getInstance()

        Tasks.call(remoteConfig.executor, ConfigCallable(remoteConfig, 1))

        val builder = ConfigSettings.Builder()
        // 3600 seconds is a minimum of one hour between fetches.
        builder.setMinimumFetchIntervalInSeconds(3600)
        val minFetchInterval = ConfigSettings(builder)
        remoteConfig.fetch()
        Tasks.call(
            remoteConfig.executor,
            SettingsUpdateTask(remoteConfig, minFetchInterval)
        )

        // The fetch-and-activate result goes to the TaskCompletionHandler built above with this
        // application and the value 1.
        remoteConfig.fetchAndActivate().addOnCompleteListener(cb)
        b_2.d().e(AdClosedCallback())

        // The filter is empty, so this registration receives nothing: the boot restart comes
        // through the manifest's MyCustomBroadcastReceiver for BOOT_COMPLETED.
        val filter = IntentFilter()
        registerReceiver(MyCustomBroadcastReceiver(), filter)
    }

    override fun onAdLoaded() {}

    override fun onAdFailed() {}

    override fun onAdShown() {}

    /**
     * Records when the latest ad closed, but only for users without a purchase; for purchasers the
     * stored time is left as it was.
     */
    class AdClosedCallback : AdLoadCallback() {
        override fun onAdClosed() {
            // Remember when the last ad was closed for non-purchasing users
            if (!PurchaseManager.getInstance().isPurchased()) {
                // Stored as milliseconds since the epoch.
                AdState.lastInterShownAt =
                    System.currentTimeMillis()
                System.currentTimeMillis()
            }
        }
    }
}

/*
 * Checks that a launch, online or offline, goes from the launcher activity to LanguageActivity.
 * startFromLauncher does the whole run, and both tests only compare where it ended.
 */
package com.evretia.gartelor.applock.lockscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.evretia.gartelor.applock.lockscreen.view.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app in its host: Robolectric builds MyApplication from the manifest, the launcher
 * activity is resolved and started, and the screen it reaches is printed.
 * `mvn -q test -Dtest=AppStartTest` is the start command the README gives.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun startFromLauncher(online: Boolean): Intent? {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline means no active network: the shadow connectivity manager is given a null network
        // info before the launcher starts.
        if (!online) shadowOf(manager).setActiveNetworkInfo(null)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails unless exactly one activity answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup().get()
        // Three seconds of main-looper time let the launcher's delayed work run before the test
        // reads what it started.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        // nextStartedActivity is null if nothing was started, which then fails the callers'
        // assertEquals.
        val next = shadowOf(splash).nextStartedActivity
        println("Launcher ${splash.javaClass.simpleName} (${if (online) "online" else "offline"}) reached " +
            "${next?.component?.shortClassName}; splash finishing: ${splash.isFinishing}")
        // The launcher must also close itself, not only start the next screen.
        assertTrue(splash.isFinishing)
        return next
    }

    @Test
    fun onlineStartReachesLanguageScreen() {
        assertEquals(LanguageActivity::class.java.name, startFromLauncher(online = true)?.component?.className)
    }

    @Test
    fun offlineStartReachesLanguageScreen() {
        assertEquals(LanguageActivity::class.java.name, startFromLauncher(online = false)?.component?.className)
    }
}

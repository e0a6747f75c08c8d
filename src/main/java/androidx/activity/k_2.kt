/*
 * Follows the same pattern as j_2: run picks one task by the integer b_5 and casts c to the type
 * that task needs, so one Runnable class serves many call sites. Each value is matched exactly, so
 * the order of the branches in the when does not matter. Any value not listed, such as 8, goes to
 * the else branch and le.a_2.a. A c of the wrong type throws ClassCastException.
 */
package androidx.activity

import android.content.Context
import android.util.Log
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFj1vSDK
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.banners.view.ScarBannerContainer
import com.evretia.gartelor.applock.lockscreen.view.ValidateGarteLorChangeActivity
import app.config.n0_2
import app.crashshield.CrashShieldHandler
import app.tasks.DirectExecutor

class k_2(val c: Any, val b_5: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (b_5) {
            0 -> (c as ComponentActivity).reportFullyDrawn()
            // This is the task j_2 branch 1 submits. Through DirectExecutor the call runs inline
            // on the current thread.
            1 -> profileinstaller.c_2.b(c as Context, DirectExecutor, profileinstaller.c_2.a, false)
            2 -> com.applovin.impl.sdk.b_2.a(c as com.applovin.impl.sdk.b_2)
            3 -> com.applovin.impl.sdk.k_2.h(c as com.applovin.impl.sdk.k_2)
            4 -> AFLogger.b(c as Function1<Any?, Unit>)
            5 -> AFb1vSDK.d(c as AFb1vSDK)
            6 -> AFj1vSDK.c(c as AFj1vSDK)
            15 -> sd.o_2.a.d(c as sd.o_2)
            17 -> fe.e.e(c as fe.e)
            16 -> com.vungle.ads.b_2.b.f(c as com.vungle.ads.b_2)
            7 -> {
                val manager = c as a5.c_2
                // Runs only when the class is not shielded; throwables go to
                // CrashShieldHandler.reportCrash.
                if (!CrashShieldHandler.isShielded(a5.c_2::class.java)) {
                    try {
                        manager.b()
                    } catch (e: Throwable) {
                        CrashShieldHandler.reportCrash(a5.c_2::class.java, e)
                    }
                }
            }
            9 -> {
                // Logs the timeout for the pending intent, then completes its task with null so
                // anything waiting on it resumes. trySetResult does nothing if the task has
                // already completed.
                val pending = c as n0_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + pending.a.action + " finishing."
                )
                pending.b.trySetResult(null)
            }
            // Only sets the flag f to true; this branch never resets it.
            10 -> (c as com.ironsource.mediationsdk.testSuite.e.b_2).f = true
            11 -> (c as tc.a_2).d()
            12 -> UnityAdsImplementation.a(c as IUnityAdsTokenListener)
            13 -> ScarBannerContainer.a(c as ScarBannerContainer)
            14 -> {
                val activity = c as ValidateGarteLorChangeActivity
                val ripple = activity.rippleBackground
                // Ends the animation only while it runs; stopping clears the running flag, so a
                // repeat run does nothing.
                if (ripple.isRippleAnimationRunning) {
                    ripple.stopRippleAnimation()
                }
            }
            else -> le.a_2.a(c as le.a_2)
        }
    }
}

/*
 * Runs one of many unrelated tasks, chosen by the integer b, on the object c, so a single Runnable
 * class can be posted to any executor or handler. c must have the type the chosen branch casts to,
 * or run throws ClassCastException. Any b outside 0 to 15 falls to the else branch. Two branches
 * run SDK work guarded by CrashShieldHandler: they skip it when shielded and report throwables
 * instead of letting them escape.
 */
package androidx.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1fSDK
import com.appsflyer.internal.AFj1vSDK
import com.google.android.gms.common.util.PlatformVersion
import com.google.firebase.messaging.FirebaseMessaging
import com.unity3d.services.banners.BannerView
import com.evretia.gartelor.applock.lockscreen.view.ValidateGarteLorChangeActivity
import app.crashshield.CrashShieldHandler
import app.tasks.DirectExecutor
import sidesheet.SideSheetBehavior
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray

/**
 * c and b are fixed at construction, so calling run again repeats the same branch on the same
 * object.
 */
class j_2(val c: Any, val b: Int) : Runnable {
    
    override fun run() {
        when (b) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = c as AtomicReference<Runnable?>
                // The held task runs, then the reference is cleared, so a second run finds null
                // and does nothing.
                holder.get()?.run()
                holder.set(null)
            }
            1 -> {
                val context = c as Context
                // Zero core threads, at most one, and an unbounded queue: the queue never fills,
                // so tasks run one at a time on a single worker. With zero keep-alive, that worker
                // ends as soon as it is idle.
                val executor = ThreadPoolExecutor(
                    0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue()
                )
                // Hands the context to k_2 branch 1, whose call then runs inline on this pool
                // thread through DirectExecutor.
                executor.execute(k_2(context, 1))
            }
            2 -> {
                c as x1.m_2
                throw NullPointerException()
            }
            3 -> {
                val drawable = c as Drawable
                val callback = drawable.callback
                // A drawable with no callback is skipped; otherwise the callback is asked to
                // redraw it.
                callback?.invalidateDrawable(drawable)
            }
            4 -> com.applovin.impl.sdk.k_2.n(c as com.applovin.impl.sdk.k_2)
            5 -> com.applovin.impl.sdk.n_2.i(c as com.applovin.impl.sdk.n_2)
            6 -> AFLogger.c(c as Array<AFg1fSDK>)
            7 -> AFj1vSDK.c(c as AFj1vSDK)
            8 -> {
                val reason = c as com.facebook.appevents.q_2
                // Runs only when the class is not shielded; any throwable goes to
                // CrashShieldHandler.reportCrash instead of escaping.
                if (!CrashShieldHandler.isShielded(com.facebook.appevents.j_2::class.java)) {
                    try {
                        com.facebook.appevents.j_2.d(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.reportCrash(com.facebook.appevents.j_2::class.java, e)
                    }
                }
            }
            9 -> {
                val str = c as String
                if (!CrashShieldHandler.isShielded(a5.b_2::class.java)) {
                    try {
                        // extinfo becomes a five-entry JSON array in a fixed order: model, an
                        // identifier or an empty string, the constant "0", "1" or "0" from f5.e.c,
                        // and language_country.
                        val bundle = Bundle()
                        val context = x4.r_2.a()
                        val identifiers = com.facebook.internal.a_2.a_3.a(context)
                        val extInfo = JSONArray()
                        val model: String? = Build.MODEL
                        // A null model becomes an empty string, so every later entry keeps its
                        // position.
                        extInfo.put(model ?: "")
                        if (identifiers?.a() != null) {
                            extInfo.put(identifiers.a())
                        } else {
                            extInfo.put("")
                        }
                        extInfo.put("0")
                        extInfo.put(if (f5.e.c()) "1" else "0")
                        // If reading the configuration throws, locale stays null and the default
                        // locale is used. For US English the entry is en_US.
                        var locale: Locale? = null
                        try {
                            locale = x4.r_2.a().resources.configuration.locale
                        } catch (e: Exception) {
                            // falls back to the default locale below
                        }
                        val currentLocale: Locale = locale ?: Locale.getDefault()
                        extInfo.put(currentLocale.language + "_" + currentLocale.country)
                        val extInfoString = extInfo.toString()
                        bundle.putString("device_session_id", a5.b_2.a())
                        bundle.putString("extinfo", extInfoString)
                        // For str "123" the path is 123/app_indexing_session. Locale.US keeps the
                        // formatting the same whatever the device locale.
                        val path = String.format(Locale.US, "%s/app_indexing_session", str)
                        val response = x4.v_2.c_2.i(path, bundle, null).c().b
                        val indexingEnabled = a5.b_2.g
                        // A missing response and a missing flag both count as disabled.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        if (!indexingEnabled.get()) {
                            a5.b_2.e = null
                        } else {
                            a5.b_2.d?.c()
                        }
                        // h is reset whether or not indexing was enabled, but only if nothing
                        // above threw.
                        a5.b_2.h = false
                    } catch (e: Throwable) {
                        CrashShieldHandler.reportCrash(a5.b_2::class.java, e)
                    }
                }
            }
            10 -> {
                val listener = c as SideSheetBehavior.d_2
                listener.b = false
                val helper = listener.`this$0`.k
                // b is cleared first; listener.a runs when helper.continueSettling(true) is true,
                // otherwise y runs only when j is 2.
                if (helper != null && helper.continueSettling(true)) {
                    listener.a(listener.a)
                } else if (listener.`this$0`.j == 2) {
                    listener.`this$0`.y(listener.a)
                }
            }
            11 -> {
                val touch = c as k8.n_2
                // The popup state is read once, so t and m get the same value.
                val showing = touch.h.isPopupShowing
                touch.t(showing)
                touch.m = showing
            }
            12 -> {
                val instance = c as FirebaseMessaging
                oa.t_2.a(instance.c)
                val context = instance.c
                val rpc = instance.d
                val proxied = instance.d()
                // On Android 10 and later, the retention setting is sent only when the stored
                // proxy_retention value is absent or differs from proxied, so the same value is
                // not sent twice.
                if (PlatformVersion.isAtLeastQ()) {
                    val sharedPrefs = oa.v_2.a(context)
                    val hasKey = sharedPrefs.contains("proxy_retention")
                    val isSame = hasKey && sharedPrefs.getBoolean("proxy_retention", false) == proxied
                    if (!isSame) {
                        // The u_2 listener runs through DirectExecutor, so it runs on whichever
                        // thread completes the task.
                        rpc.c.setRetainProxiedNotifications(proxied)
                            .addOnSuccessListener(DirectExecutor, oa.u_2(context, proxied))
                    }
                }
                // d() is called again here rather than reusing proxied.
                if (instance.d()) {
                    instance.d.c.proxiedNotificationData
                        .addOnSuccessListener(instance.g, com.applovin.impl.sdk.ad.g_2(instance))
                }
            }
            13 -> BannerView.a(c as BannerView)
            14 -> {
                val activity = c as ValidateGarteLorChangeActivity
                val binding = activity.binding
                // One full turn from 0 to 360 degrees, repeated forever. At 2000 ms per turn with
                // a linear interpolator, the icon spins at a steady 180 degrees per second.
                val animator = ObjectAnimator.ofFloat(
                    binding.imageIcon,
                    View.ROTATION,
                    0f,
                    360f
                )
                // The animator is stored on the activity first. The later setters go through
                // activity.animator, so they act on this animator unless the field is replaced in
                // between.
                activity.animator = animator
                animator.repeatCount = ObjectAnimator.INFINITE
                val interpolator = LinearInterpolator()
                activity.animator?.interpolator = interpolator
                activity.animator?.duration = 2000L
                activity.animator?.start()
            }
            15 -> sd.o_2.a.c(c as sd.o_2)
            else -> fe.e.c(c as fe.e)
        }
    }
}

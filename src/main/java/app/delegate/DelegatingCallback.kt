/*
 * Adapts one untyped delegate object to six callback interfaces. Each method casts delegate to the
 * type that callback needs and forwards the call. A call whose cast does not match the delegate's
 * runtime type throws ClassCastException, so each instance can serve only the callbacks its
 * delegate fits. The permission-result path holds the most logic: it rechecks the record-audio
 * grant, then either prompts toward settings or records the grant and loads an ad.
 */
package app.delegate

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import app.ads.ViewImpressions
import app.config.RemoteConfigInterop
import app.crashlytics.RolloutsStateUpdater
import app.function.Mapper
import app.inject.DeferredValue
import app.inject.ValueProvider
import app.lockscreen.base.PermissionDismissListener
import app.lockscreen.base.PermissionSettingsClickListener
import app.store.LocalStore
import app.sync.SyncGuard
import com.applovin.impl.ql
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.PermissionActivity
import app.lockscreen.AdState

/**
 * Generic callback wrapper for multiple interface types.
 */
class DelegatingCallback(val delegate: Any) :
    Mapper,
    SyncGuard.CriticalSection,
    DeferredValue.Handler<RemoteConfigInterop>,
    WebViewCompat.WebMessageListener,
    ActivityResultCallback<Boolean>,
    ViewImpressions.Listener {

    // ActivityResultCallback implementation
    override fun onActivityResult(isGranted: Boolean) {
        // Assumes the delegate is the permission screen; any other delegate throws here.
        val activity = delegate as PermissionActivity

        // The isGranted argument is ignored, and the live permission state decides the branch, so
        // a grant made outside this request still counts.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            activity.binding.imageSecond.setImageResource(R.drawable.ic_unselected)
            // Back presses and outside taps do not close this dialog, so the user has to answer
            // through the OK button and its settings listener.
            val builder = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission))
                .setMessage(activity.getString(R.string.permission_setting))
                .setPositiveButton(
                    activity.getString(R.string.ok),
                    PermissionSettingsClickListener(activity)
                )
                .setCancelable(false)
            val dialog = builder.create()
            // Registered on the created dialog, which is the one shown.
            dialog.setOnDismissListener(PermissionDismissListener())
            dialog.show()
        } else {
            activity.binding.imageSecond.setImageResource(R.drawable.ic_selected)
            // The ad unit id comes from resources and is passed along with the shared AdState
            // flag.
            activity.loadNativeAd(
                activity.getString(R.string.native_permission_recorder),
                AdState.isLoadNativePermissionRecorder
            )
            val prefs = activity.prefs
            val editor = prefs.edit()
            // Stores 2 as the permission type. Commit writes synchronously and blocks until the
            // value is saved, unlike apply.
            editor.putInt("TYPE_PERMISSION", 2)
            editor.commit()
        }
        // The Continue/Skip label follows the grant just answered.
        activity.updateContinueButton()
    }

    // DeferredValue.Handler implementation
    override fun registerRemoteConfigRollouts(rc: ValueProvider<RemoteConfigInterop>) {
        val callback = delegate as RolloutsStateUpdater
        val config = rc.get()
        // The delegate is subscribed as the rollouts listener on the config value fetched from the
        // provider at this moment.
        config.registerRolloutsSubscriber(callback)

        // The debug line is written only when debug logging is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    // Mapper implementation
    override fun apply(bid: Any?): Any? {
        // Both arguments are cast before the static call, and a null bid passes through as
        // nullable.
        return com.applovin.impl.sdk.ad.b_2.W(delegate as com.applovin.impl.sdk.ad.b_2, bid as ql?)
    }

    // SyncGuard.CriticalSection implementation
    override fun execute(): Any? {
        // Runs the store's query inside the guard and returns its result unchanged.
        return (delegate as LocalStore).query()
    }

    // ViewImpressions.Listener implementation
    override fun onImpression(view: View?) {
        // Forwards the viewed view, which may be null, together with the cast delegate.
        com.vungle.ads.b_2.e(delegate as com.vungle.ads.b_2, view)
    }

    // WebViewCompat.WebMessageListener implementation
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        (delegate as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
    }
}

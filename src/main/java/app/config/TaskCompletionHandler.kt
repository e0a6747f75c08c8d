/*
 * Turns a finished Play services task into app state, choosing its action by kind. Kind 0 passes
 * the Intent target to IntentCompletionHandler.handle and ignores the task. Any other kind expects
 * a MyApplication target. When the task succeeded and its result is true, that branch copies
 * remote config booleans into the AdState flags. MainStartupAction later reads isLoadInterHome
 * from AdState, and ViewClickListener reads isLoadInterBackHome.
 */
package app.config

import android.content.Intent
import app.remote.RemoteConfigReader
import app.lockscreen.AdState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.evretia.gartelor.applock.lockscreen.MyApplication

/**
 * The target's runtime type must match kind: an Intent for 0 and a MyApplication for any other
 * value. A mismatch throws ClassCastException at the cast.
 */
class TaskCompletionHandler(val target: Any, val kind: Int) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            // This branch runs whether the task succeeded or failed.
            0 -> IntentCompletionHandler.handle(target as Intent)
            else -> {
                // The cast result is not used. It only checks the type, so a wrong target throws
                // before the task is read.
                target as MyApplication
                // A failed task leaves every AdState flag at the value it already had.
                if (task.isSuccessful) {
                    // Ad flags are only refreshed when the task reports true
                    if (task.result as Boolean) {
                        // Each flag is read from the key of the matching name, one call per key. A
                        // new flag needs its own line here with the matching key.
                        AdState.isLoadBanner = RemoteConfigReader.getBoolean("is_load_banner")
                        AdState.isLoadNativeLanguage = RemoteConfigReader.getBoolean("is_load_native_language")
                        AdState.isLoadNativeLanguageSelect = RemoteConfigReader.getBoolean("is_load_native_language_select")
                        AdState.isLoadNativeLanguageSetting = RemoteConfigReader.getBoolean("is_load_native_language_setting")
                        AdState.isLoadNativeIntro1 = RemoteConfigReader.getBoolean("is_load_native_intro1")
                        AdState.isLoadNativeIntro2 = RemoteConfigReader.getBoolean("is_load_native_intro2")
                        AdState.isLoadNativeIntro3 = RemoteConfigReader.getBoolean("is_load_native_intro3")
                        AdState.isLoadNativeIntro4 = RemoteConfigReader.getBoolean("is_load_native_intro4")
                        AdState.isLoadInterIntro = RemoteConfigReader.getBoolean("is_load_inter_intro")
                        AdState.isLoadNativePermission = RemoteConfigReader.getBoolean("is_load_native_permission")
                        AdState.isLoadNativePermissionInApp = RemoteConfigReader.getBoolean("is_load_native_permission_in_app")
                        AdState.isLoadNativeHome = RemoteConfigReader.getBoolean("is_load_native_home")
                        AdState.isLoadCollapseHome = RemoteConfigReader.getBoolean("is_load_collapse_home")
                        AdState.isLoadNativeGuide = RemoteConfigReader.getBoolean("is_load_native_guide")
                        AdState.isLoadNativeQuestion = RemoteConfigReader.getBoolean("is_load_native_question")
                        // MainStartupAction checks this flag, together with its other gates,
                        // before it shows the home interstitial.
                        AdState.isLoadInterHome = RemoteConfigReader.getBoolean("is_load_inter_home")
                        AdState.isLoadInterApply = RemoteConfigReader.getBoolean("is_load_inter_apply")
                        AdState.isLoadInterFinish = RemoteConfigReader.getBoolean("is_load_inter_finish")
                        RemoteConfigReader.getBoolean("is_load_native_hide")
                        RemoteConfigReader.getBoolean("is_load_inter_gallery")
                        AdState.isLoadNativeTheme1 = RemoteConfigReader.getBoolean("is_load_native_theme_1")
                        AdState.isLoadNativeTheme2 = RemoteConfigReader.getBoolean("is_load_native_theme_2")
                        AdState.isLoadNativeExit = RemoteConfigReader.getBoolean("is_load_native_exit")
                        // ViewClickListener checks this flag before it shows the interstitial when
                        // the guide is left from its last page.
                        AdState.isLoadInterBackHome = RemoteConfigReader.getBoolean("is_load_inter_back_home")
                        AdState.isLoadNativePermissionScreen = RemoteConfigReader.getBoolean("is_load_native_permission_screen")
                        AdState.isLoadNativePermissionRecorder = RemoteConfigReader.getBoolean("is_load_native_permission_recorder")
                    }
                }
            }
        }
    }
}

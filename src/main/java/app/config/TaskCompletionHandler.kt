package app.config

import android.content.Intent
import app.remote.RemoteConfigReader
import com.facebook.shimmer.a_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.evretia.gartelor.applock.lockscreen.MyApplication

/**
 * Two roles chosen by kind: 0 forwards the target as an Intent, and any other value treats the
 * target as MyApplication and refreshes ad flags from remote config. A target of the wrong type
 * for its kind fails with ClassCastException.
 */
class TaskCompletionHandler(val target: Any, val kind: Int) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> IntentCompletionHandler.handle(target as Intent)
            else -> {
                target as MyApplication
                // A failed task leaves every flag at its previous value. task.result is read only
                // after success, and the cast to Boolean throws if a successful task carries a
                // null or non-Boolean result.
                if (task.isSuccessful) {
                    // Ad flags are only refreshed when the task reports true
                    if (task.result as Boolean) {
                        // Each flag is read and overwritten on its own, so one key's value never
                        // affects another flag.
                        a_2.b = RemoteConfigReader.getBoolean("is_load_banner")
                        a_2.c = RemoteConfigReader.getBoolean("is_load_native_language")
                        a_2.d = RemoteConfigReader.getBoolean("is_load_native_language_select")
                        a_2.e = RemoteConfigReader.getBoolean("is_load_native_language_setting")
                        a_2.f = RemoteConfigReader.getBoolean("is_load_native_intro1")
                        a_2.g = RemoteConfigReader.getBoolean("is_load_native_intro2")
                        a_2.h = RemoteConfigReader.getBoolean("is_load_native_intro3")
                        a_2.i = RemoteConfigReader.getBoolean("is_load_native_intro4")
                        a_2.j = RemoteConfigReader.getBoolean("is_load_inter_intro")
                        a_2.k = RemoteConfigReader.getBoolean("is_load_native_permission")
                        a_2.n = RemoteConfigReader.getBoolean("is_load_native_permission_in_app")
                        a_2.o = RemoteConfigReader.getBoolean("is_load_native_home")
                        a_2.p = RemoteConfigReader.getBoolean("is_load_collapse_home")
                        a_2.q = RemoteConfigReader.getBoolean("is_load_native_guide")
                        a_2.r = RemoteConfigReader.getBoolean("is_load_native_question")
                        a_2.s = RemoteConfigReader.getBoolean("is_load_inter_home")
                        a_2.t = RemoteConfigReader.getBoolean("is_load_inter_apply")
                        a_2.u = RemoteConfigReader.getBoolean("is_load_inter_finish")
                        RemoteConfigReader.getBoolean("is_load_native_hide")
                        RemoteConfigReader.getBoolean("is_load_inter_gallery")
                        a_2.v = RemoteConfigReader.getBoolean("is_load_native_theme_1")
                        a_2.w = RemoteConfigReader.getBoolean("is_load_native_theme_2")
                        a_2.x = RemoteConfigReader.getBoolean("is_load_native_exit")
                        a_2.y = RemoteConfigReader.getBoolean("is_load_inter_back_home")
                        a_2.l = RemoteConfigReader.getBoolean("is_load_native_permission_screen")
                        a_2.m = RemoteConfigReader.getBoolean("is_load_native_permission_recorder")
                    }
                }
            }
        }
    }
}

/*
 * Opens named preference files and writes the two lock keys, each committed synchronously before
 * returning.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {
    /**
     * Every file is opened in multi-process mode, the same mode the screens use for their own
     * reads.
     */
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)
}

/** Stores "setup_pin_lock" and commits at once, so the flag is on disk before the next screen. */
fun SharedPreferences.saveLockState(isSet: Boolean) {
    edit().putBoolean("setup_pin_lock", isSet).commit()
}

/** Stores "last_lock" (0 voice, 1 PIN, 2 pattern, 3 or -1 timer) and commits at once. */
fun SharedPreferences.saveLastLock(lockType: Int) {
    edit().putInt("last_lock", lockType).commit()
}

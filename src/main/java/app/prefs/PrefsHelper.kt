/*
 * Wraps saveLockState in an object so callers can use PrefsHelper.setFlag.
 */
package app.prefs

import android.content.SharedPreferences
import prefs.saveLockState

object PrefsHelper {
    /** Same as [saveLockState]: stores "setup_pin_lock". */
    fun setFlag(prefs: SharedPreferences, isSet: Boolean) = prefs.saveLockState(isSet)
}

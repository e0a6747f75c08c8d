package app.lockscreen.prefs

import android.content.SharedPreferences
import prefs.saveLockState

/** Same as [saveLockState]: stores "setup_pin_lock". */
fun setPinLockSetup(prefs: SharedPreferences, isSet: Boolean) = prefs.saveLockState(isSet)

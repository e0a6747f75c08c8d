package md

import android.content.SharedPreferences
import prefs.saveLastLock

object LockPreferences {
    /** Same as [saveLastLock]: stores "last_lock". */
    fun setLockType(prefs: SharedPreferences, lockType: Int) = prefs.saveLastLock(lockType)
}

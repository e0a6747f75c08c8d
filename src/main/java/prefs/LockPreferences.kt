/*
 * Exposes saving the lock type as an object call over the extension.
 */
package prefs

import android.content.SharedPreferences

object LockPreferences {
    /** Same as [saveLastLock]: stores "last_lock". */
    fun setLockType(prefs: SharedPreferences, lockType: Int) = prefs.saveLastLock(lockType)
}

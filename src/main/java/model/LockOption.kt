package model

/** One row of the change-lock list: id is the lock type (0 voice, 1 PIN, 2 pattern). */
data class LockOption(val id: Int, val name: String, val iconRes: Int)

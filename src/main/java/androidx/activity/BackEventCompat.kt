package androidx.activity

import android.window.BackEvent
import androidx.annotation.RequiresApi

/**
 * Each value is read once at construction; backEvent itself is not kept.
 */
class BackEventCompat @RequiresApi(34) constructor(backEvent: BackEvent) {
    val touchX: Float = a_2.d(backEvent)

    val touchY: Float = a_2.e(backEvent)

    val progress: Float = a_2.b(backEvent)

    val swipeEdge: Int = a_2.c(backEvent)

    override fun toString(): String {
        return "BackEventCompat{touchX=${touchX}, touchY=${touchY}, progress=${progress}, swipeEdge=${swipeEdge}}"
    }
}

/*
 * Copies the four readings of a platform BackEvent into read-only fields once, at construction, so
 * later reads never touch the event. The constructor needs API 34.
 */
package androidx.activity

import android.window.BackEvent
import androidx.annotation.RequiresApi

class BackEventCompat @RequiresApi(34) constructor(backEvent: BackEvent) {
    val touchX: Float = backEvent.touchX

    val touchY: Float = backEvent.touchY

    val progress: Float = backEvent.progress

    val swipeEdge: Int = backEvent.swipeEdge

    override fun toString(): String {
        return "BackEventCompat{touchX=${touchX}, touchY=${touchY}, progress=${progress}, swipeEdge=${swipeEdge}}"
    }
}

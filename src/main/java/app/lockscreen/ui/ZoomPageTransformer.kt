/*
 * Scales and fades ViewPager2 pages by how far they sit from the centre.
 */
package app.lockscreen.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * Zoom-out page transformer for the intro pager: pages beside the current one shrink to 85% and
 * fade to half opacity; pages further off are hidden.
 */
class ZoomPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position < -1f || position > 1f) {
            page.alpha = 0f
            return
        }
        // E.g. at position 0.1 scale is 0.9 and alpha 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67; from ±0.15
        // out to ±1 scale stays 0.85 and alpha 0.5.
        val scale = max(MIN_SCALE, 1f - abs(position))
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1f - MIN_SCALE) * (1f - MIN_ALPHA)
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}

/*
 * Keeps the touched dots in selectedDots, which onTouchEvent fills and onDraw reads, redrawing
 * after every event. All positions are computed from the view's current width and height, so the
 * grid stretches with the view and hit tests and drawing always agree.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A 3×3 pattern pad. Dots the finger passes over are joined by a path; when the finger lifts, the
 * listener gets their indices joined in touch order (for example "01258") and the drawing clears.
 */
class PatternView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One dot of the grid; index is row * 3 + column, 0..8. */
    class Dot(val index: Int, val row: Int, val column: Int)

    /**
     * Built once with fixed indices; for example, index 5 is row 1, column 2.
     */
    private val dots = List(9) { Dot(it, it / 3, it % 3) }
    /**
     * Holds each dot at most once, in touch order, so a pattern has at most nine dots.
     */
    private val selectedDots = ArrayList<Dot>()
    private var onCheckPattern: ((String) -> Unit)? = null
    private var dotImage: Bitmap? = null
    private var fingerX = 0f
    private var fingerY = 0f
    private val dotRect = RectF()
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2D78F4")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 6f * resources.displayMetrics.density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = pathPaint.color }

    /** Called once each time the finger lifts, with the pattern ("" if no dot was touched). */
    fun setOnCheckPattern(listener: (String) -> Unit) {
        onCheckPattern = listener
    }

    /** colorRes is a color resource id; it colours the path and the touched dots. */
    fun setColorPath(colorRes: Int) {
        pathPaint.color = ContextCompat.getColor(context, colorRes)
        dotPaint.color = pathPaint.color
        invalidate()
    }

    /** The image drawn at each dot, scaled to the dot. */
    fun setImageRes(bitmap: Bitmap) {
        dotImage = bitmap
        invalidate()
    }

    /**
     * Centre of the column's cell: with width 300, column 1 gives 300 * 3 / 6 = 150.
     */
    private fun centerX(dot: Dot) = width * (dot.column * 2 + 1) / 6f

    private fun centerY(dot: Dot) = height * (dot.row * 2 + 1) / 6f

    /** A third of the smaller cell side: the touch radius of a dot. */
    private fun hitRadius() = minOf(width, height) / 9f

    /**
     * Centres are a third of a side apart and the radius is a ninth, so hit circles never overlap
     * and at most one dot matches. A point on no circle adds nothing. For example, in a 300×300
     * view the radius is 33.3, and a touch at (170, 150) is 20 from dot 4's centre, so it selects
     * dot 4.
     */
    private fun addDotAt(x: Float, y: Float) {
        val radius = hitRadius()
        val dot = dots.firstOrNull {
            Math.hypot((x - centerX(it)).toDouble(), (y - centerY(it)).toDouble()) <= radius
        }
        // A dot already in the path is passed over, so crossing it again does not repeat it.
        if (dot != null && dot !in selectedDots) {
            selectedDots.add(dot)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        fingerX = event.x
        fingerY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps a scrolling parent from taking over the gesture once it has started here.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A fast move batches points; each is checked so no dot on the way is missed.
                for (i in 0 until event.historySize) {
                    addDotAt(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                addDotAt(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                // Each dot goes through PatternDotMapper, and the results are joined with no
                // separator.
                val pattern = selectedDots.map(PatternDotMapper).joinToString("")
                // Cleared before the listener runs, so the pad is already empty if the listener
                // reads or redraws it.
                selectedDots.clear()
                onCheckPattern?.invoke(pattern)
            }
            // A cancelled gesture clears the path without calling the listener.
            MotionEvent.ACTION_CANCEL -> selectedDots.clear()
        }
        invalidate()
        // Consuming ACTION_DOWN is what makes the following moves and the lift come to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dot size is three quarters of the hit radius. In a 300×300 view that is 25, so an image
        // fills a 50×50 square, a plain dot has radius about 8.3 and a touched one 12.5.
        val radius = hitRadius() * 0.75f
        for (dot in dots) {
            val image = dotImage
            if (image != null) {
                dotRect.set(centerX(dot) - radius, centerY(dot) - radius, centerX(dot) + radius, centerY(dot) + radius)
                canvas.drawBitmap(image, null, dotRect, null)
            } else {
                canvas.drawCircle(centerX(dot), centerY(dot), radius / 3, dotPaint)
            }
        }
        for (i in selectedDots.indices) {
            val dot = selectedDots[i]
            canvas.drawCircle(centerX(dot), centerY(dot), radius / 2, dotPaint)
            if (i > 0) {
                val previous = selectedDots[i - 1]
                canvas.drawLine(centerX(previous), centerY(previous), centerX(dot), centerY(dot), pathPaint)
            }
        }
        // The last segment follows the finger. After a lift the path is empty, so no stray line
        // remains.
        selectedDots.lastOrNull()?.let {
            canvas.drawLine(centerX(it), centerY(it), fingerX, fingerY, pathPaint)
        }
    }
}

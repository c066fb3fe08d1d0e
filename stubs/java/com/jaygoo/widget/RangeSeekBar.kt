// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, forked): a plain horizontal bar with one
// thumb (seekBarMode 1) or two (seekBarMode 2) over min..max and optional step ticks. A drag moves the
// nearest thumb; autoBonding snaps the thumbs to the nearest step.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

open class RangeSeekBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    var seekBarMode = 1
    var minProgress = 0f
    var maxProgress = 100f
    var steps = 0
    var progressColor = 0xFF4BD962.toInt()
    var progressDefaultColor = 0xFFD7D7D7.toInt()
    var stepsColor = Color.GRAY
    var stepsWidth = density
    var stepsHeight = 8 * density
    var progressHeight = (2 * density).toInt()
    var progressLeft = 0
    var progressTop = 0
    var progressRight = 0
    var progressBottom = 0
    var progressWidth = 0
    val progressDstRect = RectF()
    val leftSB = SeekBar(this, 20 * density)
    val rightSB = SeekBar(this, 20 * density).apply { currPercent = 1f }
    val rangeSeekBarState get() = arrayOf(SeekBarState(leftSB.progress), SeekBarState(rightSB.progress))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var touching = leftSB

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val r = (leftSB.thumbScaleWidth / 2).toInt()
        progressLeft = paddingLeft + r
        progressRight = w - paddingRight - r
        progressWidth = progressRight - progressLeft
        progressTop = (h - progressHeight) / 2
        progressBottom = progressTop + progressHeight
        leftSB.left = progressLeft - r
        rightSB.left = progressLeft - r
    }

    private fun center(sb: SeekBar) = sb.left + sb.thumbScaleWidth / 2 + progressWidth * sb.currPercent

    /**
     * Each thumb is drawn as a plain circle filled with progressColor, unlike the library, which
     * draws it from a thumb drawable; this stub never draws indicator or tick-mark text.
     */
    override fun onDraw(canvas: Canvas) {
        onDrawProgressBar(canvas, paint)
        if (steps > 0) onDrawSteps(canvas, paint)
        paint.color = progressColor
        for (sb in if (seekBarMode == 2) arrayOf(leftSB, rightSB) else arrayOf(leftSB))
            canvas.drawCircle(center(sb), height / 2f, sb.thumbScaleWidth / 2, paint)
    }

    protected open fun onDrawProgressBar(canvas: Canvas?, paint: Paint?) {
        paint!!.color = progressDefaultColor
        canvas!!.drawRect(progressLeft.toFloat(), progressTop.toFloat(), progressRight.toFloat(), progressBottom.toFloat(), paint)
        progressDstRect.set(if (seekBarMode == 2) center(leftSB) else progressLeft.toFloat(), progressTop.toFloat(),
            center(if (seekBarMode == 2) rightSB else leftSB), progressBottom.toFloat())
        paint.color = progressColor
        canvas.drawRect(progressDstRect, paint)
    }

    protected open fun onDrawSteps(canvas: Canvas?, paint: Paint?) {
        paint!!.color = stepsColor
        for (i in 0..steps) {
            val x = progressLeft + i * progressWidth.toFloat() / steps
            canvas!!.drawRect(x - stepsWidth / 2, (height - stepsHeight) / 2, x + stepsWidth / 2, (height + stepsHeight) / 2, paint)
        }
    }

    /**
     * A touch moves a thumb and redraws, but no OnRangeChangedListener is told, unlike the
     * library, which reports each change of range during a drag.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (progressWidth <= 0) return false
        val p = ((e.x - progressLeft) / progressWidth).coerceIn(0f, 1f)
        if (e.actionMasked == MotionEvent.ACTION_DOWN)
            touching = if (seekBarMode == 2 && abs(p - rightSB.currPercent) < abs(p - leftSB.currPercent)) rightSB else leftSB
        touching.currPercent = when {
            seekBarMode != 2 -> p
            touching === leftSB -> minOf(p, rightSB.currPercent)
            else -> maxOf(p, leftSB.currPercent)
        }
        invalidate()
        return true
    }

    fun autoBonding(event: MotionEvent?) {
        if (steps <= 0) return
        for (sb in arrayOf(leftSB, rightSB)) sb.currPercent = (sb.currPercent * steps).roundToInt() / steps.toFloat()
        invalidate()
    }
}

class SeekBar(private val bar: RangeSeekBar, var thumbScaleWidth: Float) {
    var left = 0
    var currPercent = 0f
    var indicatorTextDecimalFormat: DecimalFormat? = null
    val progress: Float get() = bar.minProgress + currPercent * (bar.maxProgress - bar.minProgress)
}

class SeekBarState(@JvmField var value: Float)

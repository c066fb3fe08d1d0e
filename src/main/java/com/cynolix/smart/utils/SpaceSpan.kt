/*
 * Replaces the covered text with a solid rectangle of fixed width. getSize reports width pixels
 * whatever the characters are, and draw fills that width over the line's full height. It uses its
 * own Paint in the given color rather than the text paint.
 */
package com.cynolix.smart.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.IntRange

class SpaceSpan constructor(private val width: Int, color: Int) : ReplacementSpan() {
    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int = width

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Spans from top to bottom of the line, not just the glyph area.
        canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), this.paint)
    }
}

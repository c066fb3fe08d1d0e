/*
 * Square view that paints a colour wheel and lets the user drag a ring-shaped thumb over it.
 * onSizeChanged derives the wheel radius from the smaller side less the thumb radius and builds a
 * shader that lays a white-to-clear radial fade over a hue sweep; onDraw paints that disc and the
 * thumb. onTouchEvent keeps the touch inside the disc, moves the thumb, turns angle and distance
 * into a colour and reports it while dragging and again on lift.
 */
package com.cynolix.smart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * HSV colour wheel: the angle is the hue (0-360) and the distance from the centre the saturation,
 * at full value.
 */
class RoundColorPaletteHSV360 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * onChange fires on each down and move, and onColorSelected fires once on lift.
     */
    interface ColorChangeCallBack {
        fun onChange(color: Int)

        fun onColorSelected(color: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Stroke width and thumb radius are given in dp and scaled by density, so the thumb looks
        // the same size on every screen.
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    /**
     * This margin is kept outside the wheel so a thumb at the rim still fits inside the view.
     */
    private val thumbRadius = 10 * resources.displayMetrics.density
    /**
     * The radius stays 0 until the first size change; a value of zero or less makes onTouchEvent
     * ignore touches.
     */
    private var radius = 0f
    private var thumbX = 0f
    private var thumbY = 0f
    private var colorChangeCallBack: ColorChangeCallBack? = null

    fun setColorChangeCallBack(callBack: ColorChangeCallBack?) {
        colorChangeCallBack = callBack
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = min(measuredWidth, measuredHeight)
        // Forces a square of the smaller side, so 400 by 300 becomes 300 by 300.
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a 300 px view at density 2 has a thumb radius of 20, so the wheel radius is
        // 150 - 20 = 130.
        radius = min(w, h) / 2f - thumbRadius
        if (radius <= 0) return
        // Seven stops at 0, 60, ..., 360 degrees; the last one repeats red so the sweep closes
        // without a seam.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        // The radial layer is drawn over the sweep, which makes the centre white and the rim fully
        // saturated. This matches the saturation of distance / radius used in onTouchEvent.
        paint.shader = ComposeShader(
            SweepGradient(w / 2f, h / 2f, hues, null),
            RadialGradient(w / 2f, h / 2f, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP),
            PorterDuff.Mode.SRC_OVER
        )
        // The thumb returns to the centre, the white point, on every size change.
        thumbX = w / 2f
        thumbY = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false means the view does not take the touch stream at all.
        if (radius <= 0) return false
        var dx = event.x - width / 2f
        var dy = event.y - height / 2f
        val distance = hypot(dx, dy)
        // A touch outside the disc is pulled back to the rim along the same direction. With radius
        // 130, a touch at dx 260, dy 0 becomes dx 130.
        if (distance > radius) {
            dx = dx * radius / distance
            dy = dy * radius / distance
        }
        thumbX = width / 2f + dx
        thumbY = height / 2f + dy
        invalidate()
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps this to 0 to
        // 360, so -90 becomes 270. Screen y points down, so hue grows clockwise, the same as the
        // sweep shader.
        val hue = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() + 360f) % 360f
        // distance is the unclamped value, so min caps saturation at 1 for touches outside the
        // disc.
        val color = Color.HSVToColor(floatArrayOf(hue, min(distance / radius, 1f), 1f))
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps scrolling parents from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                colorChangeCallBack?.onChange(color)
            }
            // Other actions, such as cancel, move the thumb but report no colour.
            MotionEvent.ACTION_UP -> colorChangeCallBack?.onColorSelected(color)
        }
        return true
    }
}

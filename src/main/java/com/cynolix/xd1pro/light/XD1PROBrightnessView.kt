/*
 * Implements a vertical brightness slider drawn as a dark rounded track whose lower part is filled
 * with a white-to-yellow gradient up to a touch position, plus a small handle bar just below the
 * fill's top edge. Drags update the shared touchY field, which onDraw reads to render and
 * getCurProgress converts into a 0–100 value. Move events report onProgressChanged and up or
 * cancel events report onProgressChangeFinish to an optional listener, while setProgress moves
 * touchY from code. The bottom 28dp of the view are excluded from the progress range, so the fill
 * never becomes shorter than that.
 */
package com.cynolix.xd1pro.light

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.cynolix.smart.utils.ScreenUtils

class XD1PROBrightnessView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs ) {
    var linePaint: Paint
    var progressPaint: Paint
    /**
     * Corner radius, in pixels, of both the track and the filled part.
     */
    var raduis: Float = 0F
    /**
     * Pixel width of the handle bar, which is centred horizontally.
     */
    var lineWidth: Int
    var lineRaduis: Float
    /**
     * Top edge of the fill, in view pixels. Moves write raw touch coordinates, and drawBg clamps
     * the value when it draws.
     */
    var touchY = 0F

    public var progressChangedListener: onProgressChangedListener? = null

    private val TAG = "C300LightView"

    init {

        linePaint = Paint()
        linePaint.setAntiAlias(true)
        linePaint.color = Color.parseColor("#EFEFEF")
        raduis = ScreenUtils.dip2px(context, 8F).toFloat()
        progressPaint = Paint()
        progressPaint.strokeWidth = ScreenUtils.dip2px(context!!, 2F).toFloat()

        lineWidth = ScreenUtils.dip2px(context, 16F)
        lineRaduis = ScreenUtils.dip2px(context, 1F).toFloat()
        progressPaint.isAntiAlias = true
        progressPaint.color = Color.parseColor("#212227")
    }

    /**
     * Draws into an offscreen layer so that the SRC_IN gradient only keeps pixels where the dark
     * rounded track was drawn. The fill therefore takes the track's rounded outline, and
     * restoreToCount composites the result onto the view.
     */
    fun drawBg(canvas: Canvas) {
        val layer = canvas.saveLayer(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            linePaint,
            Canvas.ALL_SAVE_FLAG
        )
        val bgRect = RectF()
        bgRect.left = 0F
        bgRect.right = width.toFloat()
        bgRect.top = 0F
        bgRect.bottom = height.toFloat()

        linePaint.color = Color.parseColor("#212227")
        canvas.drawRoundRect(bgRect, raduis, raduis, linePaint)

        // Clamping here keeps the fill at least 28dp tall and writes the bound value back into
        // touchY.
        touchY = touchY.coerceIn(
            0F,
            height.toFloat() - ScreenUtils.dip2px(context, 28F)
        )

        linePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        //渐变色
        val linearGradient = LinearGradient(
            0F,
            height.toFloat(),
            0F,
            touchY ,
            Color.parseColor("#FFFfff"), Color.parseColor("#fff000"),
            Shader.TileMode.CLAMP
        )

        linePaint.shader = linearGradient
        val progressRect = RectF()
        progressRect.left = 0F
        progressRect.right = width.toFloat()
        progressRect.top = touchY
        progressRect.bottom = height.toFloat()
        canvas.drawRoundRect(progressRect, raduis, raduis, linePaint)
        // Resets the paint so the next frame's track draw isn't composited or shaded.
        linePaint.xfermode = null
        linePaint.shader = null
        canvas.restoreToCount(layer)

        drawLine(canvas, touchY )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBg(canvas)
    }

    fun drawLine(canvas: Canvas, y: Float) {
        var y = y
        // Places the handle 4dp below the fill top and keeps it at least 4dp from either edge of
        // the view.
        y = (y + ScreenUtils.dip2px(context!!, 4F))
            .coerceIn(
                0F+ ScreenUtils.dip2px(context!!, 4F),
                height.toFloat() - ScreenUtils.dip2px(context!!, 4F)
            )
        val left = (width - lineWidth) / 2F
        val right = (width + lineWidth) / 2F
        val top = y
        val bottom = y + ScreenUtils.dip2px(context!!, 2F)
        canvas.drawRoundRect(left, top, right, bottom, lineRaduis, lineRaduis, progressPaint)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.getAction()
        when {
            // Down is ignored, but returning true still claims the gesture so later move and up
            // events arrive.
            action != null && action == MotionEvent.ACTION_DOWN -> {}
            action != null && action == MotionEvent.ACTION_UP || action != null && action == MotionEvent.ACTION_CANCEL -> {
                progressChangeFinish()
            }
            action != null && action == MotionEvent.ACTION_MOVE -> {
                event?.y?.let { touchY = it }
                postInvalidate()
                progressChange()
            }
        }
        return true
    }

    fun progressChange() {
        val progress = getCurProgress()
        progressChangedListener?.onProgressChanged(progress.toInt())
        Log.i(TAG, "progressChange: $progress")
    }

    fun getCurProgress(): Float {
        val height = height.toFloat() - ScreenUtils.dip2px(context, 28F)

        // The progress is the share of the usable height below touchY. For example, with a usable
        // height of 200px and touchY at 50, the result is (200 − 50) / 200 × 100 = 75.
        var progress = (height - touchY) /   height * 100
        if (progress > 100) {
            progress = 100F
        }

        if (progress < 0) {
            progress = 0F
        }
        return progress
    }

    fun progressChangeFinish() {
        val progress = getCurProgress()
        progressChangedListener?.onProgressChangeFinish(progress.toInt())
        Log.i(TAG, "progressChange: $progress")
    }

    /**
     * Takes a fraction rather than a percentage. For example, 0.5 sets touchY to half of the
     * usable height.
     */
    fun setProgress(progress: Float) {
        var height = height.toFloat() - ScreenUtils.dip2px(context, 28F)
        touchY = height - height * progress
        postInvalidate()
    }

    public interface onProgressChangedListener {
        public fun onProgressChanged(progress: Int)
        public fun onProgressChangeFinish(progress: Int)
    }

}

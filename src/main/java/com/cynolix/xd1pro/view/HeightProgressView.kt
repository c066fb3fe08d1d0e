/*
 * Draws a rounded-rectangle outline and strokes a part of it whose length is the progress fraction
 * of the perimeter. onDraw draws the background first because that step rebuilds the path and
 * loads it into pathMeasure. drawProgress then reads its length and segments from that measure, so
 * calling it alone uses whatever path was loaded last.
 */
package com.cynolix.xd1pro.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cynolix.smart.utils.ScreenUtils

class HeightProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:
Int = 0) : View(context, attrs, defStyleAttr) {
    var strokeWidth: Float = ScreenUtils.dip2px(context,1F).toFloat()
    var pathMeasure: PathMeasure
    var backgroundPaint: Paint
    var progressPaint: Paint
    var path: Path
    /**
     * Corner radius of 8dp, set in init.
     */
    var raduis = 0f
    var progressPath:Path
    init {
        pathMeasure = PathMeasure()

        backgroundPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            // The outline itself is invisible by default, so only the progress stroke shows.
            color = Color.TRANSPARENT
            strokeWidth =  this@HeightProgressView.strokeWidth
        }

        progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = Color.YELLOW
            strokeWidth =  this@HeightProgressView.strokeWidth
        }
        path = Path()
        raduis = ScreenUtils.dip2px(context,8F).toFloat()

        progressPath = Path()
    }
    /**
     * Fraction of the perimeter to fill; 1 covers the whole outline once.
     */
    var progress = 0f;
    var valueAnimator: ValueAnimator? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawProgress(canvas)
    }

    fun drawBackground(canvas: Canvas) {
        // The rectangle is inset by the stroke width on each side so the stroke stays inside the
        // view.
        val rect = RectF(this.strokeWidth+0f,this.strokeWidth+0f,width.toFloat()-strokeWidth,height-strokeWidth)
        path.reset()
        path.addRoundRect(rect,raduis,raduis, Path.Direction.CW)
        // The path is measured as closed, so its length is the full perimeter.
        pathMeasure.setPath(path,true)
        canvas.drawPath(path,backgroundPaint)
    }

    fun drawProgress(canvas: Canvas) {
        progressPath.reset()
        val length = pathMeasure.length
        // progress starts at 24% of the outline and wraps around past its end
        val begin = length*0.24f
        val end = begin + progress*length
        pathMeasure.getSegment(begin,end,progressPath,true)
        canvas.drawPath(progressPath,progressPaint)
        // For example, progress 0.9 gives end 1.14×length. The first segment stops at the path's
        // end, and this step adds the remaining 0.14×length from the path's start.
        if(end>=length){
            pathMeasure.getSegment(0f,end-length,progressPath,true)
            canvas.drawPath(progressPath,progressPaint)
        }
    }
}

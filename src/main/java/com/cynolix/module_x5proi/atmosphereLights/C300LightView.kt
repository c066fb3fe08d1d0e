/*
 * Draws a vertical brightness slider: a light rounded track whose part from touchY down to the
 * bottom edge is filled with a translucent gradient, with an icon centred near the bottom.
 * Dragging sets touchY from the finger's y, redraws, and logs a 0–100 progress; lifting or
 * cancelling logs the final value. setProgress sets touchY from a fraction instead. The track, the
 * fill and the icon all use linePaint, so drawBg must clear its shader and xfermode before
 * drawIcLight runs.
 */
package com.cynolix.module_x5proi.atmosphereLights

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.cynolix.equipment.R
import com.cynolix.smart.utils.ScreenUtils

class C300LightView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    var linePaint: Paint
    /**
     * Top of the filled part in view pixels: 0 fills the whole height, and height leaves it empty.
     */
    var touchY: Float = 0f
    var raduis: Float
    var progressChangedListener: onProgressChangedListener?
        get() = null
        set(value) {}
    var progressPaint: Paint
    var icSreenLight: Bitmap

    init {
        linePaint = Paint()
        linePaint.isAntiAlias = true;
        linePaint.color = Color.parseColor("#EFEFEF")
        raduis = ScreenUtils.dip2px(context,16f).toFloat()
        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.color = Color.parseColor("#B7ECDF")
        icSreenLight = BitmapFactory.decodeResource(resources, R.drawable.device_home_brightness)
    }

    /**
     * The separate layer lets SRC_IN clip the gradient to the rounded track drawn just before it,
     * so the fill keeps the rounded corners; restoreToCount then composites the layer onto the
     * view.
     */
    fun drawBg(canvas: Canvas) {
        val saveLayer = canvas.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            linePaint,
            Canvas.ALL_SAVE_FLAG
        )
        val rectF = RectF()
        rectF.left = 0f
        rectF.right = 0f + width
        rectF.top = 0f
        rectF.bottom = 0f + height
        linePaint.color = Color.parseColor("#EFEFEF")
        canvas.drawRoundRect(rectF, raduis, raduis, linePaint)
        linePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        val linearGradient = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            Color.parseColor("#cfB7ECDF"), Color.parseColor("#50B7ECDF"), Shader.TileMode.CLAMP
        )
        linePaint.shader = linearGradient
        val rectF1 = RectF()
        rectF1.left = 0f
        rectF1.right = 0f + width
        rectF1.top = touchY
        rectF1.bottom = 0f + height
        canvas.drawRect(rectF1, linePaint)
        // Cleared so that drawIcLight, which uses the same paint, draws the bitmap unaltered.
        linePaint.xfermode = null
        linePaint.shader = null
        canvas.restoreToCount(saveLayer)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBg(canvas)
        drawIcLight(canvas)
    }
    fun drawIcLight(canvas: Canvas?){
        canvas?.drawBitmap(
            icSreenLight,
            (width - icSreenLight.width) / 2f,
        height.toFloat() - icSreenLight.height - ScreenUtils.dip2px(context,20f),
        linePaint
        )
    }
    /**
     * Returning true keeps the MOVE and UP events coming after DOWN. DOWN does not move touchY, so
     * a tap without dragging only logs the unchanged value.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                touchY = event.y
                postInvalidate()
                progressChange()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL-> {
                progressChangeFinish()
            }
        }
        return true
    }
    fun progressChange(){

        val curProgress=getCurProgress()
        Log.i(TAG, "progressChange: ${curProgress}")
    }
    private val TAG = "C300LightView"
     /**
      * Inverts touchY so that the bottom is 0 and the top is 100, and clamps drags beyond the
      * view. With height 400, touchY 100 gives 75, and touchY -50 gives 112.5, which is clamped to
      * 100.
      */
     fun getCurProgress():Float{
         var cur=(height - touchY)/height*100
         if (cur > 100f) {
             cur = 100f
         }
         if (cur < 0) {
             cur = 0f
         }
         return cur
     }
    fun progressChangeFinish(){
        val curProgress=getCurProgress()
        Log.i(TAG, "progressChange: ${curProgress}")
    }
    interface onProgressChangedListener {

    }

    /**
     * 根据进度显示高度
     */
    fun setProgress(progress:Float){
        // Takes a fraction, not the 0–100 scale of getCurProgress. Progress 0.25 on height 400
        // gives touchY 300, which getCurProgress reads back as 25. Before layout, height is 0, so
        // touchY becomes 0.
        touchY = height - height * progress
        postInvalidate()
    }
}

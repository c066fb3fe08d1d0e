/*
 * Draws a RangeSeekBar whose step ticks mark the selected part of the bar. onDrawProgressBar sets
 * the edges of progressDstRect from the thumb positions, and onDrawSteps reads
 * progressDstRect.right to pick each tick's colour and, with one thumb, its height.
 */
package com.cynolix.module_x5proi.atmosphereLights

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.jaygoo.widget.RangeSeekBar
import com.cynolix.common.R
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info

/**
 * Des: 自定义腰部支撑seekbar
 */

class WaistSupportSeekbar(context: Context?, attr: AttributeSet?) : RangeSeekBar(context, attr) {

    var progressStep: Int = 0
    var totalCount: Int = 100
    var lineWidth : Int = 0
    var normalHeight : Int = 0
    var selectedHeight : Int = 0
    /**
     * Sizes are converted from dp to pixels once here.
     */
    init {
        progressColor = context!!.resources.getColor(R.color.xiaoqi_yellow)
        lineWidth = ScreenUtils.dip2px(context, 1.0f)
        normalHeight = ScreenUtils.dip2px(context, 12.0f)
        selectedHeight = ScreenUtils.dip2px(context, 24.0f)
    }
    private val TAG = "WaistSupportSeekbar"

    /**
     * Only updates progressDstRect; a thumb centre is its left plus half its scaled width plus its
     * share of progressWidth, e.g. 0 + 20 + 300 × 0.5 = 170.
     */
    override fun onDrawProgressBar(canvas: Canvas?, paint: Paint?) {

        // Mode 2 has two thumbs, so both edges follow them; otherwise only the right edge moves.
        if (seekBarMode == 2) {
            progressDstRect.left = (leftSB.left.toFloat() + leftSB.thumbScaleWidth / 2f + progressWidth * leftSB.currPercent)
            progressDstRect.right = (rightSB.left.toFloat() + rightSB.thumbScaleWidth / 2f + progressWidth * rightSB.currPercent)
        } else {
            progressDstRect.right = (leftSB.left.toFloat() + leftSB.thumbScaleWidth / 2f + progressWidth * leftSB.currPercent)
        }

    }
    /**
     * draw steps
     *
     * @param canvas canvas
     * @param paint  paint
     */

    override fun onDrawSteps(canvas: Canvas?, paint: Paint?) {
        val progressWidth = progressWidth
        // A 300px bar with 10 steps gives one tick every 30px, and the loop draws steps + 1 ticks,
        // both ends included.
        val stepsDis = progressWidth.toFloat() / steps
        // Ticks extend this far above and below the bar.
        val heightDis = (stepsHeight - progressHeight) / 2f
        if (seekBarMode == 2) {
            for (i in 0..steps) {
                val left = progressLeft + i * stepsDis - stepsWidth / 2f
                // A tick is coloured only when left of the progress end and not below the left
                // thumb's progress.
                if (left <= progressDstRect.right && i>=leftSB.progress) {
                    paint!!.color = stepsColor
                } else {
                    paint!!.color = Color.DKGRAY

                }
                canvas!!.drawLine(left+stepsWidth,progressTop - heightDis,left+stepsWidth,progressBottom + heightDis,paint)

            }
        } else {
            for (i in 0..steps) {
                val left = progressLeft + i * stepsDis - stepsWidth / 2f
                var realTop: Float = progressTop - heightDis
                var realBottom: Float = progressBottom + heightDis

                //当进度条长度为0的时候，所有的steps都是颜色时为灰色
                if (left <= progressDstRect.right && this.leftSB.progress != 0f) {
                    // The first state's value is formatted and cast to Int; with no format it is
                    // 0, so every coloured tick is enlarged.
                    val lowLimitRange = this.leftSB.indicatorTextDecimalFormat?.run { format(rangeSeekBarState[0].value).toInt() }?:0
                        if (i >= lowLimitRange ) {
                    info(TAG, "onDrawSteps: "+i +" "+ this.leftSB.progress)
                            // 判断当前刻度是否 已经选择
                            realTop = progressTop - selectedHeight/2f
                            realBottom = progressBottom + selectedHeight/2f
                        }
                    paint!!.color = stepsColor
                } else {
                    paint!!.color =  Color.DKGRAY
                }
                canvas!!.drawLine(left+stepsWidth,realTop,left+stepsWidth,realBottom,paint)
            }

        }

    }

}

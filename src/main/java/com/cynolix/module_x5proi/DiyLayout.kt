/*
 * Records where each gesture starts and, while it moves, tells its parent whether it may
 * intercept, so only clearly vertical drags reach the parent. On lift or cancel it hands the event
 * to the attached seekbar, if one is set.
 */
package com.cynolix.module_x5proi

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.jaygoo.widget.RangeSeekBar
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info

class DiyLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var seekbar: RangeSeekBar? = null
    var touchX: Float = 0f
    var touchY: Float = 0f
    private val TAG = "DiyLayout"
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event?.x!!
                touchY = event?.y!!
            }
            MotionEvent.ACTION_MOVE -> {
                val xDistance = Math.abs(event?.x!! - touchX)
                val yDistance = Math.abs(event?.y!! - touchY)
                // Example: dy = 100px and dx = 20px give an offset of 80; at density 2 the 30dp
                // threshold is 60px, so the drag counts as vertical.
                val offset = yDistance - xDistance
                // 明显纵向滑动时才允许父布局拦截
                val isVertical = offset > ScreenUtils.dip2px(context, 30F)
                info(TAG, "dispatchTouchEvent:$offset $isVertical")
                parent?.requestDisallowInterceptTouchEvent(!isVertical)

            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                seekbar?.apply {
                    this.autoBonding(event)
                }

            }

        }
        // Interception itself is left to the RelativeLayout default; this method only adjusts the
        // parent's permission and forwards release events.
        return super.onInterceptTouchEvent(event)
    }
}

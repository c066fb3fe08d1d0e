// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout): a FrameLayout whose last child (the
// main view) is dragged left to reveal the first child behind it; it stays open past half the width.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout?)
        fun onOpened(view: SwipeRevealLayout?)
        fun onSlide(view: SwipeRevealLayout?, slideOffset: Float)
    }

    private var listener: SwipeListener? = null
    internal var onStateChange: ((Boolean) -> Unit)? = null
    private var downX = 0f
    private var startX = 0f
    private var dragging = false
    var isOpened = false
        private set
    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val range: Float get() = if (childCount > 1) getChildAt(0).width.toFloat() else 0f

    fun setSwipeListener(l: SwipeListener?) {
        listener = l
    }

    /**
     * Both open and close ignore the animation flag, so the main view jumps into place; the
     * library slides it there when the flag is true.
     */
    fun open(animation: Boolean) = settle(true)

    fun close(animation: Boolean) = settle(false)

    private fun settle(open: Boolean) {
        mainView?.translationX = if (open) -range else 0f
        if (open == isOpened) return
        isOpened = open
        onStateChange?.invoke(open)
        if (open) listener?.onOpened(this) else listener?.onClosed(this)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                startX = mainView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragging = abs(e.x - downX) > ViewConfiguration.get(context).scaledTouchSlop
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val main = mainView ?: return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                startX = main.translationX
            }
            MotionEvent.ACTION_MOVE -> {
                main.translationX = (startX + e.x - downX).coerceIn(-range, 0f)
                if (range > 0) listener?.onSlide(this, -main.translationX / range)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle(main.translationX < -range / 2)
        }
        return true
    }
}

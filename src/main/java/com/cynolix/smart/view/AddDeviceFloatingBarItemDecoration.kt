/*
 * RecyclerView decoration that groups rows under text headers, whose names the subclass supplies
 * through getStickyHeaderName. getItemOffsets reserves a title band above the first row and above
 * each row whose header name differs from the previous row's, and a thin gap above all other rows.
 * onDraw then paints the header text and a line into those bands for the visible children. Both
 * passes compare neighbouring positions in the same way, so the name returned for a position must
 * not change between layout and drawing.
 */
package com.cynolix.smart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.common.R
import com.cynolix.smart.utils.ScreenUtils

abstract class AddDeviceFloatingBarItemDecoration(private val mContext: Context) : RecyclerView.ItemDecoration() {
    private val TAG = AddDeviceFloatingBarItemDecoration::class.java.simpleName
    private val mTitleHeight: Int


    private val mBackgroundPaint: Paint

    private val mTextPaint: Paint
    private val mTextHeight: Int
    private val mTextBaselineOffset: Int
    private val mTextStartMargin: Int


    private val mLinePaint: Paint

    private var lineMarginStart: Float
    private var lineMarginBottom: Float

    /**
     * Called for position and position - 1. A null name at a group start still reserves the band,
     * but nothing is drawn in it.
     */
    abstract fun getStickyHeaderName(position: Int): String?

    init {
        val resources = mContext.resources
        // Height of the band reserved above each group's first row.
        mTitleHeight = ScreenUtils.dip2px(mContext, 32f)

        mBackgroundPaint = Paint()
        mBackgroundPaint.color = resources.getColor(R.color.bg_2)

        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = ContextCompat.getColor(mContext, R.color.mainTextColor)
        mTextPaint.textSize = ScreenUtils.dip2px(mContext, 14f).toFloat()
        val fontMetrics = mTextPaint.fontMetrics
        mTextHeight = (fontMetrics.bottom - fontMetrics.top).toInt()
        mTextBaselineOffset = fontMetrics.bottom.toInt()
        mTextStartMargin = ScreenUtils.dip2px(mContext, 16f)

        mLinePaint = Paint()
        mLinePaint.strokeWidth = ScreenUtils.dip2px(mContext, 1f).toFloat()
        mLinePaint.color = Color.parseColor("#0ad8d8d8")
        lineMarginStart = ScreenUtils.dip2px(mContext, 16F).toFloat()
        lineMarginBottom = ScreenUtils.dip2px(mContext, 10F).toFloat()
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // The first row has no predecessor, so it always starts a group.
        if (position == 0) {
            outRect.top = mTitleHeight // title
            return
        }
        val curStickyHeaderName = getStickyHeaderName(position)
        val preStickyHeaderName = getStickyHeaderName(position - 1)

        if (curStickyHeaderName != preStickyHeaderName) {
            // For example, names A, A, B give top offsets of 32dp, about 0.5dp and about 32.5dp.
            outRect.top = mTitleHeight + ScreenUtils.dip2px(parent.context, 0.5f) // title + divider
        } else {
            outRect.top = ScreenUtils.dip2px(parent.context, 0.5f)
        }

    }

    private val mRect = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The same group test as in getItemOffsets decides which children get a title.
            val position = params.viewAdapterPosition
            val currentTag = getStickyHeaderName(position)

            // The bounds include the decoration offset, so mRect.top is the top of the reserved
            // title band.
            parent.getDecoratedBoundsWithMargins(child, mRect)

            if (position == 0) {
                drawTitleArea(c, mRect, currentTag)

            } else {
                val prevTag = getStickyHeaderName(position - 1)
                if (currentTag != prevTag) {
                    drawTitleArea(c, mRect, currentTag)
                }
            }
        }
    }

    /**
     * Places the text baseline one text-bounds height below the band top, at the band's left edge.
     * The line runs from lineMarginStart to the band's right edge, lineMarginBottom below that
     * baseline.
     */
    private fun drawTitleArea(canvas: Canvas, rect: Rect, tag: String?) {
        tag?.apply {
            val offsetY = rect.top
            val textRect = Rect()
            mTextPaint.getTextBounds(this, 0, length, textRect)
            // For example, a band top of 100px and a text height of 20px put the baseline at 120px
            // and the line at 120px plus lineMarginBottom.
            val top: Float = (offsetY + textRect.height()).toFloat()
            canvas.drawText(this, rect.left.toFloat(), top, mTextPaint)
            canvas.drawLine(
                    lineMarginStart,
                    offsetY + textRect.height() + lineMarginBottom,
                    mRect.right.toFloat(),
                    offsetY + textRect.height() + lineMarginBottom,
                    mLinePaint
            )
        }

    }
}

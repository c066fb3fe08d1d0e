/*
 * Draws grouped-list headers for a RecyclerView. getItemOffsets compares getStickyHeaderName for a
 * position with the name for the position before it, reserves a title band above the first item of
 * each group, and adds a thin gap above every other item. onDraw then paints the band and its
 * group name into that reserved space, and draws a line under each visible child. The paints and
 * sizes are built once in init and used by both passes; subclasses supply only the group name for
 * a position.
 */
package com.cynolix.smart.language

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cynolix.common.R
import com.cynolix.smart.utils.ScreenUtils

abstract class FloatingBarItemDecoration(private val mContext: Context) :
    RecyclerView.ItemDecoration() {


    private val TAG = FloatingBarItemDecoration::class.java.simpleName

    /**
     * 每个分组的高度
     */
    private val mTitleHeight: Int

    /**
     * 背景画笔
     */
    private val mBackgroundPaint: Paint

    /**
     * 文字画笔
     */
    private val mTextPaint: Paint

    /**
     * 文字高度
     */
    private val mTextHeight: Int

    /**
     * 文字baseline偏移
     */
    private val mTextBaselineOffset: Int

    /**
     * 文字左间距
     */
    private val mTextStartMargin: Int

    /**
     * 分割线画笔
     */
    private val mLinePaint: Paint

    /**
     * Returns the group name for an adapter position; adjacent positions whose names differ by
     * equals start a new group, and onDraw force-unwraps the result for the first item of each
     * group.
     */
    abstract fun getStickyHeaderName(position: Int): String?

    /**
     * 给每个item 设置 间距
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)

        // Position 0 always opens a group, so it gets the title band but no line gap, because no
        // child line sits above it.
        if (adapterPosition == 0) {
            outRect.top = mTitleHeight
            return
        }
        val groupName = getStickyHeaderName(adapterPosition)
        val preGroupName = getStickyHeaderName(adapterPosition - 1)
        // Example: names A, A, B give offsets of title, gap, and title plus gap; the extra gap
        // leaves room for the line drawn at the previous child's bottom.
        if (groupName != preGroupName) {
            outRect.top = mTitleHeight + ScreenUtils.dip2px(
                parent.context, 0.5f
            )
        } else {
            outRect.top = ScreenUtils.dip2px(parent.context, 0.5f)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val parentLeft = parent.paddingLeft
        val parentRight = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val adapterPosition = lp.viewAdapterPosition
            val groupName = getStickyHeaderName(adapterPosition)
            // Uses the same group test as getItemOffsets, so a band is drawn exactly where space
            // was reserved for it.
            if (adapterPosition == 0) {
                drawTitleArea(c, parentLeft, parentRight, child, lp, groupName!!)
            } else {
                val preGroupName = getStickyHeaderName(adapterPosition - 1)
                if (groupName != preGroupName) {
                    drawTitleArea(c, parentLeft, parentRight, child, lp, groupName!!)
                }
            }
            // Each visible child gets a line along its bottom edge, which falls inside the top gap
            // reserved for the next item.
            c.drawLine(
                parentLeft.toFloat(),
                child.bottom.toFloat(),
                parentRight.toFloat(),
                child.bottom.toFloat(),
                mLinePaint
            )
        }
    }

    private fun drawTitleArea(
        canvas: Canvas,
        parentLeft: Int,
        parentRight: Int,
        child: View,
        lp: RecyclerView.LayoutParams,
        groupName: String
    ) {
        // The band ends at the child's top-margin edge and reaches mTitleHeight upward, filling
        // the offset that getItemOffsets reserved.
        val bottom = child.top - lp.topMargin
        canvas.drawRect(
            parentLeft.toFloat(),
            (bottom - mTitleHeight).toFloat(),
            parentRight.toFloat(),
            bottom.toFloat(),
            mBackgroundPaint
        )
        val x = (child.paddingLeft +mTextStartMargin).toFloat()
        // Centers the full text height in the band, then lifts the text by the part below the
        // baseline; e.g. band 34, text height 20 and bottom 4 put the baseline 11 above the band's
        // bottom.
        val y = (bottom - (mTitleHeight - mTextHeight) / 2 - mTextBaselineOffset)
            .toFloat()

        canvas.drawText(groupName, x, y, mTextPaint)
    }

    init {
        val resources = mContext.resources
        mTitleHeight = ScreenUtils.dip2px(mContext, 34f)
        mBackgroundPaint = Paint()
        mBackgroundPaint.color = resources.getColor(R.color.bg_2)
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = ContextCompat.getColor(mContext, R.color.mainTextColor)
        mTextPaint.textSize = ScreenUtils.dip2px(
            mContext, 14f
        ).toFloat()
        val metrics = mTextPaint.fontMetrics
        // fontMetrics.top is negative (above the baseline), so bottom minus top is the whole text
        // height, and bottom alone is the part below the baseline.
        mTextHeight = (metrics.bottom - metrics.top).toInt()
        mTextBaselineOffset = metrics.bottom.toInt()
        mTextStartMargin = ScreenUtils.dip2px(mContext, 16f)
        mLinePaint = Paint()
        mLinePaint.strokeWidth = ScreenUtils.dip2px(
            mContext, 0.5f
        ).toFloat()
        mLinePaint.color = resources.getColor(R.color.grey_2)
    }
}

/*
 * Draws rounded backgrounds behind runs of RecyclerView children and adds an 8dp gap above every
 * item of view type 0. onDraw walks the visible children in layout order and grows one block from
 * their decorated bounds. A block is closed and drawn when a type 0 child follows a type 1 child,
 * and the last child closes the final block.
 */
package com.cynolix.smart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.utils.ScreenUtils

class EditToolItemDecoration: RecyclerView.ItemDecoration() {
    private var drawBottomOffset = false
    private var rx = 0f
    private var ry = 0f
    private var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mRect = Rect()
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val count = parent.childCount
        // The corner radii are recomputed on each draw as 10dp from the parent's context.
        rx = ScreenUtils.dip2px(parent.context, 10f).toFloat()
        ry = ScreenUtils.dip2px(parent.context, 10f).toFloat()
        // This is the amount the final block's top is pushed down after a split: 24dp, or 28dp
        // when drawBottomOffset is set.
        val dip2px = ScreenUtils.dip2px(parent.context, if (drawBottomOffset) 28f else 24f)
        var left = -1
        var top = -1
        var right = -1
        var bottom = -1
        var preType = -1
        var isConnection = false
        for (i in 0 until count) {
            val parentView = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(parentView)
            parent.getDecoratedBoundsWithMargins(parentView, mRect)
            val itemType = holder.itemViewType
            // A value of -1 marks the first child, and its left and right edges are used for every
            // block drawn in this pass.
            if (left == -1) {
                left = mRect.left
                top = mRect.top
                right = mRect.right
                bottom = mRect.bottom
            } else {
                // a type 0 item following a type 1 item closes the current background block
                if (itemType == 0 && preType == 1) {
                    // With types [1,1,0,1], index 2 draws one block from child 0's top to child
                    // 1's bottom, then starts the next block at child 2's top.
                    drawBackground(c, parent.context, left, top, right, bottom)
                    top = mRect.top
                    isConnection = true
                }
                bottom = mRect.bottom
            }
            // If no split happened, all visible children share one block.
            if (i == count - 1) {
                drawBackground(c, parent.context, left, top + if (isConnection) dip2px else 0, right, mRect.bottom)

            }
            preType = itemType
        }
    }

    fun drawBackground(c: Canvas, context: Context, left: Int, top: Int, right: Int, bottom: Int) {
        // When drawBottomOffset is set, the bottom edge is extended by 12dp.
        val newBottom: Float = if (drawBottomOffset) bottom.toFloat() + ScreenUtils.dip2px(context, 12f) else bottom.toFloat()
        val rectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), newBottom)
        c.drawRoundRect(rectF, rx, ry, paint)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val holder = parent.getChildViewHolder(view)
        val itemType = holder.itemViewType
        val position = parent.getChildAdapterPosition(view)
        if (itemType == 0) {
            // getDecoratedBoundsWithMargins includes this offset, so the drawn backgrounds also
            // cover the 8dp gap.
            outRect.top = ScreenUtils.dip2px(view.context, 8f)
        }

    }

}

/*
 * Draws a grey line along the top edge of every visible RecyclerView child. On each onDraw pass it
 * recomputes its dp-based sizes from the parent's context, then walks the attached children and
 * reads each child's decorated bounds into one reused Rect before drawing. getItemOffsets keeps
 * the default offsets from super and only logs the view type, so the lines add no spacing between
 * items.
 */
package com.cynolix.smart.deviceManager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cynolix.common.R
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info

class MoreSettingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var textPaint: TextPaint = TextPaint()
    private val paint: Paint = Paint()
    private val mRect: Rect = Rect()
    private var rx: Float = 0f
    private var ry: Float = 0f


    private val TAG = "MoreSettingItemDecoration"
    private var textStartMargin: Int =0
    private var textTopMargin: Int =0
    init {
        paint.isAntiAlias = true
        // The divider colour is resolved once, from the context given at construction, and is not
        // refreshed afterwards.
        paint.color = ContextCompat.getColor(context, R.color.grey_2)
        this.textPaint.color = Color.BLACK
        textPaint.isAntiAlias = true
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // These values are recomputed on every draw rather than stored at construction.
        rx = ScreenUtils.dip2px(parent.context, 10f).toFloat()
        ry = ScreenUtils.dip2px(parent.context, 10f).toFloat()
        textStartMargin = ScreenUtils.dip2px(parent.context, 16f)
        textTopMargin = ScreenUtils.dip2px(parent.context, 8f)
        textPaint.textSize = ScreenUtils.dip2px(parent.context, 13f).toFloat()

        // Divider line along the top edge of each item
        val childCount = parent.childCount
        var i = 0
        while (i < childCount) {
            // The bounds include margins and item offsets, and they are written into mRect so no
            // Rect is allocated for each child.
            parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), this.mRect)
            val l = mRect.left.toFloat()
            val top = mRect.top
            // onDraw runs before the children are drawn, and no top offset is added, so each
            // item's own content can paint over this line.
            c.drawLine(l, top.toFloat(), mRect.right.toFloat(), top.toFloat(), paint)
            i++
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildViewHolder expects view to be a child of parent, which RecyclerView guarantees
        // when it calls this method.
        val viewType = parent.getChildViewHolder(view).itemViewType

        info(TAG,"getItemOffsets: $viewType")
    }

}

/*
 * Draws one rounded translucent background behind each visible group of rows, where a group is the
 * rows that getStickyHeaderName gives the same name. getItemOffsets adds a top gap where the name
 * changes and horizontal insets for picture and video rows. onDraw collects the visible children
 * by name and spans each rectangle from the first child's top to the last child's bottom.
 * Subclasses supply the names, and the list must use a GridLayoutManager because getItemOffsets
 * casts to it.
 */
package com.cynolix.smart.feedback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.common.R
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info

abstract class FeedBackDetailItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var spanGroupIndex: Int = 0
    private val mRect = Rect()
    private val paint = Paint()
    private val TAG = "MedalShowItemDecoration"
    /**
     * The corner radii are recomputed as 8dp in every onDraw, before drawBackground uses them.
     */
    private var rx = 0f
    private var ry = 0f
    private var textPaint: TextPaint = TextPaint()
    private var topMargin: Int
    private var rightMargin: Int
    private var bottomMargin: Int

    init {
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#0cffffff")
        textPaint.color = ContextCompat.getColor(context, R.color.bg_2)
        textPaint.isAntiAlias = true
        topMargin = ScreenUtils.dip2px(context, 12F)
        rightMargin = ScreenUtils.dip2px(context, 32F)
        bottomMargin=ScreenUtils.dip2px(context, 4F)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition==-1)return
        outRect.top = 0
        outRect.bottom = 0
        // 检查当前项是否开始一个新的分组
        if (adapterPosition > 0 && getStickyHeaderName(adapterPosition) != getStickyHeaderName(adapterPosition - 1)) {
            // 设置一个上边距来分隔分组
            outRect.top = topMargin
        }
        // Any other layout manager makes this cast throw.
        val parentLayoutManager = parent.layoutManager as GridLayoutManager
        spanGroupIndex = parentLayoutManager.spanSizeLookup.getSpanGroupIndex(adapterPosition, parentLayoutManager.spanCount)
        val spanIndex =parentLayoutManager.spanSizeLookup.getSpanIndex(adapterPosition,parentLayoutManager.spanCount)
        if (adapterPosition<0) return
        // Picture and video rows (types 1 and 2) get half of 32dp, that is 16dp, on each side;
        // text rows get no side inset.
        if (parent.adapter?.getItemViewType(adapterPosition) == 1 || parent.adapter?.getItemViewType(
                adapterPosition
            ) == 2
        ) {
            outRect.left = rightMargin/2
            outRect.right = rightMargin/2
            info(TAG,"getItemOffsets: ${spanIndex}")
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        rx = ScreenUtils.dip2px(parent.context, 8F).toFloat()
        ry = ScreenUtils.dip2px(parent.context, 8F).toFloat()
        val childCount = parent.childCount
        val currentGroup = mutableMapOf<String, MutableList<View>>()
        val currentPositions = mutableMapOf<String, MutableList<Int>>()

        // 遍历所有可见子视图，根据粘性头部名称分组
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition==-1) continue
            val headerName = getStickyHeaderName(adapterPosition) ?: continue

            if (!currentGroup.containsKey(headerName)) {
                currentGroup[headerName] = mutableListOf()
                currentPositions[headerName] = mutableListOf()
            }
            currentGroup[headerName]?.add(child)
            currentPositions[headerName]?.add(adapterPosition)
        }
        // 遍历当前可见分组，绘制背景
        for ((name, views) in currentGroup) {
            if (views.isNotEmpty()) {
                val int = views.first()
                val end = views.last()
                // 使用分组中第一个和最后一个视图计算矩形
                val left = parent.paddingLeft
                val top = int.top
                val right = parent.width - parent.paddingRight
                val bottom = end.bottom
                val rectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                drawBackground(c, rectF)
            }
        }
    }

    abstract fun getStickyHeaderName(position: Int): String?

    fun drawBackground(
        c: Canvas,
        rectF: RectF
    ) {
        // Draws with rx and ry from the last onDraw; before any onDraw they are 0, which gives
        // square corners.
        c.drawRoundRect(rectF, rx, ry, paint)
    }
}

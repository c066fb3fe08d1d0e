/*
 * Draws per-view-type dividers below RecyclerView rows. setTypeConfig registers overrides,
 * getItemOffsets reserves the divider height under each row, and onDraw paints that strip. Both
 * passes resolve settings the same way, so the painted area matches the reserved space. Fields a
 * type leaves null fall back to defaults set in init.
 */
package com.cynolix.xd1pro.setting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cynolix.common.R
import com.cynolix.smart.utils.ScreenUtils

class FlexibleDividerItemDecoration(private var context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Keyed by adapter view type; a type with no entry uses every default.
     */
    private val typeConfigs = mutableMapOf<Int, TypeConfig>()
    private var defaultHeight: Int = 1
    @ColorInt private var defaultColor: Int = 0xEFEFEF
    private var defaultLeftMargin: Int = 0
    private var defaultRightMargin: Int = 0
    private var defaultDrawDivider: Boolean = true

    /**
     * These replace the field initializers before any drawing, so the literal colour above is
     * never painted.
     */
    init {
        defaultColor = ContextCompat.getColor(context, R.color.grey_2)
        defaultHeight = ScreenUtils.dip2px(context, 1f)
    }

    /**
     * 为特定 ViewType 设置分割线配置
     * @param viewType 视图类型
     * @param height 分割线高度(dp)
     * @param color 分割线颜色
     * @param leftMargin 左边距(dp)
     * @param rightMargin 右边距(dp)
     * @param drawDivider 是否绘制分割线
     */
    fun setTypeConfig(
        viewType: Int,
        height: Int? = null,
        @ColorInt color: Int? = null,
        leftMargin: Int? = null,
        rightMargin: Int? = null,
        drawDivider: Boolean? = null
    ): FlexibleDividerItemDecoration {
        // getOrPut keeps earlier settings, so only non-null arguments overwrite. For example,
        // setting a colour and then a height for type 2 leaves both set, and no call can reset a
        // field to its default.
        val config = typeConfigs.getOrPut(viewType) { TypeConfig() }

        // Height and margins pass through dip2px here, so TypeConfig holds converted values, while
        // the colour is stored as given.
        height?.let { config.height = ScreenUtils.dip2px(context, it.toFloat()) }
        color?.let { config.color = it }
        leftMargin?.let { config.leftMargin = ScreenUtils.dip2px(context, it.toFloat()) }
        rightMargin?.let { config.rightMargin = ScreenUtils.dip2px(context, it.toFloat()) }
        drawDivider?.let { config.drawDivider = it }

        return this
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Rows being removed or not yet bound report NO_POSITION and get no offset.
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter ?: return
        val viewType = adapter.getItemViewType(position)
        val config = typeConfigs[viewType]

        val drawDivider = config?.drawDivider ?: defaultDrawDivider

        if (!drawDivider) return

        val height = config?.height ?: defaultHeight

        // Only the bottom grows, so every row, including the last, gets space below it.
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val adapter = parent.adapter ?: return
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            if (position == RecyclerView.NO_POSITION) continue

            val viewType = adapter.getItemViewType(position)
            val config = typeConfigs[viewType]

            val drawDivider = config?.drawDivider ?: defaultDrawDivider
            if (!drawDivider) continue

            val height = config?.height ?: defaultHeight
            val color = config?.color ?: defaultColor
            val leftMargin = config?.leftMargin ?: defaultLeftMargin
            val rightMargin = config?.rightMargin ?: defaultRightMargin

            // Margin areas are filled with a faint translucent white
            paint.color = 0x0AFFFFFF
            // Each margin strip spans the margin width at the row's bottom edge; a zero margin
            // gives an empty rect.
            c.drawRect(
                    (child.left).toFloat(),
                    (child.bottom).toFloat(),
                    (child.left + leftMargin).toFloat(),
                    (child.bottom + height).toFloat(),
                    paint )
            c.drawRect(
                    (child.right - rightMargin).toFloat(),
                    (child.bottom).toFloat(),
                    (child.right).toFloat(),
                    (child.bottom + height).toFloat(),
                    paint )

            // Example: a child spanning 0 to 1080 with leftMargin 48, rightMargin 0 and height 3
            // gets a translucent strip over 0–48 and the divider colour over 48–1080, both from
            // child.bottom to child.bottom + 3.
            paint.color = color
            c.drawRect(
                    (child.left + leftMargin).toFloat(),
                    (child.bottom).toFloat(),
                    (child.right - rightMargin).toFloat(),
                    (child.bottom + height).toFloat(),
                    paint
            )
        }
    }

    /**
     * Every field is nullable so that null can mean "fall back to the default".
     */
    data class TypeConfig(
        var height: Int? = null,
        @ColorInt var color: Int? = null,
        var leftMargin: Int? = null,
        var rightMargin: Int? = null,
        var drawDivider: Boolean? = null
    )
}

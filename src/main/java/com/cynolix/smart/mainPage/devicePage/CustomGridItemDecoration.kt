/*
 * Adds left and right spacing to grid cells whose view type is 4 or higher, and picks the margin
 * from the cell's column. Other view types get no offset, and a layout manager other than
 * GridLayoutManager throws.
 */
package com.cynolix.smart.mainPage.devicePage

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val leftEvenMargin = dp2px(16, context)
    private val leftOddMargin = dp2px(11, context)
    private val rightMargin = dp2px(16, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter ?: return
        val itemViewType = adapter.getItemViewType(position)

        // The column is position modulo spanCount. With 4 spans, position 5 is column 1 and gets
        // 11dp on the left. Position 7 is column 3, which is odd and also the last column, so it
        // gets 16dp on the right as well. An even last column gets no right margin.
        if (itemViewType >= 4) {
            val layoutManager = parent.layoutManager
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                val column = position % spanCount

                if (column % 2 == 0) {
                    outRect.left = leftEvenMargin
                } else {
                    outRect.left = leftOddMargin
                    if (column == spanCount - 1) {
                        outRect.right = rightMargin
                    }
                }
            } else {
                throw IllegalStateException("CustomGridItemDecoration只能用于GridLayoutManager")
            }
        }
    }

    fun dp2px(dp: Int, context: Context) = ((context.resources.displayMetrics.density * dp) + 0.5f).toInt()

}

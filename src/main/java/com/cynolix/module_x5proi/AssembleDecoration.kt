package com.cynolix.module_x5proi

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.utils.ScreenUtils

/**
 * 6dp on every side of a cell: 12dp between cells of the grid.
 */
class AssembleDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = ScreenUtils.dip2px(parent.context, 6f)
        outRect.set(space, space, space, space)
    }
}

package com.cynolix.smart.setttingActivity

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts getMargin(position) of space above each row.
 */
open class SettingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    open fun getMargin(position: Int) = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) outRect.top = getMargin(position)
    }
}

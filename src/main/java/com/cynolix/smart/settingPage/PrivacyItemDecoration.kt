package com.cynolix.smart.settingPage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.utils.ScreenUtils

/**
 * Puts 12dp of space above the first row of each group; rows are grouped by getPrivacyHeaderName.
 */
open class PrivacyItemDecoration : RecyclerView.ItemDecoration() {
    open fun getPrivacyHeaderName(position: Int): String? = ""

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0 && getPrivacyHeaderName(position) != getPrivacyHeaderName(position - 1)) {
            outRect.top = ScreenUtils.dip2px(parent.context, 12f)
        }
    }
}

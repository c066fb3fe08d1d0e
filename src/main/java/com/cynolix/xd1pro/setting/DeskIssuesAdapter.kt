/*
 * Binds fault entries to rows of an expandable list. Each row shows the code twice, plus the
 * title. When an entry has a subtitle, its isExpanded flag drives whether the subtitle is visible
 * and how the arrow is rotated and tinted. The adapter only reads isExpanded and never changes it.
 */
package com.cynolix.xd1pro.setting

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.xd1pro.R

class DeskIssuesAdapter : BaseQuickAdapter<DeskIssuesAdapter.FaultItem, BaseViewHolder>(R.layout.item_desk_issues) {
    /**
     * An empty subtitle makes the row non-expandable, and convert then ignores isExpanded.
     */
    data class FaultItem(
        val code: String,
        val title: String,
        val subtitle: String = "",
        var isExpanded: Boolean = false
    )

    override fun convert(holder: BaseViewHolder, item: FaultItem) {
        val tvCode = holder.getView<TextView>(R.id.tv_code)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvSubtitle = holder.getView<TextView>(R.id.tv_subtitle)
        val tvSub = holder.getView<TextView>(R.id.tvSub)
        val llSubtitleContainer = holder.getView<LinearLayout>(R.id.subtitle_container)
        val llItemContainer = holder.getView<LinearLayout>(R.id.item_container)
        val ivArrow = holder.getView<ImageView>(R.id.iv_arrow)

        tvCode.text = item.code
        tvSub.text = item.code
        tvTitle.text = item.title

        /**
         * The subtitle, arrow and container follow the item's state; items without a subtitle are
         * shown collapsed with an empty subtitle.
         */
        if (item.subtitle.isNotEmpty()) {
            tvSubtitle.text = item.subtitle

            // Rotating by -180 turns the arrow to face the opposite way; white marks the open
            // state and dark grey the closed one.
            if (item.isExpanded) {
                ivArrow.rotation = -180f
                ivArrow.setColorFilter(Color.WHITE)
                llSubtitleContainer.visibility = View.VISIBLE
            } else {
                ivArrow.rotation = 0f
                llSubtitleContainer.visibility = View.GONE
                ivArrow.setColorFilter(Color.DKGRAY)
            }
        } else {
            // Every property is reset here because recycled holders may still carry a previous
            // row's subtitle, rotation or tint.
            tvSubtitle.text = ""
            ivArrow.rotation = 0f
            llSubtitleContainer.visibility = View.GONE
            ivArrow.setColorFilter(Color.DKGRAY)
        }
    }
}

/*
 * Lists text options with at most one marked: the selected row shows a check icon and yellow text,
 * and every other row hides the icon and uses the main text color.
 */
package com.cynolix.smart.warranty

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R

class WarrantySelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.warranty_select_item) {
    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    private var selectedPosition = -1

    /**
     * Only stores the index; rows redraw with the new state only after the adapter is notified of
     * a change.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvWarrantyContent = holder.getView<TextView>(R.id.tvWarrantyContent)
        val ivWarrantyChecked = holder.getView<ImageView>(R.id.ivWarrantyChecked)

        tvWarrantyContent.text = item
        val isSelected = selectedPosition == holder.absoluteAdapterPosition
        ivWarrantyChecked.visibility = if (isSelected) View.VISIBLE else View.GONE
        tvWarrantyContent.setTextColor(
            context.resources.getColor(
                if (isSelected) com.cynolix.common.R.color.xiaoqi_yellow
                else com.cynolix.common.R.color.mainTextColor
            )
        )
    }
}

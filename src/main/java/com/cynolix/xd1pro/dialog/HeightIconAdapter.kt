/*
 * Draws height-mode icons with one highlighted entry. The row at selectedPosition gets a yellow
 * background and its selected icon, and other rows get a plain background. selectedPosition starts
 * at -1, so nothing is highlighted until it is set.
 */
package com.cynolix.xd1pro.dialog

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.xd1pro.R
import com.cynolix.common.R as CommonR

class HeightIconAdapter : BaseQuickAdapter<HeightIconItem, BaseViewHolder>(R.layout.item_height_icon) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: HeightIconItem) {
        val iconView: ImageView = holder.getView(R.id.iconView)
        val ivModeType: ImageView = holder.getView(R.id.ivModeType)
        // This is set first, so a recycled view that was selected gets its normal icon back.
        ivModeType.setImageResource(item.iconResId)
        if (holder.layoutPosition == selectedPosition) {
            iconView.setBackgroundColor(holder.itemView.context.getColor(CommonR.color.xiaoqi_yellow))
            ivModeType.setImageResource(item.selectedIconResId)
        } else {
            iconView.setBackgroundColor(holder.itemView.context.getColor(CommonR.color.xiaoqi_bgColor_4))
        }
    }
}

/*
 * Binds each string as-is into the tvRegionName view of a quick-pick region row, always in the
 * main text color.
 */
package com.cynolix.smart.language

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.common.R.color
import com.cynolix.setting.R

class RegionQuickAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.region_quick_item) {
    // 当前选中项的位置
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvRegionName = holder.getView<TextView>(R.id.tvRegionName)
        val index = holder.absoluteAdapterPosition

        tvRegionName.text = item
        // The color is set on every bind, so a recycled view carries no earlier color.
        tvRegionName.setTextColor(context.resources.getColor(color.mainTextColor))
    }


}

/*
 * Binds each AreaBean into a region row, showing its localized name and its area code prefixed
 * with "+". The row at the position last passed to setSelectedPosition is drawn yellow and all
 * others in the main text color. The setter triggers no rebind, so a new highlight appears only
 * once rows are bound again.
 */
package com.cynolix.smart.language

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.common.R.color
import com.cynolix.setting.R
import com.cynolix.smart.entiy.AreaBean
import com.cynolix.smart.utils.getLangCode

class RegionAdapter :
    BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.region_item) {

    private var selectedPosition = -1
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: AreaBean) {
        // A language code containing "cn" in any case, such as "zh-CN", selects the Chinese name;
        // a null code selects the English one.
        val name = if (getLangCode(context)?.lowercase()?.contains("cn") == true) {
            item.chineseName
        } else {
            item.englishName
        }

        val code = item.areaCode
        val tvRegionName = holder.getView<TextView>(R.id.tvRegionName)
        val tvRegionCode = holder.getView<TextView>(R.id.tvRegionCode)

        val textColor = context.resources.getColor(if (holder.absoluteAdapterPosition == selectedPosition) {
            color.xiaoqi_yellow
        } else {
            color.mainTextColor
        })

        tvRegionName.setTextColor(textColor)
        tvRegionCode.setTextColor(textColor)

        name?.let { tvRegionName.text = it }
        code?.let { tvRegionCode.text = "+$it" }
    }
}

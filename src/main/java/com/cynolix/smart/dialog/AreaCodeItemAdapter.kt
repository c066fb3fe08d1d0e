package com.cynolix.smart.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.account.R

/**
 * Items look like "China +86": the name before the last space, the code after it.
 */
class AreaCodeItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.area_code_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvAreaName, item.substringBeforeLast(" "))
            .setText(R.id.tvAreaCode, item.substringAfterLast(" "))
    }
}

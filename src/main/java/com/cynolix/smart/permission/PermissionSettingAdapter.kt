/*
 * Binds each PermissionItemEntity to a permission settings row with its name, description and a
 * status label. The label depends on isGranted. Granted items show the authorized text and others
 * show a setting text, both looked up by key through getShowText.
 */
package com.cynolix.smart.permission

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.common.R as CommonR
import com.cynolix.smart.entiy.PermissionItemEntity
import com.cynolix.smart.utils.getShowText

class PermissionSettingAdapter:
    BaseQuickAdapter<PermissionItemEntity, BaseViewHolder>(R.layout.item_permission_set) {
    override fun convert(holder: BaseViewHolder, item: PermissionItemEntity) {
        bindContent(holder, item)

    }

    fun bindContent(
        holder: BaseViewHolder,
        item: PermissionItemEntity
    ) {
        holder.getView<TextView>(R.id.btPermissionName).text = item.name
        holder.getView<TextView>(R.id.tvPermissionDescription).text = item.description
        holder.getView<TextView>(R.id.tvPermissionGranted).let {
            // getShowText can return null. Granted items then fall back to the common
            // permission_granted resource, and ungranted ones fall back to a hard-coded literal.
            it.text =
                if (item.isGranted) (getShowText("permission_authorized", context)
                    ?: context.getString(CommonR.string.permission_granted)) else (getShowText(
                    "me_setting", context
                ) ?: "设置")
        }
    }

}

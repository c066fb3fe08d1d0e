package com.cynolix.smart.permission

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.common.R
import com.cynolix.smart.entiy.PermissionItemEntity

class PermissionAdapter: BaseQuickAdapter<PermissionItemEntity, BaseViewHolder>(R.layout.item_permission) {
    override fun convert(holder: BaseViewHolder, item: PermissionItemEntity) {
        bindContent(holder, item)

    }

    fun bindContent(
        holder: BaseViewHolder,
        item: PermissionItemEntity
    ) {
        holder.getView<TextView>(R.id.tvPermissionName).text = item.name
        holder.getView<TextView>(R.id.tvPermissionDescription).text = item.description
        holder.getView<View>(R.id.ivPer).apply {
            // The view is cast to ImageView only when resId is present; with a null resId the
            // image of a recycled ImageView is cleared.
            item.resId?.let { (this as ImageView).setImageResource(it) } ?: (this as? ImageView)?.setImageDrawable(null)
        }

    }

}

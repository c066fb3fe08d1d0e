/*
 * Drives an image grid with two row kinds: view type 0 inflates the add-picture layout and gets no
 * binding, and type 1 shows a picture that Glide loads from the item's path.
 */
package com.cynolix.smart.warranty

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.UploadPicItemEntity

class WarrantyPicEditAdapter :
    BaseMultiItemQuickAdapter<UploadPicItemEntity, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.warranty_add_pic)
        addItemType(1, R.layout.warranty_pic_show)
    }

    override fun convert(holder: BaseViewHolder, item: UploadPicItemEntity) {
        // Every item except the "add picture" one shows a picture
        if (holder.itemViewType != 0) {
            bindPic(holder, item)
        }
    }


    /**
     * 加载图片
     */
    private fun bindPic(helper: BaseViewHolder, item: UploadPicItemEntity) {
        // Glide.with(view) ties the load to that view's lifecycle, and into() replaces any earlier
        // load on a recycled ImageView.
        val ivRecords = helper.getView<ImageView>(R.id.ivRecords)
        Glide.with(ivRecords)
            .load(item.path)
            .into(ivRecords)
    }
}

/*
 * Binds each mode name into a grid cell and loads that cell's picture from a resource image array
 * at the same adapter position. The cell whose position equals selectedPosition shows its check
 * image and a selected background, and every other cell hides the check image and gets a
 * transparent background. The image array and the name list are paired only by index.
 */
package com.cynolix.module_x5proi.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.devicex5proi.R
import com.cynolix.equipment.R.drawable
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getResourcesImageArray

class C300ModeAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.c300_mode_item) {
    /**
     * -1 matches no cell, because adapter positions start at 0.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvModeName = holder.getView<TextView>(R.id.tvModeName)
        val ivMode = holder.getView<ImageView>(R.id.ivMode)
        val ivModeSelected = holder.getView<ImageView>(R.id.ivModeSelected)
        tvModeName.text = item
        // This position indexes both the selection check and the image array, so the array needs
        // at least as many entries as there are names.
        val adapterPosition = holder.absoluteAdapterPosition

        // Both branches are needed because view holders are recycled and would otherwise keep the
        // previous cell's state.
        if (selectedPosition == adapterPosition){
            ivModeSelected.visibility = View.VISIBLE
        }else{
            ivModeSelected.visibility = View.GONE
        }
        val stringExt = context.getResourcesImageArray(R.array.modeSrc)
        val options: RequestOptions = RequestOptions()
            .placeholder(ivMode.drawable)
            .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(context, 20f)))
        Glide.with(ivMode).load(stringExt[adapterPosition]).apply(options).into(ivMode)
        if (selectedPosition == adapterPosition){
            ivMode.setBackgroundResource(drawable.voice_selected)
        }else{
            ivMode.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}

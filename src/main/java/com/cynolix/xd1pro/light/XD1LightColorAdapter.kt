/*
 * Renders each Int as a round color swatch in the color grid. The swatch at selectedPosition is
 * drawn at 32dp and every other swatch at 24dp. The item drawable is mutated before tinting, so
 * one swatch's color does not leak into the others.
 */
package com.cynolix.xd1pro.light

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.xd1pro.R

class XD1LightColorAdapter:
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_light_color) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Int) {
        val ivLightColor = holder.getView<ImageView>(R.id.ivLightColor)
        val ivLightColorCheck = holder.getView<ImageView>(R.id.ivLightColorCheck)
        // mutate() gives this view its own drawable state before setColor.
        val colorDrawable = ivLightColor.drawable.mutate() as GradientDrawable
        colorDrawable.setColor(item)

        var layoutParams = ivLightColor.layoutParams
        val itemLayout = holder.itemView.layoutParams
        // Callers must call notifyDataSetChanged after changing selectedPosition so that the sizes
        // are rebound.
        var index = holder.absoluteAdapterPosition
        if (selectedPosition == index){
            layoutParams.height = ScreenUtils.dip2px(context, 32f)
            layoutParams.width = ScreenUtils.dip2px(context, 32f)
        } else {
            layoutParams.height = ScreenUtils.dip2px(context, 24f)
            layoutParams.width = ScreenUtils.dip2px(context, 24f)
        }


    }
}

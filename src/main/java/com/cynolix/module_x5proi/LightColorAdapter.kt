/*
 * Binds a list of color ints as swatches, tinting each item's shape with its color and drawing the
 * item at selectedPosition larger than the rest.
 */
package com.cynolix.module_x5proi

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.devicex5proi.R
import com.cynolix.smart.utils.ScreenUtils

class LightColorAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.mode_light_item) {

    /**
     * -1 matches no adapter position, so no swatch is enlarged until a caller sets it.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: Int) {
        val ivLightColor = holder.getView<ImageView>(R.id.ivLightColor)
        val ivLightColorCheck = holder.getView<ImageView>(R.id.ivLightColorCheck)
        // mutate() gives this view its own drawable state, so tinting one swatch does not recolor
        // others that share the resource; the drawable must be a GradientDrawable or the cast
        // throws.
        val background = ivLightColor.drawable.mutate() as GradientDrawable
        background.setColor(item)
        val layoutParams = ivLightColor.layoutParams
        val itemLayoutParams = holder.itemView.layoutParams
        if (selectedPosition == holder.absoluteAdapterPosition) {
            layoutParams.height = ScreenUtils.dip2px(context, 32f)
            layoutParams.width = ScreenUtils.dip2px(context, 32f)
        } else {
            layoutParams.height = ScreenUtils.dip2px(context, 24f)
            layoutParams.width = ScreenUtils.dip2px(context, 24f)
        }
    }
}

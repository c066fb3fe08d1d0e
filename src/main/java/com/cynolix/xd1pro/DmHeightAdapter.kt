/*
 * Binds each DeskMode row to a height label, an icon and a progress bar. For the row at
 * selectedPosition, it fills the bar with the share of the move from startHeight to the item's
 * custom target that currentHeight has covered. It also shows a pause icon until that share
 * reaches 1. The three public fields are read only in convert, so changes appear once a row is
 * rebound.
 */
package com.cynolix.xd1pro

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.smart.entiy.DeskMode
import com.cynolix.smart.utils.getResourcesImageArray
import com.cynolix.smart.utils.info
import com.cynolix.xd1pro.view.HeightProgressView
import kotlin.collections.getOrNull
import kotlin.math.abs

class DmHeightAdapter :
    BaseQuickAdapter<DeskMode, BaseViewHolder>(R.layout.item_dm_height_mode) {
    private val TAG: String = "DmHeightAdapter"
    /**
     * -1 matches no adapter position, so no row shows progress.
     */
    var selectedPosition = -1
    var startHeight: Float = 0f
    var currentHeight: Int = 0
    override fun convert(holder: BaseViewHolder, item: DeskMode) {
        info(TAG, "convert: ")
        val height = holder.getView<TextView>(R.id.tvDmHeightValue)
        val imageView = holder.getView<View>(R.id.ivHeightIc)
        val progressBar = holder.getView<HeightProgressView>(R.id.progressBar)
        var ivId = getResourcesImageArray(context, R.array.xd1_height_imgIds).getOrNull(item.iconPos)
        // Auto modes skip the array: iconPos 0 gets one fixed image, any other value the second.
        if (item.isAuto)
            ivId = when (item.iconPos) {
                0 ->
                    R.drawable.de_z_lv3
                else ->
                    R.drawable.de_z_homefoot
            }

        ivId?.let { (imageView as ImageView).setImageResource(it) }
        val targetHeight = item.custom
        height.text = "$targetHeight" + "cm"
        // Reset first so a recycled row never keeps another row's fill.
        progressBar.progress = 0F
        if (selectedPosition == holder.adapterPosition) {
            // Share of the distance from the start height to the target already travelled
            val diff = abs(startHeight - targetHeight)
            // Example: start 70, target 110, current 90 gives 20 / 40 = 0.5.
            val cm = abs(startHeight- currentHeight ) / diff
            info(
                TAG,
                "convert: " + diff + " " + currentHeight + " " + abs(startHeight - currentHeight) + " " + cm
            )
            progressBar.progress = cm
            // Below 1 means the target is not yet reached.
            if (!(cm >= 1F)) {
                (imageView as ImageView).setImageResource(R.drawable.round_pause_24)
            }
        }
        progressBar.postInvalidate()
    }
}

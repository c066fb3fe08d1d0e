/*
 * Binds each DiamondBean to an item row. It copies the name to the label, and the colors, run mode
 * and adapter-wide reverse flag onto the row's DiamondView, then asks for a redraw.
 */
package com.cynolix.module_x5proi

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.devicex5proi.R
import com.cynolix.module_x5proi.atmosphereLights.DiamondView
import com.cynolix.smart.utils.info

class DiamondViewAdapter :
    BaseQuickAdapter<DiamondBean, BaseViewHolder>(R.layout.item_diamondview) {

    private val TAG = "DiamondViewAdapter"

    /**
     * Shared by all items; the activity toggles it and then calls notifyDataSetChanged so each row
     * is rebound with the new value.
     */
    var isReverse:Boolean = false

    override fun convert(holder: BaseViewHolder, diamondBean: DiamondBean) {
        info(TAG, "convert: ${diamondBean.isSingleAnim}")
        val itemName = diamondBean.name
        holder.getView<TextView>(R.id.tvName).setText(itemName)

        holder.getView<DiamondView>(R.id.diamondView).apply {

            this.setSingleAnim(diamondBean.isSingleAnim)

            this.highlightColor = diamondBean.highlightColor

            this.sideColor = diamondBean.sideColor

            this.reverse = this@DiamondViewAdapter.isReverse

            postInvalidate()

        }


    }

}

/*
 * Binds device history entries to list rows. The entry whose equipmentId matches selectedDevice is
 * drawn in a highlight colour, and every other name in the default colour.
 */
package com.cynolix.smart.view

import android.graphics.Color
import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.common.R
import com.cynolix.smart.entiy.HistoryEquipmentInfo

class ActivityDeviceAdapter : BaseQuickAdapter<HistoryEquipmentInfo, BaseViewHolder>(R.layout.item_feedback_device) {
    var selectedDevice: HistoryEquipmentInfo? = null
    override fun convert(holder: BaseViewHolder, item: HistoryEquipmentInfo) {
        val feedCurrText = holder.getView<Button>(R.id.btDeviceName)
        // The colour is reset first because recycled rows may still carry the highlight colour.
        feedCurrText.setTextColor(Color.parseColor("#454E56"))
        if(selectedDevice!=null&&selectedDevice?.equipmentId==item.equipmentId){
            feedCurrText.setTextColor(Color.parseColor("#E64B38"))
        }
        feedCurrText.text = item.name
    }
}

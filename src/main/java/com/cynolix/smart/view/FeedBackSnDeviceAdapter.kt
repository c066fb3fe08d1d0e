/*
 * Labels each bound-device row's button with getDeviceShowName. When that returns null the text is
 * left untouched, so a reused view keeps its earlier label.
 */
package com.cynolix.smart.view

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.common.R
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.utils.getDeviceShowName

class FeedBackSnDeviceAdapter : BaseQuickAdapter<BindDeviceResultBean, BaseViewHolder>(R.layout.item_feedback_device) {

    override fun convert(holder: BaseViewHolder, item: BindDeviceResultBean) {
        val itemName = holder.getView<Button>(R.id.btDeviceName)
        getDeviceShowName(item, context)?.let { itemName.text = it }
    }

}

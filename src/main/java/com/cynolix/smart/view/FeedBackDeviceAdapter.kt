/*
 * Labels each SpuType row's button with the text looked up for getLanguageKey(spuKey), and uses
 * the raw spuKey when the lookup returns null.
 */
package com.cynolix.smart.view

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.common.R
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getShowText

class FeedBackDeviceAdapter : BaseQuickAdapter<SpuType, BaseViewHolder>(R.layout.item_feedback_device) {

    override fun convert(holder: BaseViewHolder, item: SpuType) {
        val itemName = holder.getView<Button>(R.id.btDeviceName)
        itemName.text = ((getShowText(getLanguageKey(item.spuKey),context) ?: item.spuKey))
    }

}

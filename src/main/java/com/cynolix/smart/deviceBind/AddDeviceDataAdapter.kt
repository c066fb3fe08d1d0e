/*
 * List adapter for the add-device screen that shows one SpuType per row. Two layouts are
 * registered, and the item's itemType picks between them. Both layouts go through the same
 * binding, which shows a placeholder picture chosen from spuCode, a translated name and slogan,
 * and the series name.
 */
package com.cynolix.smart.deviceBind

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.equipment.R
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.utils.getAddDevicePlaceholder
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info

class AddDeviceDataAdapter :
    BaseMultiItemQuickAdapter<SpuType, BaseViewHolder>() {

    private val TAG = "AddDeviceDataAdapter"


    private var singPicture: String? = null

    fun setSingPicture(singPicture: String?) {
        this.singPicture = singPicture
    }

    override fun convert(holder: BaseViewHolder, item: SpuType) {
        // Both item types bind the same way. Only the layout inflated for them differs.
        if (item.itemType == 0) {
            bindContent(holder, item)
        } else {
            bindContent(holder, item)
        }

    }

    /**
     * BaseMultiItemQuickAdapter inflates the layout registered for each item's itemType. Both
     * layouts must contain the view ids that bindContent looks up.
     */
    init {
        // item type 0: regular device layout, 1: desk layout
        addItemType(0, R.layout.item_add_device)
        addItemType(1, R.layout.item_add_device_desk)
    }

    fun bindContent(holder: BaseViewHolder, item: SpuType) {
        val ivPrd = holder.getView<ImageView>(R.id.ivAddDevicePrd)
        val tvName = holder.getView<TextView>(R.id.tvAddDeviceName)
        val tvSub = holder.getView<View>(R.id.tvAddDeviceSub)
        val tvSeriesName = holder.getView<TextView>(R.id.tvDeviceSeriseName)


        info(TAG, "bindContent:spuCode ${item.spuCode}")
        // The picture is a local drawable picked by spuCode, not loaded from a URL.
        ivPrd.setImageResource(getAddDevicePlaceholder(item.spuCode))

        // The product key is mapped to a language key first, and that key is then resolved to
        // display text.
        val key = item.spuKey.getLanguageKey()

        val showText = item.subTitleSlognKey.getShowText(context)
        (tvSub as TextView).text = showText ?: ""
        info(TAG, "bindContent:$key ")

        val text = key.getShowText(context)
        // Falls back to an empty string when no translation is found for the key.
        tvName.text = text ?: ""

        // The series name is shown as stored, without translation.
        tvSeriesName.text = item.scanShowName
    }
}

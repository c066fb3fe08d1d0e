/*
 * Binds each SpuType in the help grid to a cell holding its localized name and a placeholder image
 * chosen by spuCode. The name is broken onto two lines at a fixed character count.
 */
package com.cynolix.smart.support

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.utils.getLangCode
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getPlaceholder
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info

class HelpDeviceAdapter : BaseQuickAdapter<SpuType, BaseViewHolder>(R.layout.item_help_device) {
    private val TAG = "HelpDeviceAdapter"
    override fun convert(holder: BaseViewHolder, item: SpuType) {
        val view = holder.getView<TextView>(R.id.btHelpDeviceName)
        val view2 = holder.getView<ImageView>(R.id.ivHelpPrd)

        // Stays as the fallback when context is null or the lookup returns null.
        var spuName = "X5Proi智能电竞椅"
        context?.let { context ->
            val spuKey = getLanguageKey(item.spuKey)
            info(TAG, "convert: $spuKey")
            spuName = spuKey.getShowText(context) ?: "X5Proi智能电竞椅"
            // Long names are split onto two lines
            var count: Int = if (getLangCode(context) == "en-US") {
                10
            } else {
                6
            }
            if (spuName.length > count) {
                val name1 = spuName.subSequence(0, count)
                val name2 = spuName.substring(count)
                spuName = "$name1\n$name2"
            }
            // For this spuCode, a separate text key replaces the name computed above whenever its
            // lookup is non-null, and it is split after the eighth character.
            if (item.spuCode == "C06A02A02") {
                val name3 = "device_xd4_help_title".getShowText(context)
                if (name3 != null) {
                    val name1 = name3.subSequence(0, 8)
                    val name2 = name3.substring(8)
                    spuName = "$name1\n$name2"
                }
            }

        }
        view.text = spuName
        info(TAG, "convert: $item")
        // Set even when context is null, since getPlaceholder needs only the spuCode.
        view2.setImageResource(getPlaceholder(item.spuCode))

    }
}

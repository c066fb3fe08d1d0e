/*
 * Binds each WarranDetailtyItem key/value pair to a row with a localized title and value. For the
 * purchase-channel key, the raw value is matched against channel labels parsed from the link
 * config's JSON, and the matching channel's labelKey is used in place of the value for the text
 * lookup. Every other key looks up its value text directly.
 */
package com.cynolix.smart.warranty

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.cynolix.setting.R
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.ChannelData
import com.cynolix.smart.entiy.PurchaseChannel
import com.cynolix.smart.entiy.WarranDetailtyItem
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info

class WarrantyDetailAdapter: BaseQuickAdapter<WarranDetailtyItem, BaseViewHolder>(R.layout.warranty_detail_item){
    private val TAG = "WarrantyDetailAdapter"
    override fun convert(holder: BaseViewHolder, item: WarranDetailtyItem) {
        val key = item.key
        val value = item.value
        // Starts as the raw value and is replaced only when a purchase channel label matches.
        var showValue = value
        val tvDetailTitle = holder.getView<TextView>(R.id.tvDetailTitle)
        val tvDetailValue = holder.getView<View>(R.id.tvDetailValue)
        info(TAG, "convert: $key $value")
        // Only this exact key string triggers the channel lookup.
        if ("{#warranty_detail_purchase_channel}" == key) {
            val linkConfigBean = DbHelper.getInstance().linkConfigBean
            var content: PurchaseChannel? = null
            linkConfigBean?.run {
                linkConfigBean.purchaseChannel?.let {
                    // The purchaseChannel JSON string is parsed again on every bind of this row.
                    content = gson(true).fromJson<PurchaseChannel>(it, object : TypeToken<PurchaseChannel>() {}.type)
                    content?.let {
                        val purchaseChannels: ArrayList<ChannelData> = arrayListOf()
                        // Domestic channels come first, then overseas ones. forEach never stops
                        // early, so if several labels match, the last match sets showValue.
                        purchaseChannels.addAll(it.getDomestic()!!)
                        purchaseChannels.addAll(it.getOverseas()!!)
                        purchaseChannels.forEach { item ->
                            if (item.label == value) {
                                showValue = item.labelKey.getLanguageKey()
                            }
                            info(TAG, "convert:purchaseChannel ${item.type} ${item.label}")
                        }
                    }
                }
            }
        }

        // The title comes from the key after getLanguageKey. When no text is found, the view keeps
        // whatever text it already had.
        key.getLanguageKey().let{
            it.getShowText(tvDetailTitle.context)?.apply {
                tvDetailTitle.text = this
            }
        }

        // A null value clears the value view. Otherwise the looked-up text is shown,
        // falling back to the raw value.
        value?.apply {
            (tvDetailValue as TextView).text = showValue?.getShowText(context) ?: this

        } ?: run { (tvDetailValue as TextView).text = "" }
    }
}

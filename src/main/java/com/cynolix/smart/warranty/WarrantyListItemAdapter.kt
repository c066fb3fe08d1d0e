/*
 * Binds each Warranty to a list row showing a name, a product picture, and status labels for
 * electronic and mechanical coverage. The name starts as productName and is replaced by a
 * localized SPU name when productKey matches an entry in localSpuList. The picture is looked up
 * from productKey and color. Each status label shows expired or in-warranty text according to its
 * remaining-day count.
 */
package com.cynolix.smart.warranty

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.Warranty
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getLocalPic
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.localSpuList

class WarrantyListItemAdapter : BaseQuickAdapter<Warranty, BaseViewHolder>(R.layout.warranty_list_item) {

    private val TAG = "WarrantyListItemAdapter"

    override fun convert(holder: BaseViewHolder, item: Warranty) {
        var name = item.productName
        val deviceName = holder.getView<TextView>(R.id.tvWarrantyDeviceName)
        val tvElectronicStatus = holder.getView<TextView>(R.id.tvElectronicStatus)
        val tvMechanicalStatus = holder.getView<TextView>(R.id.tvMechanicalStatus)
        val electronics = holder.getView<TextView>(R.id.tvElectronic)
        val mechanical = holder.getView<TextView>(R.id.tvMechanical)
        electronics.getShowText (electronics.context,"warranty_compenents_elec")
        mechanical.getShowText (mechanical.context,"warranty_compenents_eng")
        val ivWarrantyPd = holder.getView<ImageView>(R.id.ivWarrantyPd)
        info(TAG, "convert: $item")
        // Row views are reused, so the old picture is cleared first; otherwise a row with no
        // matching picture would keep the previous row's image.
        ivWarrantyPd.setImageDrawable(null)
        item.productKey?.let {
            // The first SPU with the same productKey supplies the name; with no match, productName
            // stays.
            localSpuList?.firstOrNull { spu ->
                spu.productKey == it
            }?.let { spuName->
                name = getShowText(spuName.spuKey.getLanguageKey(), context)
            }
            info(TAG, "convert: $it")
            getLocalPic(it, item.color, context)?.let { backgroundRes ->
                ivWarrantyPd.setImageResource(backgroundRes)
            }
        }

        // A null name is set as empty text so a reused row does not keep its old name.
        if (name != null) {
            deviceName.text = name
        } else {
            deviceName.text = ""
        }
        info(TAG, "convert: $item")
        // A missing day count is read as 0 and so counts as expired; for example 5 gives
        // in-warranty, while 0 or -3 give expired.
        val electronicExpire = isExpire(item.electronicExpireRemainDayNum ?: 0)
        val mechanicalExpire = isExpire(item.mechanicalExpireRemainDayNum ?: 0)
        // The fixed text is used only when the lookup returns null.
        val expiredText =  getShowText ("warranty_outdate",context) ?: "\u5df2\u8fc7\u4fdd\u4fee\u671f"
        val inWarrantyText = getShowText ("warranty_indate",context) ?: "\u4fdd\u4fee\u671f\u5185"
        tvElectronicStatus.text = if (electronicExpire) expiredText else inWarrantyText
        tvMechanicalStatus.text = if (mechanicalExpire) expiredText else inWarrantyText
        // Expired labels get the selected state, so state-dependent styling can tell them apart.
        tvElectronicStatus.isSelected = electronicExpire
        tvMechanicalStatus.isSelected = mechanicalExpire
    }

    fun isExpire(expireDays: Int) = expireDays <= 0

}

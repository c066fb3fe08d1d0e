/*
 * Binds one bound-device record to each item of the warranty_device_item layout. The BLE name
 * fills the name label, getDeviceShowName supplies the type label, and a non-null spu picks the
 * placeholder image. The adapter calls convert for each position, and convert hands the holder and
 * item to bindContent.
 */
package com.cynolix.smart.warranty

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.utils.getAddDevicePlaceholder
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.info

class WarrantyDeviceAdapter : BaseQuickAdapter<BindDeviceResultBean, BaseViewHolder>(
    R.layout.warranty_device_item, null
) {
    private val TAG = "DeviceAdapter"

    /**
     * Looks up the four views by id on every call, then fills them. The socket address is only
     * logged under TAG and is not shown.
     */
    fun bindContent(holder: BaseViewHolder, item: BindDeviceResultBean) {
        val deviceName = holder.getView<TextView>(R.id.tvDeviceName)
        val tvDeviceType = holder.getView<TextView>(R.id.tvDeviceType)
        val deviceType = holder.getView<ImageView>(R.id.ivDevice)
        val rlDevice = holder.getView<RelativeLayout>(R.id.rlDevice)
        item.equipmentType
        deviceName.text = item.deviceBleName
        tvDeviceType.text = getDeviceShowName(item, context)
        item.spu?.let {
            (deviceType as ImageView).setImageResource(getAddDevicePlaceholder(it))
        }
        info(TAG, "bindContent: ${item.sockectAddress}")
    }

    override fun convert(holder: BaseViewHolder, item: BindDeviceResultBean) {
        bindContent(holder, item)
    }
}

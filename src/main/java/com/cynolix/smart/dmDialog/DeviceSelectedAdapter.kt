/*
 * Binds each bound-device entry into one row of a device selection list, showing its display name,
 * a check mark for the current device, its connection state and a product picture. When bleIml is
 * set, convert asks it whether the row's MAC address is connected, and changeViewState switches
 * the status text, Bluetooth icon, background enabled state and opacity. Without bleIml, a row
 * keeps whatever state its layout or a recycled row left. The picture comes from getLocalPic when
 * the entry has an assembleProductKey and from getDevicePicture otherwise, and it is cleared when
 * spu is null.
 */
package com.cynolix.smart.dmDialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralravan.common.service.BleDataSendService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.common.R as CommonR
import com.cynolix.equipment.R
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.utils.getDevicePicture
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getLocalPic
import com.cynolix.smart.utils.getPlaceholder
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.loadPicWithPlaceholder

class DeviceSelectedAdapter : BaseQuickAdapter<BindDeviceResultBean, BaseViewHolder>(
    R.layout.item_home_select_device
) {
    private val TAG = "HistoryDataAdapter"
    /**
     * While this is non-null, every item must have a non-null macAddress, because convert
     * dereferences it with !! and would throw otherwise.
     */
    var bleIml: BleDataSendService? = null

    override fun convert(holder: BaseViewHolder, item: BindDeviceResultBean) {
        val deviceShowName = getDeviceShowName(item,context )
        val macAddress = item.macAddress
        val connected = bleIml?.isDeviceConnected(macAddress!!)
        connected?.let { changeViewState(it, holder) }



        val tvDeviceName = holder.getView<TextView>(R.id.tvDeviceName)
        val deviceSelected = holder.getView<ImageView>(R.id.ivDeviceSelected)
        val ivSelectDevicePrd = holder.getView<ImageView>(R.id.ivSelectDevicePrd)
        // Visibility is set in both branches so that a recycled row never keeps a stale check mark
        // from its previous item.
        deviceSelected.visibility = if (item.isCurrentDevice) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvDeviceName.text = deviceShowName
        item.equipmentType

        // Without an spu any pending load is cancelled and the image is emptied.
        val spu = item.spu ?: run {
            Glide.with(ivSelectDevicePrd).clear(ivSelectDevicePrd)
            ivSelectDevicePrd.setImageDrawable(null)
            // Returning here skips the picture code only; the name, check mark and connection
            // state above have already been applied.
            return
        }

        val assembleProductKey = item.assembleProductKey
        if (assembleProductKey != null) {
            val localPic = getLocalPic(item,context)
            val requestOptions = RequestOptions().placeholder(getPlaceholder(item.spu))
            // Glide's into() cancels any earlier request on this view, so a recycled row does not
            // end up showing the previous item's picture.
            Glide.with(ivSelectDevicePrd)
                .load(localPic)
                .apply(
                    requestOptions
                )
                .into(ivSelectDevicePrd)
        } else {
            val devicePicture = getDevicePicture(item)
            loadPicWithPlaceholder(ivSelectDevicePrd, devicePicture, spu)
        }
    }

    /**
     * A true value means connected: connected text, the hover Bluetooth icon, an enabled
     * background and full opacity. A false value gives disconnected text and icon, a disabled
     * background, and name, picture and status at half opacity. Each property is set in both
     * branches so that a reused row is fully reset.
     */
    fun changeViewState(
        boolean: Boolean,
        holder: BaseViewHolder
    ) {
        val tvDeviceName = holder.getView<TextView>(R.id.tvDeviceName)
        val ivSelectDevicePrd = holder.getView<ImageView>(R.id.ivSelectDevicePrd)
        val ivSelectDeviceBg = holder.getView<ImageView>(R.id.ivSelectDeviceBg)
        val ivSelectDeviceState = holder.getView<ImageView>(R.id.ivSelectDeviceState)
        val tvDeviceSn = holder.getView<TextView>(R.id.tvDeviceSn)
        if (boolean) {
            // The literal is used only when no localized text is found for the key; the same holds
            // for the disconnected text below.
            tvDeviceSn.text = getShowText("device_connected",context) ?:"已连接"
            ivSelectDeviceState.setImageResource(CommonR.drawable.tp_bluetooth_hover)
            tvDeviceSn.setTextColor(Color.parseColor("#3599FF"))
            ivSelectDeviceBg.isEnabled = boolean
            tvDeviceName.alpha = 1.0f
            ivSelectDevicePrd.alpha = 1.0f
            tvDeviceSn.alpha = 1.0f
        } else {
            tvDeviceSn.text = getShowText("device_disconnected",context) ?:"未连接"
            ivSelectDeviceState.setImageResource(CommonR.drawable.tp_bluetooth_disconnect)
            tvDeviceSn.setTextColor(Color.parseColor("#6A7178"))
            ivSelectDeviceBg.isEnabled = boolean

            tvDeviceName.alpha = 0.5f
            ivSelectDevicePrd.alpha = 0.5f
            tvDeviceSn.alpha = 0.5f
        }
    }
}

/*
 * Binds each BLE scan result to one list row and reports the chosen device when its connect button
 * is tapped. A row shows a type label taken from the shared equipmentType, the advertised name (or
 * a name decoded from the scan record bytes when the advertised name is empty), and a placeholder
 * icon chosen by spuCode. equipmentType must be set before rows are bound, because bindContent
 * reads it with !! and would throw otherwise. Taps are debounced at 400 ms, may push an event
 * built from the button's tag, and then pass the MAC address and name to deviceSelectedListener.
 */
package com.cynolix.smart.deviceBind

import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.polidea.rxandroidble2.scan.ScanResult
import com.cynolix.equipment.R
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.utils.ResolveData
import com.cynolix.smart.utils.getDeviceCirclePic
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getScanPlaceholder
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent

class ScanDeviceDataAdapter :
    BaseQuickAdapter<ScanResult, BaseViewHolder>(
        R.layout.scan_device_item
    ) {
    /**
     * All rows share this value: its spuKey picks the type label, and its spuCode picks the
     * placeholder icon and the special case for xd4 names.
     */
    var equipmentType: SpuType? = null //主要用于 spuKey  显示设备种类
    private val TAG = "AddDeviceDataAdapter"
    var deviceSelectedListener: DeviceSelectedListener? = null
    interface DeviceSelectedListener {
        /**
         * The name is the advertised name and may be null, even when the row shows a name decoded
         * from the scan record.
         */
        fun OnDeviceSelected(macAddress: String, name: String?)
    }

    override fun convert(holder: BaseViewHolder, item: ScanResult) {
        bindContent(holder, item)
    }

    //func with current device item;
    fun bindContent(holder: BaseViewHolder, item: ScanResult) {
        //get item views
        val typeText: TextView = holder.getView<TextView>(R.id.tvDeviceType)
        val deviceNameText: TextView = holder.getView<TextView>(R.id.tvDeviceName)
        val circleLayout: ImageView = holder.getView<ImageView>(R.id.ivScanPrdCircle)
        val deviceIcon: ImageView = holder.getView<ImageView>(R.id.ivScanPrd)
        val connectBtn = holder.getView<Button>(R.id.btScanConnect)

        getShowText("device_wifi_connect", connectBtn.context)?.let {
            connectBtn.text = it
        }
        //spu key
        val equipmentKey = equipmentType?.spuKey
        val languageKey = equipmentKey.getLanguageKey()
        val typeTextShow = getShowText(languageKey, context)
        //设置textView
        typeText.text = typeTextShow?: "X5Proi智能电竞椅"

        //xd4显示定制
        equipmentType?.let {
            // For this spuCode only, the label comes from the advertised name. For example,
            // "XD4S-01" lowercases to "xd4s-01", which contains "xd4s", so the key is
            // "device_name_xd4s"; "XD4-02" or a null name gives "device_name_xd4".
            if (it.spuCode == "C06A02A02") {
                val xd4Key = item.bleDevice.name?.lowercase()?.takeIf {
                    it.contains("xd4s")
                }?.let {
                    "device_name_xd4s"
                } ?: run {
                    "device_name_xd4"
                }
                // The label is replaced only when the key resolves to text; otherwise the spuKey
                // label or the fallback text stays.
                getShowText(xd4Key, context)?.let {
                    typeText.text = it
                }
            }
        }

        //log
        info(
            TAG,
            "bindContent:${equipmentType?.spuKey} ${item.bleDevice.name} $languageKey ${
                getShowText(languageKey, context)
            }"
        )
        //设置textView
        deviceNameText.text =  if (TextUtils.isEmpty(item.bleDevice.name)) ResolveData.decodeDeviceName(item.scanRecord.bytes) else item.bleDevice.name
        //img url
        val imgUrl =  equipmentType!!.spuPic
        //circle pic
        getDeviceCirclePic()

        //load pic
        deviceIcon.setImageResource(getScanPlaceholder(equipmentType!!.spuCode))
        //设置点击事件
        var lastClickTime = 0L
        // lastClickTime is a local captured by this listener, so each bind starts the debounce
        // fresh. Taps at t and t+250 ms: the second is dropped; a tap at t+450 ms is accepted.
        connectBtn.setOnClickListener { view ->
            with(System.currentTimeMillis()) {
                val gap = this - lastClickTime
                info("FragmentUtils", "setSafeListener:gapss $gap 400")
                // A negative gap, from a clock that moved backwards, is treated as 400 so the tap
                // still passes.
                val gapss = if (gap < 0) 400L else gap
                if (gapss >= 400) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return@setOnClickListener
                }
            }
            view.tag?.let {
                // The tag is not set in this adapter; an event is pushed only when the tag's text
                // contains "T6".
                if (it.toString().contains("T6")) {
                    pushEvent(view.context, view.tag.toString())
                }
            }

            // With no listener set, an accepted tap only updates the debounce time and may push
            // the event.
            deviceSelectedListener?.let {
                it.OnDeviceSelected(
                    item.bleDevice.macAddress,
                    item.bleDevice.name
                )
            }

        }
    }
}

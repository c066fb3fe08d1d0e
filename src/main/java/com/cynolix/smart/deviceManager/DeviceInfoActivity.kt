/*
 * Shows the details of one bound device that arrives as JSON in the KEY_DEVICE extra: model name,
 * serial, IP, MAC, Bluetooth name, firmware version and product image. init parses the extra,
 * fills the views through initDeviceInfo, writes deviceVersion over BLE to ask for the version,
 * and then registers a LiveDataBus observer. A type 472 notification for the same MAC is saved to
 * the database and shown as the version. For three C06 SPUs, a second path through
 * initC300DeviceListener and showNotifyData also refreshes the version, from BleDeviceOperation's
 * deviceMap. bindDeviceResultBean is the shared state, and when it is null nothing is filled or
 * requested.
 */
package com.cynolix.smart.deviceManager

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.cynolix.common.R
import com.cynolix.equipment.databinding.ActivityDeviceInfoBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.firmareVersion
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceNotifyStringData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.getDeviceControlPageName
import com.cynolix.smart.utils.deviceVersion
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.localSpuList

import java.util.Locale

@Route(path = "/module_equipment/DeviceInfoActivity")
class DeviceInfoActivity() : BaseActivity<ActivityDeviceInfoBinding>(ActivityDeviceInfoBinding::inflate)  {
    companion object {
    }
    /**
     * Stays null when the extra is missing or empty; most later steps run inside ?.let on it.
     */
    private var bindDeviceResultBean: BindDeviceResultBean ?= null
    private val TAG = "DeviceInfoActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        fitEdgeToEdge(binding.root)
    }

    override fun initLanguage() {
        super.initLanguage()
        // Each label keeps its layout text whenever getShowText returns null for its key.
        getShowText("device_device_detail",binding.tvTitle.context)?.let { binding.tvTitle.text = it }
        getShowText("device_device_model",binding.tvDeviceType.context)?.let { binding.tvDeviceType.text = it }
        getShowText("device_serial_number",binding.tvDeviceSn.context)?.let { binding.tvDeviceSn.text = it }
        getShowText("device_ble_name",binding.tvDeviceNameTitle.context)?.let { binding.tvDeviceNameTitle.text = it }
        getShowText("device_ip",binding.tvIpTitle.context)?.let { binding.tvIpTitle.text = it }
        getShowText("device_macaddress",binding.tvMacTitle.context)?.let { binding.tvMacTitle.text = it }
        getShowText("device_firmware_version",binding.tvVersionTitle.context)?.let { binding.tvVersionTitle.text = it }
    }

    fun init(){
        setFitsSystemWindows(false,binding.rlAboutDevice,binding.tvTitle)
        val deviceStr = intent.getStringExtra("KEY_DEVICE")
        // Gson throws on malformed JSON, so this assumes the caller passes a serialized
        // BindDeviceResultBean.
        if(deviceStr != null && deviceStr.isNotEmpty()) bindDeviceResultBean = Gson().fromJson(deviceStr,BindDeviceResultBean::class.java)

        setDiyPageName(bindDeviceResultBean.getDeviceControlPageName("MoreSettingsPage_DeviceDetail"))
        initDeviceInfo()
        binding.ivCancel.setOnClickListener{
            finish()
        }
        bindDeviceResultBean?.let {
            // The version request is written before listener() registers the observer that handles
            // the type 472 reply.
            BleDeviceOperation.instance.writeData(deviceVersion,it.macAddress)
        }
        listener()

    }
    fun listener(){
        LiveDataBus.get().with("Notify_DeviceNotifyDataString", DeviceNotifyStringData::class.java)
            .observe(this@DeviceInfoActivity){
                val dataType = it.dataType
                val dataValue = it.dataValue
                val macAddress = it.macAddress
                // The bus is shared by all devices, so notifications are kept only when their MAC
                // equals this device's MAC.
                if(bindDeviceResultBean?.macAddress == macAddress){
                    when(dataType){
                        // For data type 472, dataValue becomes the device version. It is stored on
                        // the bean, which is marked isCurrentDevice and persisted with
                        // updateDevice, and then shown without any prefix.
                        472 -> {
                            bindDeviceResultBean?.let {
                                it.deviceVersion = dataValue
                                it.isCurrentDevice = true
                                DbHelper.instance?.bindEquipmentInfoDao?.updateDevice(it)
                                binding.tvDeviceVersion.text = dataValue
                            }
                        }
                    }

                }
            }
    }

    /**
     * Scans the whole of localSpuList without stopping, so if two entries share a spuCode, the
     * last one wins. It returns null when nothing matches and "" when the match has no
     * translation; initDeviceInfo shows the "" as blank text but keeps the layout text for null.
     */
    fun getDeviceModel(spuCode: String?): String? {
        var res: String? = null
        for (spu in localSpuList) {
            if (spu.spuCode == spuCode) {
                res = getShowText(getLanguageKey(spu.spuKey),this@DeviceInfoActivity)?:""
            }
        }
        return res
    }

    fun initDeviceInfo(){
        DbHelper.instance?.linkConfigBean
        bindDeviceResultBean?.let {
            info(TAG, "initDeviceInfo: " + it)
            val spu = it.spu
            val deviceModel = getDeviceModel(spu)
            if(deviceModel != null){
                binding.tvDeviceName.text = deviceModel
            }
            // For this SPU the name depends on the Bluetooth name: "ABC-XD4S-01" lowercases to
            // contain "xd4s" and gives device_name_xd4s, while a null or different name gives
            // device_name_xd4. A found translation overrides the getDeviceModel text.
            if (spu == "C06A02A02") {
                val key = if (it.deviceBleName?.lowercase(Locale.ROOT)
                        ?.contains("xd4s") == true
                ) "device_name_xd4s" else "device_name_xd4"
                getShowText(key)?.let { txt ->
                    binding.tvDeviceName.text = txt
                }
            }
            // The IP value and its title appear only for spu C05A01A01.
            binding.tvDeviceIp.visibility = if(spu == "C05A01A01") View.VISIBLE else View.GONE
            binding.tvIpTitle.visibility = if(spu == "C05A01A01") View.VISIBLE else View.GONE
            binding.tvDeviceNo.text = it.sn
            // TextUtils.isEmpty is true for both null and "", and in either case the value and its
            // label are both hidden.
            if (TextUtils.isEmpty(it.sn)){
                binding.tvDeviceNo.visibility = View.GONE
                binding.tvDeviceSn.visibility = View.GONE
            }
            binding.tvDeviceIp.text = it.clientIp
            binding.tvDeviceMac.text = it.macAddress
            toCheckDeviceBindState(it.macAddress)
            binding.tvDeviceBleName.text = it.deviceBleName
            val deviceVersion = it.deviceVersion
            if(deviceVersion != null) binding.tvDeviceVersion.text = deviceVersion
            // Every SPU except C06A01A01 gets a wrap_content image, and C06A01A01 keeps the size
            // set in the layout.
            if(spu != "C06A01A01") {
                val layoutParams = binding.ivDeviceInfoPrd.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            }
            binding.ivDeviceInfoPrd.setImageResource(getDevicePic(spu))
            // Called only inside the let, so the C300 listener is set up only once a device has
            // been parsed.
            initListener()
        }

    }

    fun initListener(){
        bindDeviceResultBean?.let {
            // Only these three SPUs use the C300 notification path. firmareVersion is sent to the
            // device, and the !! holds here because it sits inside the let.
            if (it.spu == "C06A01A01" || it.spu == "C06A02A02" || it.spu == "C06A02A01") {
                initC300DeviceListener(it.macAddress)
                sendDataToDevice(firmareVersion,bindDeviceResultBean!!.macAddress)
            }
        }
    }

    /**
     * Notifications from every other siid are ignored.
     */
    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        if (it.siid == C300SIID.SIID_DEVICE_INFO.siidValue){
            showDeviceInfo(it)
        }
    }

    fun showDeviceInfo(it: C300_NOTIFY_DATA){
        val piid = it.piid
        val data = it.data
        // Only piid 3 with non-null data counts as the reply. It dismisses the progress dialog and
        // reads the version from deviceMap rather than from data, adding a prefix, so "1.2.0"
        // shows as "V1.2.0".
        if (data != null && piid == 3){
            disMissProgressDialog()
            val deviceMap = BleDeviceOperation.instance.deviceMap
            val cynolixDevice = deviceMap[bindDeviceResultBean!!.macAddress]
            cynolixDevice?.let {
                val deviceVersion = it.deviceVersion
                if(deviceVersion != null){
                    binding.tvDeviceVersion.text = "V" + deviceVersion
                }
            }

            info(TAG, "showDeviceInfo: $data")
        }
    }

    /**
     * Two C06 SPUs take images from the common module's R. Any other spu, null included, falls
     * back to de_warranty_prox5 from the equipment module's R.
     */
    fun getDevicePic(spu: String?): Int {
        return if(spu == "C06A02A01") R.drawable.product_xd1_pro
        else if(spu == "C06A02A02") R.drawable.product_xd4s
        else com.cynolix.equipment.R.drawable.de_warranty_prox5
    }

}

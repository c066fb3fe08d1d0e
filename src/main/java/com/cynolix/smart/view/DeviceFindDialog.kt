/*
 * Shows a bottom popup for a Bluetooth device found by a scan and lets the user add or ignore it.
 * onCreate binds the layout and reads the device name and MAC address from scanResult. It sets the
 * product image from equipmentType, localizes the texts and starts an analytics page. Each button
 * records an analytics event, then dismisses the popup and hands the address to the listener.
 * onDismiss ends the analytics page that onCreate started.
 */
package com.cynolix.smart.view

import android.content.Context
import android.text.TextUtils
import android.widget.RelativeLayout
import com.lxj.xpopup.core.BottomPopupView
import com.polidea.rxandroidble2.scan.ScanResult
import com.umeng.analytics.MobclickAgent
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.DialogDeviceFindBinding
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getAddPageName
import com.cynolix.smart.utils.getAddTag
import com.cynolix.smart.utils.getDeviceNameTagWithSpu
import com.cynolix.smart.utils.getPlaceholder
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener

class DeviceFindDialog(context: Context) : BottomPopupView(context) {

    private val TAG = "DeviceFindDialog"

    /**
     * Must be assigned before the popup is created, because onCreate dereferences it with !! and a
     * null throws NullPointerException.
     */
    var scanResult: ScanResult? = null
    var spuCode: String = "C06A01A01"
    /**
     * When null, the layout's default image stays and no analytics page is started.
     */
    var equipmentType: SpuType? = null


    lateinit var binding: DialogDeviceFindBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_find
    }

    /**
     * Both callbacks receive the scanned device's MAC address; toAddDevice also gets the
     * advertised name, which may be null.
     */
    interface onClickListener {
        fun toAddDevice(deviceAddress: String?, deviceName: String?)

        fun ignoreAddDevice(deviceAddress: String?)
    }

    private var onclickListener: onClickListener? = null

    fun getOnclickListener(): onClickListener? {
        return onclickListener
    }

    public fun setOnclickListener(onclickListener: onClickListener?) {
        this.onclickListener = onclickListener
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, the content inflated from the layout returned by
        // getImplLayoutId.
        binding = DialogDeviceFindBinding.bind(popupImplView)
        val deviceName = scanResult!!.bleDevice.name
        val address = scanResult!!.bleDevice.macAddress
        getDeviceType(deviceName)
        val equipmentTypeValue = ""

        info(TAG, "onCreate: ${equipmentType}")
        equipmentType?.spuCode?.let { spu ->
            val deviceRes = getPlaceholder(spu)

            // Any spu other than C06A01A01 resizes the image to 280 by 140 dp, converted to
            // pixels; C06A01A01 keeps the size from the layout.
            if (spu != "C06A01A01") {
                val params = binding.ivFindDevicePrd.layoutParams as RelativeLayout.LayoutParams
                params.height = ScreenUtils.dip2px(context, 140f)
                params.width = ScreenUtils.dip2px(context, 280f)
            }
            binding.ivFindDevicePrd.setImageResource(deviceRes)

        }
        var addName = "FindChairAddButtonClick"
        var cancelName = "FindChairCancelAddButtonClick"
        if (equipmentTypeValue == "C05A02A02") {
            addName = "FindDeskAddButtonClick"
            cancelName = "FindDeskCancelAddButtonClick"
        }

        // The event is recorded first, and the listener runs inside dismissWith, so the caller
        // acts once the popup has been dismissed.
        binding.btNotAddDevice.setSafeListener {
            context.pushEvent(getAddTag(equipmentTypeValue, cancelName))
            dismissWith {
                onclickListener?.ignoreAddDevice(address)
            }
        }
        binding.btAddDevice.setSafeListener {
            context.pushEvent(getAddTag(equipmentTypeValue, addName))
            dismissWith { onclickListener?.toAddDevice(address, deviceName) }
        }

        // The string template writes "null" when the device advertises no name.
        binding.tvFindDeviceName.setText("${deviceName}")
        // getShowText may return null, in which case the text from the layout is kept.
        getShowText("device_find_device_title", binding.tvAppUpdateTitle.context)?.let { binding.tvAppUpdateTitle.setText(it) }
        getShowText("device_find_device_tobind", binding.btAddDevice.context)?.let { binding.btAddDevice.setText(it) }
        getShowText("device_find_device_unbind", binding.btNotAddDevice.context)?.let { binding.btNotAddDevice.setText(it) }
        equipmentType?.let {
            // This is the only place diyPageName is set; without an equipmentType, onDismiss
            // passes the empty default to onPageEnd.
            diyPageName = getAddPageName(equipmentTypeValue, getDeviceNameTagWithSpu(it.spuCode).toString())
            MobclickAgent.onPageStart(diyPageName)
        }
    }

    var diyPageName = ""
    override fun onDismiss() {
        super.onDismiss()
        MobclickAgent.onPageEnd(diyPageName)
    }

    /**
     * Returns 101010201 when the lowercased name contains "m+", for example "Chair M+" becomes
     * "chair m+"; otherwise, and for a null or empty name, it returns 101010101.
     */
    fun getDeviceType(name: String?): Int {
        return if (!TextUtils.isEmpty(name)) {
            val s = name?.lowercase()
            if (s!!.contains("m+")) 101010201
            else 101010101
        } else 101010101
    }
}

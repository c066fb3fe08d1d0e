/*
 * Shows a bottom popup that asks the user to confirm a factory reset of one Bluetooth device.
 * onCreate binds the layout and calls initView, which fills the title and a prompt with the device
 * name highlighted, then wires the two buttons. Confirm looks the device up by macAddress and
 * marks it as manually disconnected, plus manually reset if it is a C300IDevice. It then shows a
 * progress dialog and sends one of two reset commands, chosen by isDesk. deviceName is read once
 * in initView, while macAddress and isDesk are read only when Confirm is tapped.
 */
package com.cynolix.smart.dmDialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.toSpanned
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.common.R as CommonR
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.C300iResetDialogBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.resetDevice
import com.cynolix.smart.ble.resetDeviceWithParm
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener

class C300IResetDialog(context: Context) : BottomPopupView(context) {
    private val TAG = "C300IResetDialog"
    lateinit var binding: C300iResetDialogBinding
    var isDesk: Boolean = false
    var deviceName: String? = null
    var macAddress: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.c300i_reset_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView exists only after super.onCreate() has inflated the layout from
        // getImplLayoutId, so binding must be set after that call and before initView, which uses
        // it.
        binding = C300iResetDialogBinding.bind(popupImplView)
        initView()
    }

    fun initView() {
        getShowText(
            "device_x5proi_resetfactory",
            binding.tvAppUpdateTitle.context
        )?.let { binding.tvAppUpdateTitle.text = it }

        val resetPrompt = getShowText("device_c300i_reset_promt", context)
        var deviceShowName = getShowText("device_x5proi_name", context) ?: "X5Proi智能电竞椅"
        // A non-null deviceName replaces both the localized name and the built-in fallback
        // literal.
        deviceName?.let { deviceShowName = it }
        resetPrompt?.let {
            // "{$}" in the prompt marks where the highlighted device name goes
            val strings = it.split("{$}")
            // For a prompt "Reset {$} now?", split gives ["Reset ", " now?"], so the name goes
            // between the two parts; a prompt without the marker gives one part and is shown as
            // is.
            if (strings.size > 1) {
                binding.tvResetContent.text = SpannableStringBuilder().apply {
                    append(strings[0])
                    val colorSpan = ForegroundColorSpan(context.resources.getColor(CommonR.color.xiaoqi_yellow))
                    // start is the text length before the name is appended, so the span covers
                    // exactly the name's characters.
                    val start = length
                    append(deviceShowName)
                    setSpan(colorSpan,start,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(strings[1])
                }.toSpanned()

            } else {
                binding.tvResetContent.text = it
            }
            info(TAG, "initView: $it")
        }


        binding.btnCancel.setSafeListener {
            dismiss()
        }


        binding.btnConfirm.setSafeListener {
            val device =
                BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
                    .apply {
                        // The safe call lets a device that is not found still reach the send
                        // below, which addresses it by macAddress alone.
                        this?.isManualDisconnect = true
                    }
            // The cast assumes the popup was opened from a BaseActivity; any other context throws
            // ClassCastException on tap.
            val baseActivity = context as BaseActivity<*>
            baseActivity.showProgressDialog("")
            if (device is C300IDevice) device.isManualResetFactory = true
            if (isDesk) {
                baseActivity.sendDataToDevice(resetDeviceWithParm(), macAddress)
            } else {
                baseActivity.sendDataToDevice(resetDevice(), macAddress)
            }

            dismiss()
        }
    }
}

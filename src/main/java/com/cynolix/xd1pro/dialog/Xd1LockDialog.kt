/*
 * A bottom popup that asks the user to confirm the desk child lock. On confirm, it may log the
 * button's tag, sends two BLE commands to the device at macAddress, and dismisses. The title,
 * prompt and button texts are set after the click listener is attached.
 */
package com.cynolix.xd1pro.dialog

import android.content.Context

import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.smart.ble.enableXd1Lock
import com.cynolix.smart.ble.getXd1Lock
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowText
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.DialogXdiLockBinding

class Xd1LockDialog(context: Context) : BottomPopupView(context) {

    lateinit var binding: DialogXdiLockBinding
    /**
     * The device address passed to offerValue; it stays null unless the caller sets it before
     * confirm.
     */
    var macAddress: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_xdi_lock
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogXdiLockBinding.bind(popupImplView)
        // 确认
        binding.btFillInfoNext.setSafeListener {
            // The tag is pushed as an event only when it contains "T6".
            if (it!!.tag != null && it.tag.toString().contains("T6")) {
                it.context?.pushEvent(it.tag.toString())
            }
            enableLock()
            dismiss()
        }

        // 设置各语言对应的文本
        binding.tvAppUpdateTitle.setShowText("device_desk_child_lock_title")
        binding.tvLockPrompt.setShowText("device_desk_child_lock_prompt")
        binding.btFillInfoNext.text = getConfirmText(context)
    }

    fun enableLock() {
        // Both commands go out in one list, the set command first and the read second; the flag
        // passed is false.
        val setLockEnable = enableXd1Lock(false)
        val getLockEnable = getXd1Lock()
        BleDeviceOperation.instance.offerValue(mutableListOf(setLockEnable, getLockEnable), macAddress)
    }
}

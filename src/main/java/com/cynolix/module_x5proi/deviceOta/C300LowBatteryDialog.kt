/*
 * Shows a bottom popup warning that the battery is low, with one confirm button that dismisses it.
 * onCreate binds the inflated layout, then replaces the title, button and body text with strings
 * looked up by key, keeping the layout's own text when a lookup returns null.
 */
package com.cynolix.module_x5proi.deviceOta

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.devicex5proi.R
import com.cynolix.devicex5proi.databinding.C300LowbatteryDialogBinding
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

class C300LowBatteryDialog(context: Context) : BottomPopupView(context) {

    /**
     * Set in onCreate; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: C300LowbatteryDialogBinding

    override fun getImplLayoutId(): Int {
        return R.layout.c300_lowbattery_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = C300LowbatteryDialogBinding.bind(popupImplView)
        binding.btnConfirm.setSafeListener {
            dismiss()
        }
        //设置名称
        val title = getShowText("device_c300i_ota_charge_title", binding.tvTitle.context)
        title?.apply {
            binding.tvTitle.text = title
        }
        val goit = getShowText("common_got_it", binding.btnConfirm.context)
        goit?.apply {
            binding.btnConfirm.text = goit
        }
        val lowpower = getShowText("device_c300i_ota_charge_promt", binding.tvLowBatteryContent.context)
        lowpower?.apply {
            binding.tvLowBatteryContent.text = lowpower
        }

    }

}

/*
 * Positioned popup that shows one health plan description and the name of a bound device, then
 * closes on a tap or after three seconds. setMacAddress and setPlanPosition must be called before
 * the popup is created, because onCreate reads both once.
 */
package com.cynolix.smart.view

import android.content.Context
import com.lxj.xpopup.core.PositionPopupView
import com.cynolix.common.R
import com.cynolix.common.databinding.HealthPlanDialogBinding
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.utils.setSafeListener

class HealthPlanDialog(context: Context) : PositionPopupView(context) {
    private var macAddress: String? = null
    private var planPosition = 0
    lateinit var binding: HealthPlanDialogBinding

    fun setMacAddress(macAddress: String?) {
        this.macAddress = macAddress
    }

    fun setPlanPosition(planPosition: Int) {
        this.planPosition = planPosition
    }

    override fun getImplLayoutId(): Int {
        return R.layout.health_plan_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = HealthPlanDialogBinding.bind(popupImplView)
        // getOrNull leaves the title empty for an index outside the array, such as -1 or one past
        // the last entry.
        binding.tvPlanTitle.text = resources.getStringArray(R.array.HealthPlanDescArray).getOrNull(planPosition)
        // A null address, a missing DAO or no matching device each leave the subtitle empty.
        binding.tvPlanSubTitle.text = macAddress?.let { DbHelper.instance.bindEquipmentInfoDao?.queryDevice(it)?.name }
        popupImplView.setSafeListener {
            dismiss()
        }
        // The popup closes itself 3000 ms after creation.
        postDelayed({ dismiss() }, 3000)
    }
}

/*
 * Shows the firmware upgrade screen through the base activity's view binding, and its only wired
 * behaviour lets the cancel icon close the screen.
 */
package com.cynolix.module_x5proi.deviceOta

import android.os.Bundle
import com.cynolix.devicex5proi.databinding.ActivityOtaSettingBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.setSafeListener

/**
 * 设备固件升级
 */
class OtaSettingActivity : BaseActivity<ActivityOtaSettingBinding>(ActivityOtaSettingBinding::inflate){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    /**
     * Called once from onCreate, after super.onCreate.
     */
    fun init(){
        binding.ivCancel.setSafeListener {
            finish()
        }

    }


}

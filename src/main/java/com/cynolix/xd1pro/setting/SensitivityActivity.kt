/*
 * A settings screen whose only wired behaviour is the title bar's close icon, which ends the
 * activity; nothing else is bound here.
 */
package com.cynolix.xd1pro.setting

import android.os.Bundle
import com.cynolix.common.databinding.LayoutTitleBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.xd1pro.databinding.ActivitySensitivityBinding

/**
 * 灵敏度设置
 */
class SensitivityActivity : BaseActivity<ActivitySensitivityBinding>(ActivitySensitivityBinding::inflate) {
    lateinit var titleBind: LayoutTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the shared title-bar layout against this screen's root view, so its views must sit
        // inside that root.
        titleBind = LayoutTitleBinding.bind(binding.root)
        init()
    }

    fun init() {
        titleBind.ivCancel.setSafeListener {
            finish()
        }
    }
}

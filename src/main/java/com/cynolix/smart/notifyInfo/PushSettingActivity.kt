/*
 * Hosts the push settings screen: it sets the page name, then places PushSettingFragment in the
 * container.
 */
package com.cynolix.smart.notifyInfo

import android.os.Bundle
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityPushSettingBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.notifyInfo.PushSetting.PushSettingFragment
import com.cynolix.smart.utils.getPersonalSettingPage

class PushSettingActivity : BaseActivity<ActivityPushSettingBinding>(
    ActivityPushSettingBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalSettingPage("MessageSettingPage"))
        // After recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PushSettingFragment.newInstance())
                .commitNow()
        }
    }
}

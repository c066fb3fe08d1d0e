/*
 * Settings screen reachable through the router path. It lays content out behind the status bar
 * with dark status-bar styling and puts a new settings page fragment into the frame layout.
 */
package com.cynolix.smart

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivitySettingShowBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.mainPage.settingPage.SettingPageFragment

@Route(path = "/module_setting/SettingShowActivity")
class SettingShowActivity :
    BaseActivity<ActivitySettingShowBinding>(ActivitySettingShowBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rlHome.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarDarkMode(true, 0)
        // commitNow attaches the fragment synchronously, so it exists before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, SettingPageFragment.newInstance())
            .commitNow()
    }
}

/*
 * Lets the user pick the app's night mode: follow the system with a checkbox, or choose normal or
 * dark in a radio group that is shown only while the checkbox is off. init attaches both listeners
 * first and then restores the saved choice from MMKV under "KEY_DARKMODE", so the restore updates
 * the widgets without saving anything. Each real tap goes through setDarkMode.
 */
package com.cynolix.smart.darkMode

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import com.tencent.mmkv.MMKV
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityDarkModeBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

/**
 *深色模式设置
 */
class DarkModeActivity : BaseActivity<ActivityDarkModeBinding>(ActivityDarkModeBinding::inflate) {
    private val TAG = "DarkModeActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalSettingPage("DarkModePage"))
        init()
    }

    override fun initLanguage() {
        getShowText("setting_dark_mode", binding.tvTitle)    //深色模式
        getShowText("setting_dark_mode_follow_system", binding.tvDarkModeSys)   //跟随系统
        getShowText("setting_dark_mode_follow_system_desc", binding.tvDarkModeSysSub)   //跟随系统描述
        getShowText("setting_dark_mode_manual", binding.tvModeSelectTitle)   //手动选择
        getShowText("setting_dark_mode_normal", binding.radioButtonNormal)   //正常
        // The dark option reuses the title's text key, so both show the same string.
        getShowText("setting_dark_mode", binding.radioButtonDark)    //深色模式
    }

    fun init() {
        binding.ivCancel.setSafeListener {
            finish()
        }
        // showSelectMode runs on every change, including the one made during restore, so the radio
        // group's visibility always follows the checkbox; only a pressed checkbox goes on to
        // change the mode.
        binding.checkboxDarkMode.setOnCheckedChangeListener { buttonView, isChecked ->
            showSelectMode(!isChecked)
            if (!buttonView.isPressed) return@setOnCheckedChangeListener//不是点击
            if (isChecked)
                setDarkMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            else {
                binding.radioGroupDarkMode.check(R.id.radioButtonNormal)
                setDarkMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        // The isPressed test skips the check() calls made by code, so only a user tap saves a
        // mode.
        binding.radioGroupDarkMode.setOnCheckedChangeListener { group, checkedId ->
            if (!(group.findViewById(checkedId) as RadioButton).isPressed) return@setOnCheckedChangeListener//不是点击
            setDarkMode(if (R.id.radioButtonNormal == checkedId) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES)
        }
        // MODE_NIGHT_FOLLOW_SYSTEM is -1, so a missing key and a saved follow-system choice both
        // tick the checkbox; a saved MODE_NIGHT_NO falls to the else arm and selects Normal.
        val abc = MMKV.defaultMMKV().decodeInt("KEY_DARKMODE", -1)
        if (abc != -1) {
            when (abc) {
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    binding.checkboxDarkMode.isChecked = false
                    binding.radioGroupDarkMode.check(R.id.radioButtonDark)
                }
                else -> {
                    binding.checkboxDarkMode.isChecked = false
                    binding.radioGroupDarkMode.check(R.id.radioButtonNormal)
                }
            }
        } else {
            binding.checkboxDarkMode.isChecked = true
        }
    }

    fun showSelectMode(b: Boolean) {
        binding.radioGroupDarkMode.visibility = if (b) View.VISIBLE else View.GONE
        binding.tvModeSelectTitle.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * The mode is stored before it is applied and the page restarts, so the new instance's init
     * reads the value just written.
     */
    fun setDarkMode(mode: Int) {
        MMKV.defaultMMKV().encode("KEY_DARKMODE", mode)
        AppCompatDelegate.setDefaultNightMode(mode)

        startActivity(DarkModeActivity::class.java)
        overridePendingTransition(-1, -1)
        finish()
    }
}

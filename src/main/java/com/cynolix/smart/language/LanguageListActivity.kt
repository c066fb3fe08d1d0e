/*
 * Shows a language picker and applies the choice. init builds a list with a follow-system entry
 * first and the account-filtered languages after it, marks the stored choice, and routes taps to
 * selectedLanguage. That method sends the code to bound devices for email accounts, saves it under
 * KEY_LanguageCode in MMKV, restarts the home screen in a fresh task, asks CommonApp to update
 * settings, and closes this screen. getSelectedPosition reads the same MMKV key, so reopening the
 * screen marks the last choice.
 */
package com.cynolix.smart.language

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralravan.common.service.BleDataSendService
import com.ralravan.common.service.CommonRouteServiceManager
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.cynolix.common.R
import com.cynolix.setting.databinding.ActivityLanguageListBinding
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LangType
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LanguageListActivity : BaseActivity<ActivityLanguageListBinding>(ActivityLanguageListBinding::inflate) {

    private lateinit var languageAdapter: LanguageAdapter
    private val TAG = "LanguageListActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("SwitchLanguagePage".getPersonalSettingPage())
        init()
    }

    fun init() {
        binding.ivCancel.setSafeListener {
            finish()
        }
        binding.tvTitle.apply {
            "setting_language".getShowText(
                context
            )?.let { text = it }
        }
        languageAdapter = LanguageAdapter()
        val regions = mutableListOf<LangType>()
        val langTypes = mutableListOf<LangType>()
        val aUto = getShowText("setting_dark_mode_follow_system")
            .takeIf { it != null }?.let { LangType(it, "", "", "") } ?: LangType("跟随系统", "", "", "")
        val cN = LangType("中文(简体)", "", "zh-CN", "")
        val zH = LangType("English(US)", "", "en-US", "")
        val isEmail = isEmailAccount()
        // 邮箱账号不过滤语言
        val langCodes = if (isEmail) null else arrayOf("zh-CN", "en-US", "ja-JP")
        regions.add(aUto)
        regions.add(cN)
        regions.add(zH)
        // aUto is excluded by reference so it can be inserted once at index 0 afterwards, and the
        // selection index is computed on the list without it.
        regions.filterTo(langTypes) { it !== aUto && (langCodes.isNullOrEmpty() || it.sysAndroidName in langCodes) }
        var selectedPosition = 0
        langTypes.let {
            // Must run before the insert below, because getSelectedPosition adds one for the entry
            // about to go in front; e.g. a stored en-US with list [cN, zH] gives 2, which is zH
            // once aUto is inserted.
            selectedPosition = getSelectedPosition(it)
            it.add(0, aUto)
            languageAdapter.setNewInstance(it)
        }
        val fixedLinearLayoutManager = LinearLayoutManager(this)
        fixedLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val mDividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        mDividerItemDecoration.setDrawable(
            ColorDrawable(
                resources.getColor(R.color.grey_2)
            )
        )
        binding.recyclerViewLanguage.apply {
            adapter = languageAdapter
            layoutManager = fixedLinearLayoutManager
            addItemDecoration(mDividerItemDecoration)
        }
        languageAdapter.setListSafeListener { _, _, position ->
            selectedLanguage(position)
        }
        languageAdapter.setSelectedPosition(selectedPosition)
    }

    fun getSelectedPosition(langTypes: List<LangType>): Int {
        // Stays 0, the follow-system row, when no code is stored or no entry matches the stored
        // code.
        var selectedPosition = 0
        val languageCode = MMKV.defaultMMKV().decodeString("KEY_LanguageCode")
        if (!TextUtils.isEmpty(languageCode)) {
            for (i in langTypes.indices) {
                if (langTypes[i].sysAndroidName == languageCode) {
                    selectedPosition = i + 1 // 由于添加了"跟随系统"选项
                    break
                }
            }
        }
        return selectedPosition
    }

    fun setDeviceListLanguage(langCode: String) {
        val isEmailAccount = isEmailAccount()
        if (isEmailAccount){
            val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
            val list = bindEquipmentInfoDao?.loadAllBindDevices()
            // Only devices whose spu equals this literal get the language, and a device is skipped
            // if its macAddress is null.
            val filteredList = list?.filter { it.spu == "C05A01A01" }
            filteredList?.forEach { bindDeviceResultBean ->
                val bleDataSendService = CommonRouteServiceManager.provide(BleDataSendService::class.java)
                bleDataSendService?.init(this)
                bindDeviceResultBean.macAddress?.let { bleDataSendService?.changeDeviceLanguage(it, langCode) }
            }
        }
    }

    fun selectedLanguage(position: Int) {
        // Reads from the adapter's data, which is the list init built, so the position maps to the
        // tapped row.
        val sysAndroidName: String = languageAdapter.data[position].sysAndroidName
        //发送语言给设备, 已经添加 是邮箱账号才发的逻辑,不需要外部做判断
        setDeviceListLanguage(sysAndroidName)
        info(TAG, "selectedLanguage: $sysAndroidName")
        // Saved before the restart, so the relaunched screens and the next getSelectedPosition
        // read the new code.
        MMKV.defaultMMKV().encode("KEY_LanguageCode", sysAndroidName)
        languageAdapter.setSelectedPosition(position)
        languageAdapter.notifyDataSetChanged()
        // 重启
        ARouter.getInstance()
            .build("/app/HomePageActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
        // Runs after navigation has been requested and before finish; it does nothing when no
        // login bean is stored.
        updateSetting()
        finish()
    }

    fun updateSetting() {
        val bean: UserTokenBean? =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        if (bean != null) {
            // GlobalScope keeps this call from being cancelled when finish() destroys the activity
            // right afterwards.
            GlobalScope.launch {
                CommonApp.intance.updateSetting(bean.token, bean.userId)
            }
        }
    }
}

/*
 * Builds the settings screen: a vertical list of seven entries whose titles come from localization
 * keys with Chinese fallbacks, a logout footer and a close button. Each SettingItem carries the
 * ordinal of a SettingItemPosition constant. Click routing and the content updates for the
 * language and cache rows look items up by that ordinal, so list order must match the enum order.
 * init fills the lateinit adapter before onResume refreshes the language label, and the cache size
 * is recomputed after a successful clear. Clicks are throttled with a separate timestamp for each
 * listener.
 */
package com.cynolix.smart.setttingActivity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivitySettingNewBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.LangType
import com.cynolix.smart.entiy.SettingItem
import com.cynolix.smart.entiy.SettingItemPosition
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.language.LanguageListActivity
import com.cynolix.smart.mainPage.settingPage.AboutActivity
import com.cynolix.smart.notifyInfo.PushSettingActivity
import com.cynolix.smart.utils.getArrayLanguage
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.utils.ScreenUtils
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils
import java.io.File

class SettingActivity : BaseActivity<ActivitySettingNewBinding>(ActivitySettingNewBinding::inflate) {
    private lateinit var settingItemAdapter: SettingItemAdapter
    /**
     * Localization keys in the same order as the fallback titles in getSettingTitle and as the
     * SettingItemPosition constants; reordering one list without the others pairs titles with the
     * wrong actions.
     */
    private var arrayTitleKey: Array<String> = arrayOf(
        "setting_account_security",
        "setting_language",
        "setting_unit_title",
        "setting_clear_cache",
        "msg_push_set",
        "setting_permissions_title",
        "me_about",
    )
    private val TAG = "SettingActivityNew"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalSettingPage())
        setStatusBarDarkMode(false, Color.BLACK)
        // init must run here, before onResume, because showLanguageInfo writes into the lateinit
        // adapter that init creates.
        init()
    }

    /**
     * Parses the JSON list stored under KEY_LanguageType, and the entry whose sysAndroidName
     * equals the value under KEY_LanguageCode supplies the label. If either value is missing or
     * nothing matches, the localized follow-system text, or its Chinese fallback, is shown.
     */
    fun showLanguageInfo() {
        val languageStr = MMKV.defaultMMKV().decodeString("KEY_LanguageType")
        val showText = MMKV.defaultMMKV().decodeString("KEY_LanguageCode")
        var languageList: ArrayList<LangType>? = null
        languageStr?.let {
            languageList =
                gson(true).fromJson<ArrayList<LangType>>(it, object : TypeToken<ArrayList<LangType>>() {}.type)
        }
        var currentLanguageShow: String? = getShowText("setting_dark_mode_follow_system") ?: "跟随系统"
        languageList?.let {
            for (item in it) {
                if (item.sysAndroidName == showText) {
                    currentLanguageShow = item.displayName
                }
            }
        }
        // Indexing data by ordinal works because getSettingArrays builds the list in enum order.
        settingItemAdapter.data[SettingItemPosition.SETTING_LANGUAGE.ordinal].content = currentLanguageShow
        settingItemAdapter.notifyDataSetChanged()
    }

    fun getSettingTitle(): ArrayList<String> {
        val settingTitle: Array<String> = arrayOf(
            "账号与安全",
            "语言",
            "单位",
            "清除缓存",
            "消息设置",
            "系统权限",
            "关于",
        )
        // The order of the returned list decides which SettingItemPosition each title gets in
        // getSettingArrays.
        return getArrayLanguage(this, settingTitle, arrayTitleKey)
    }

    fun init() {
        // Debounce: a click less than 400 ms after the last accepted one is dropped. With lastCancelClick =
        // 1000 and a click at 1300, the gap is 300 and the click is ignored.
        var lastCancelClick = 0L
        binding.ivCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            var gap: Long = now - lastCancelClick
            info("FragmentUtils", "setSafeListener:gapss $gap 400")
            // A negative gap, from the clock moving backwards, is treated as 400, so the click is
            // let through rather than blocked.
            if (gap < 0) {
                gap = 400
            }
            if (gap < 400) {
                return@setOnClickListener
            }
            lastCancelClick = System.currentTimeMillis()
            // Only tags containing T6 are reported as events here, while the item listener below
            // reports any non-null tag.
            if (it.tag != null && it.tag.toString().contains("T6")) {
                it.context.pushEvent(it.tag.toString())
            }
            finish()
        }
        settingItemAdapter = SettingItemAdapter()
        settingItemAdapter.setNewInstance(getSettingArrays())
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerViewSetting.adapter = settingItemAdapter
        binding.recyclerViewSetting.layoutManager = linearLayoutManager
        // Inflated with no parent, then attached as the adapter's footer so the logout button
        // comes after the last item.
        LayoutInflater.from(this).inflate(R.layout.setting_logout_layout, null).apply {
            settingItemAdapter.addFooterView(this)
        }
        // The footer button and the page title keep their layout text when no localized string is
        // found.
        var textView = settingItemAdapter.footerLayout?.findViewById<TextView>(R.id.btSettingLogOut)
        textView?.context?.run {
            var tempText = getShowText("setting_logout", this)
            if (tempText != null) {
                textView.text = tempText
            }
        }
        binding.tvTitle.context?.run {
            var tempText = getShowText("setting_settint_title", this)
            if (tempText != null) {
                binding.tvTitle.text = tempText
            }
        }
        // The logout button has its own timestamp, so its 400 ms guard runs independently of the
        // close button's.
        var lastLogoutClick = 0L
        textView?.setOnClickListener {
            val now = System.currentTimeMillis()
            var gap: Long = now - lastLogoutClick
            info("FragmentUtils", "setSafeListener:gapss $gap 400")
            if (gap < 0) {
                gap = 400
            }
            if (gap < 400) {
                return@setOnClickListener
            }
            lastLogoutClick = System.currentTimeMillis()
            if (it.tag != null && it.tag.toString().contains("T6")) {
                it.context.pushEvent(it.tag.toString())
            }
            showLogOutDialog()
        }
        binding.recyclerViewSetting.addItemDecoration(object : SettingItemDecoration(this) {
            override fun getMargin(position: Int): Int {
                // Positions past the data, such as the footer, are clamped to the last item and
                // take its margin; with seven items and no header, position 7 reads item 6.
                val tempPos = if (position >= settingItemAdapter.data.size) {
                    settingItemAdapter.data.size - 1
                } else position
                var isMarginPos = settingItemAdapter.data[tempPos].settingItemPosition
                // Language and message rows get a 12 dp margin, and every other row gets 0.
                if (isMarginPos == SettingItemPosition.SETTING_LANGUAGE.ordinal || isMarginPos == SettingItemPosition.SETTING_MSG.ordinal) {
                    return ScreenUtils.dip2px(this@SettingActivity, 12f)
                }
                return 0
            }
        })
        var lastItemClick = 0L
        settingItemAdapter.setOnItemClickListener { adapter, view, position ->
            var now = System.currentTimeMillis()
            var gap: Long = now - lastItemClick
            info("setListSafeListener", "setListSafeListener: $gap")
            // Item clicks use a shorter 300 ms window, and a negative gap again lets the click
            // through.
            if (gap < 0) {
                gap = 300
            }
            if (gap < 300) {
                return@setOnItemClickListener
            }
            lastItemClick = System.currentTimeMillis()
            // 添加点击事件
            if (view.tag != null) {
                view.context.pushEvent(view.tag.toString())
            }
            // onItemClick routes by the item's stored position value, not by the adapter index.
            onItemClick(position)
        }
        // Fills the cache row once at startup; after that it is refreshed only when a clear
        // succeeds.
        showCacheInfo()
    }

    fun getSettingArrays(): ArrayList<SettingItem> {
        val settingTitle = getSettingTitle()
        var tempList = arrayListOf<SettingItem>()
        val positionArray = SettingItemPosition.values()
        settingTitle?.run {
            for (item in this) {
                // The constant is chosen by the title's index as found by indexOf, so the nth
                // title gets the nth SettingItemPosition constant.
                var setItem = SettingItem(
                    item, positionArray[indexOf(item)].ordinal
                )
                tempList.add(setItem)
            }
        }
        return tempList
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a language picked in LanguageListActivity shows up when the
        // user returns.
        showLanguageInfo()

    }

    fun onItemClick(position: Int) {

        // A value that matches no branch falls through the when with no action.
        var clickPos = settingItemAdapter.data[position].settingItemPosition
        when (clickPos) {
            SettingItemPosition.SETTING_ACCOUNT.ordinal -> {
                startActivity(AccountSecureActivity::class.java)
            }
            SettingItemPosition.SETTING_LANGUAGE.ordinal -> {
                startActivity(LanguageListActivity::class.java)
            }
            SettingItemPosition.SETTING_UNIT.ordinal -> {
                startActivity(UnitActivity::class.java)
            }
            SettingItemPosition.SETTING_CACHE.ordinal -> {
                showClearCacheDialog()
            }
            SettingItemPosition.SETTING_MSG.ordinal -> {
                startActivity(PushSettingActivity::class.java)
            }
            SettingItemPosition.SETTING_PERMISSION.ordinal -> {
                startActivity(PermissionActivity::class.java)
            }
            SettingItemPosition.SETTING_ABOUT.ordinal -> {
                startActivity(AboutActivity::class.java)
            }
        }
    }

    fun showClearCacheDialog() {

        // 提示文案
        val title = getShowText("setting_clear_cache_warning")
        // 取消
        val cancelBtnText = getShowText("common_cancel")
        //确定
        val okbtnText = getShowText("setting_clear_cache_confirm")
        // The page end is recorded when the dialog leaves the window, on confirm, cancel or dismiss.
        MobclickAgent.onPageStart(getPersonalSettingPage("ClearCachePage"))
        val cacheDialog = showMsgDialog(this, title, cancelBtnText, okbtnText) {
            clearCache()
        }
        cacheDialog?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // Removing the listener first keeps the page end from being recorded again if the
                // view is attached once more.
                v.removeOnAttachStateChangeListener(this)
                MobclickAgent.onPageEnd(getPersonalSettingPage("ClearCachePage"))
            }
        })
    }

    fun clearCache() {
        // Nothing happens when cacheDir cannot be listed. If a delete fails, no toast is shown and
        // the displayed size stays unchanged.
        val fileList = cacheDir.listFiles()
        if (fileList != null) {
            if (deleteDir(cacheDir)) {
                val showText = getShowText("setting_clear_cache_success")
                showTopToast(showText ?: "缓存清除成功")
                // Recomputes the size so the row shows what remains after the clear.
                showCacheInfo()
            }
        }
    }

    fun showCacheInfo() {
        // The image_manager_disk_cache folder is left out of the count, which matches deleteDir
        // never deleting it.
        val cacheFileSize = getFolderSize(cacheDir, true)
        settingItemAdapter.data[SettingItemPosition.SETTING_CACHE.ordinal].content =
            PhotoMetadataUtils.getSizeInMB(cacheFileSize).toString() + "M"
        settingItemAdapter.notifyDataSetChanged()
    }


    @Throws(Exception::class)
    fun getFolderSize(file: File, isCacheSkip: Boolean): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles()
                ?: return 0
            for (i in fileList.indices) {
                info(TAG, "getFolderSize: " + fileList[i].name)
                if (isCacheSkip && fileList[i].name == "image_manager_disk_cache") {
                    continue
                }
                size = if (fileList[i].isDirectory) {
                    size + getFolderSize(fileList[i], isCacheSkip)
                } else {
                    size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Kept so the logout dialog's confirm action can dismiss this same popup before logging out.
     */
    private var popupView: ConfirmPopupView? = null

    /**
     * 递归删除文件夹内所有文件
     *
     * @param dir 将要删除的文件目录
     * @return boolean Returns "true" if all deletions were successful. If a
     * deletion fails, the method stops attempting to delete and returns
     * "false"
     */
    private fun deleteDir(dir: File): Boolean {
        // Children named image_manager_disk_cache are skipped, so that folder and its contents
        // survive.
        if (dir.isDirectory) {
            val children = dir.list()
            //递归删除目录中的子目录下
            for (i in children.indices) {
                if (children[i]!= "image_manager_disk_cache"){
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }

            }
        }
        // 目录此时为空，可以删除
        if (dir.name =="image_manager_disk_cache" || dir == cacheDir){
            return true
        }else{
            return dir.delete()
        }

    }

    fun showLogOutDialog() {
        // Both texts fall back to bundled string resources when no localized text exists.
        val title = getShowText("setting_logout") ?: getString(R.string.logout)
        val msgText = getShowText("device_wifi_exit") ?: getString(R.string.logout_confirm)
        popupView = showMsgDialog(this, title, getCancelText(this), msgText) {
            // startLogOut runs only after the popup has finished dismissing.
            popupView?.dismissWith{
                startLogOut()
            }
        }
    }

    fun startLogOut() {
        logout()
    }

}

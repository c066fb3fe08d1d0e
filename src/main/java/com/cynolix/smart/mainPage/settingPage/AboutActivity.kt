package com.cynolix.smart.mainPage.settingPage

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.activity.viewModels

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import com.cynolix.common.R as CommonR
import com.cynolix.setting.R as SettingR
import com.cynolix.setting.databinding.ActivityAboutBinding
import com.cynolix.setting.databinding.LayoutTitleNorightBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.dialog.WechatSubDialog
import com.cynolix.smart.entiy.AboutThirdBean
import com.cynolix.smart.entiy.Agreement
import com.cynolix.smart.entiy.AppVersionQuery
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.entiy.PrivacyItem
import com.cynolix.smart.entiy.PrivacyList
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.settingPage.PrivacyShowActivity
import com.cynolix.smart.settingPage.PrivacyViewModel
import com.cynolix.smart.utils.appendClickable
import com.cynolix.smart.utils.getFormatTimeString
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getSelectRegion
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showAppUpdateDialog
import com.cynolix.smart.utils.showEnableDragDialog

import java.text.SimpleDateFormat
import java.util.Calendar

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {
    /**
     * Bound in onCreate from the same root as binding; init reads it, so it must be bound before
     * init runs.
     */
    lateinit var titleBind: LayoutTitleNorightBinding
    val aboutViewModel: AboutViewModel by viewModels()
    val privacyViewModel: PrivacyViewModel by viewModels()
    /**
     * Used by toSub both as the app link and as the web fallback, so the fallback retries the same
     * URL.
     */
    var douyinLink = "https://v.douyin.com/example/"
        private set
    var redinLink =
        "https://www.xiaohongshu.com/user/profile/exampleuser"
        private set
    var bilibiliLink = "https://space.bilibili.com/1000000001"
        private set
    /**
     * Passed unchanged to WechatSubDialog; it stays null unless assigned elsewhere.
     */
    var wechatLink:String? = null
        private set
    /**
     * Starts empty and is replaced on each updatePrivacyData call; toWebView serializes it whole
     * into the first slot of its extra.
     */
    private var privacyList: ArrayList<Agreement>? = ArrayList()
    private var privacyLink: String? = null
    private var userAgreement: String? = null
    /**
     * Stays null when no region is selected; the four to*Sub methods then fall back to their
     * built-in links.
     */
    private var aboutThirdBean:AboutThirdBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalSettingPage("AboutApplicationPage"))
        titleBind = LayoutTitleNorightBinding.bind(binding.root)
        init()
    }


    /**
     * Each label is replaced only when a translation exists, so the layout's default text stays
     * otherwise.
     */
    override fun initLanguage() {
        super.initLanguage()
        binding.btArgrementName.apply {
            val name = getShowText("common_service_agreement", context)
            if (name != null) {
                text = name
            }
        }
        binding.btPrivacyName.apply {
            val name = getShowText("common_privacy_policy", context)
            if (name != null) {
                text = name
            }
        }
        binding.btAboutUpdate.apply {
            val name = getShowText("me_about_app_update", context)
            if (name != null) {
                text = name
            }
        }

        binding.tvAboutCopyright.apply {
            val name = getShowText("me_about_copyright", context)
            if (name != null) {
                text = name
            }
        }
    }

    fun init() {
        // With no selected region the whole parse is skipped and aboutThirdBean keeps its previous
        // value.
        getSelectRegion(this)?.let { selectRegion ->
            // 从 selectRegion 获取 thirdPartyOperate
            val thirdPartyOperate = selectRegion.thirdPartyOperate.toString()

            // 移除所有的反斜杠字符
            val cleanedThirdPartyOperate = thirdPartyOperate.replace("\\", "")
            // The value is expected to be an escaped JSON string wrapped in quotes. For example,
            // `"{\"x\":\"a\"}"` loses its backslashes and becomes `"{"x":"a"}"`; dropping the
            // first and last characters then leaves `{"x":"a"}`. A value shorter than two
            // characters makes substring throw.
            val jsonStr = cleanedThirdPartyOperate.substring(1, cleanedThirdPartyOperate.length -1)

            // 使用 Gson 解析 JSON 字符串为 AboutThirdBean
            val gson = gson(true)
            // Gson throws on malformed JSON, and nothing here catches it.
            aboutThirdBean = gson.fromJson(jsonStr, object : TypeToken<AboutThirdBean>() {}.type)
            info(TAG, "init: $aboutThirdBean")
        }


        titleBind.btTitle.apply {
            val name = getShowText("me_about",context)
            if(name != null){
                text = name
            }
        }
        // The observers are registered before the two queries below start, so both results have a
        // subscriber.
        listenerData()
        MMKV.defaultMMKV().decodeString("KEY_Link")?.let { json ->
            Gson().fromJson(json, LinkConfigBean::class.java).run {
                val privacyLinkTemp =
                    this.privacyLinkKey?.let { getShowText(it) }
                val userAgreementTemp =
                    this.userAgreementLinkKey?.let { getShowText(it) }
                // Text looked up by the key wins. If the key is null or has no text, the raw link
                // from the cached config is used.
                this@AboutActivity.privacyLink = if (privacyLinkTemp == null) {
                    this.privacyLink
                } else {
                    privacyLinkTemp
                }
                this@AboutActivity.userAgreement = if (userAgreementTemp == null) {
                    this.userAgreementLink
                } else {
                    userAgreementTemp
                }
            }

        }

        titleBind.ivCancel.setOnClickListener {
            finish()
        }

        //用户服务协议
        binding.rlArgrement.setSafeListener {
            info(TAG, "init: ${binding.btArgrementName.tag}")
            // The tag is null until updatePrivacyData finds items for this agreement, so taps do
            // nothing before then; a non-PrivacyItem tag would fail the cast.
            binding.rlArgrement.tag?.let {
                toWebView(
                    it as PrivacyItem,
                    "file:///android_asset/service_agreement.html"
                )
            }

        }

        //隐私政策
        binding.rlPrivacy.setSafeListener {
            binding.rlPrivacy.tag?.let {
                toWebView(
                    it as PrivacyItem,
                    "file:///android_asset/privacy_policy.html"
                )
            }
        }

        //检查更新
        binding.rlDeviceManMassage.setSafeListener {
            queryAppVersion()
        }


        // getAppVersion can return null or an empty string, which shows as "Vnull" or "V".
        val versionName = getAppVersion()
        binding.tvAppVersion.text = "V" + versionName.toString()
        // Runs on every open. An up-to-date result shows a toast through displayAppUpdateInfo, as
        // the manual check does.
        queryAppVersion()
        getPrivacyList()

        //bilibili跳转
        binding.ivAboutBilibili.setSafeListener {
            // Email accounts send each icon to the alternate link method; setOverSeaIcon swaps the
            // images to match.
            if (isEmailAccount()) {
                toYoutubeSub()
                return@setSafeListener
            }
            // Tries the app scheme first; toSub falls back to the web link if no app opens it.
            toSub("bilibili://space/1000000001", bilibiliLink)
        }

        //抖音跳转
        binding.ivAboutDouyin.setSafeListener {
            if (isEmailAccount()) {
                toTikTokSub()
                return@setSafeListener
            }
            toSub(douyinLink, douyinLink)
        }

        binding.ivAboutWeChat.setSafeListener {
            if (isEmailAccount()) {
                toFacebookSub()
                return@setSafeListener
            }
            showWechatDialog(this@AboutActivity, wechatLink)
        }

        //小红书跳转


        binding.ivAboutXiaoHongshu.setSafeListener {
            if (isEmailAccount()) {
                toXSub()
                return@setSafeListener
            }
            toSub("xhsdiscover://user/exampleuser", redinLink)
        }
        // The filing number and its arrow are shown only for non-email accounts.
        binding.tvAppNo.visibility = if (!isEmailAccount()) View.VISIBLE else View.GONE
        binding.tvAppNoArrow.visibility = if (!isEmailAccount()) View.VISIBLE else View.GONE
        setOverSeaIcon()
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.tvAppNo.movementMethod = LinkMovementMethod.getInstance()

        // The builder is returned as an immutable SpannedString, so later edits to the builder do
        // not change the shown text.
        binding.tvAppNo.text = SpannableStringBuilder().run {
            append("备案号: ") // 设置普通文本
            appendClickable(
                text = "粤ICP备2021173545号-3A",
                color = Color.parseColor("#98A2AC"), // 设置可点击文本的颜色
                underline = false, // 不需要下划线
            ) { // 设置点击事件
                info(TAG, "init: ")
                toSub("http://beian.miit.gov.cn", "http://beian.miit.gov.cn")
            }
            SpannedString(this)
        }

        // Cached agreements are shown at once; the network result from getPrivacyList later
        // overwrites them through the observer.
        MMKV.defaultMMKV().decodeString("KEY_Privacy_List")?.let { json ->
            gson(true).fromJson<PrivacyList>(
                json,
                object : TypeToken<PrivacyList>() {}.type
            )?.let {
                updatePrivacyData(it)
            }
        }
        PushAgent.getInstance(this).registrationId

        // The year comes from the device clock when init runs.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        binding.tvAboutCopyrightSub.text = "Copyright © ${year} EXAMPLECO. All Rights Reserved"
    }

    /*版本更新及隐私政策数据观察者 */
    fun listenerData() {
        aboutViewModel.appResultData.observe(this) { result ->
            if (result?.code == 0) {
                result.content!!.isNeedUpdate.let {
                    displayAppUpdateInfo(it)
                }
                // Called for every zero-code result, whether or not an update is needed.
                showAppUpdateDialog(result.content, this)
            } else {
                displayAppUpdateInfo(false)
            }
        }
        // Non-zero codes are ignored, so the cached or earlier data stays on screen.
        privacyViewModel.agreementList.observe(this) { data ->
            if (data.code == 0) {
                updatePrivacyData(data.content!!)
            }
        }
    }


    fun displayAppUpdateInfo(isNewApp: Boolean) {
        // True shows the "new version" label in the yellow color; false shows the "latest version"
        // label in fg_3 and a toast.
        if (isNewApp) {
            val name = getShowText("me_about_found_new_version",binding.btNeedUpdate.context)
            if (name != null) {
                binding.btNeedUpdate.text = name
            }
            binding.btNeedUpdate.setTextColor(resources.getColor(CommonR.color.xiaoqi_yellow))
        } else {
            // The text may be null, which clears the label; the toast is shown only for non-null
            // text.
            val text = getShowText("me_about_last_version_already")
            binding.btNeedUpdate.text = text
            binding.btNeedUpdate.setTextColor(resources.getColor(CommonR.color.fg_3))
            if(text != null){
                showCenterToast(text)
            }
        }
    }

    fun setOverSeaIcon(){
        // For other accounts the icons from the layout are kept.
        if(isEmailAccount()){
            //抖音
            binding.ivAboutDouyin.setImageResource(SettingR.drawable.my_over_tiktok_icon)
            //小红书
            binding.ivAboutXiaoHongshu.setImageResource(SettingR.drawable.my_over_x_icon)
            //facebook
            binding.ivAboutWeChat.setImageResource(SettingR.drawable.my_over_facebook_icon)

            //bilibili
            binding.ivAboutBilibili.setImageResource(SettingR.drawable.my_over_youtube_icon)
        }
    }

    fun updatePrivacyData(privacyData: PrivacyList) {
        privacyList = privacyData.getAgreementList()
        privacyList?.forEach { agreementItem ->
            val time = agreementItem.userAgreedTime
            val list = agreementItem.items
            val agreedLabel = getShowText("setting_privacy_agreed")
            val timeFormat = getShowText("report_measure_format") ?: "yyyy-MM-dd"

            // Agreements without an agreed time are skipped entirely, so their row gets neither a
            // time label nor a tag.
            time?.let { agreedTime ->
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = dateFormat.parse(agreedTime)
                val formattedDate = getFormatTimeString(date!!, timeFormat)
                // Every type other than PRIVACY_POLICY fills the service agreement row; if several
                // do, the last one in the list wins.
                if (agreementItem.type == "PRIVACY_POLICY") {
                    binding.btPrivacyTime.text = "$formattedDate $agreedLabel"
                    list?.let { items ->
                        if (items.isNotEmpty()) {
                            // Only the first item is kept; it is what the row's click sends to
                            // toWebView.
                            binding.rlPrivacy.tag = items[0]
                        }
                    }
                } else {
                    binding.btArgrementTime.text = "$formattedDate $agreedLabel"
                    list?.let { items ->
                        if (items.isNotEmpty()) {
                            binding.rlArgrement.tag = items[0]
                        }
                    }
                }
            }
        }
    }

    fun getPrivacyList() {
        privacyViewModel.queryAgreementDetailList()
    }


    fun showWechatDialog(context: Context, wechatLink: String?){
        val wechatSubDialog = WechatSubDialog(context)
        wechatSubDialog.wechatLink = wechatLink
        showEnableDragDialog(context, wechatSubDialog, true)
    }

    /**
     * Any exception from the first start, such as no app handling the scheme, leads to the web
     * link. The second start is not wrapped, so an exception there reaches the caller.
     */
    fun toSub(localUrl:String,webUrl:String){
        val uri = Uri.parse(localUrl)
        val detailIntent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(detailIntent)
        }catch (e:Exception){
            val uri = Uri.parse(webUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    fun queryAppVersion(){
        val model = Build.MODEL // 用户手机机型

        val versionName = getAppVersion()
        val appName = getPhoneInfo(this)
        val systemVersion = Build.VERSION.RELEASE
        // The !! throws if getAppVersion returns null; an empty string passes through.
        val query = AppVersionQuery(versionName!!,2,systemVersion,model,appName)

        val loginToken: UserTokenBean? =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        // User id and token are attached only when a login bean is cached; otherwise the query
        // goes out without them.
        loginToken?.let {
            query.userId = it.userId
            query.token = it.token
        }

        // The result arrives asynchronously through the appResultData observer set up in
        // listenerData.
        aboutViewModel.queryAppVersion(query)
    }

    fun toWebView(privacyItem: PrivacyItem?, url: String) {
        // 直接传递整个 privacyList 对象
        var arrayOfNulls = arrayOfNulls<String>(2)
        arrayOfNulls[0] = privacyList?.toJson()
        arrayOfNulls[1] = privacyItem?.toJson()
        val intent = Intent(this, PrivacyShowActivity::class.java)
        intent.putExtra("PrivacyItem", arrayOfNulls)
        intent.putExtra("KEY_FirstPageName", getDiyPageName())
        // The bundled asset page passed by each row's click handler.
        intent.putExtra("WEB_URL", url)
        startActivity(intent)
    }


    /**
     * Returns null when the package has no version name, and an empty string when the package
     * lookup fails.
     */
    fun getAppVersion(): String? {
        try {
            val packageInfo: PackageInfo? =
                packageManager.getPackageInfo(this@AboutActivity.packageName, 0)
            return packageInfo?.versionName // 返回应用的版本名称
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
    }

    fun toFacebookSub(){
        // Each to*Sub method prefers the region-supplied link and opens it with the same URL as
        // both target and fallback.
        val link = aboutThirdBean?.facebook ?: "https://www.facebook.com/exampleofficial"
        toSub(link, link)
    }

    fun toXSub(){
        val link = aboutThirdBean?.x ?: "https://x.com/exampleofficial"
        toSub(link, link)
    }

    fun toYoutubeSub(){
        val link = aboutThirdBean?.youTube ?: "https://www.youtube.com/channel/UCexamplechannel"
        toSub(link, link)
    }

    fun toTikTokSub(){
        val link = aboutThirdBean?.tikTok ?: "https://www.tiktok.com/@example_official"
        toSub(link, link)
    }

    /**
     * Set during construction, so it is ready before onCreate calls init, even though it is
     * declared last.
     */
    val TAG = "AboutActivity"

}

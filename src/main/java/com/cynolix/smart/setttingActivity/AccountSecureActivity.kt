/*
 * Builds an account and security screen as a six-row list in which each row is found by the
 * ordinal of AccountSecureItemPosition, so the titles, the adapter data, the margins and the click
 * handling all share one index scheme. On create the list is filled from localized titles.
 * View-model observers then refresh the rows from the user record, react to a verification-code
 * request by moving on to a password-reset screen, and save a newly bound user to the local
 * database. Row clicks open a reset dialog or a delete-account route, or they bind or unbind a
 * third-party platform. Phone accounts use WeChat, QQ and Weibo, and email accounts use Facebook,
 * Twitter and Google. The email flag is set while the titles are built and is read by the later
 * steps.
 */
package com.cynolix.smart.setttingActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralravan.common.router.CommonRouterManger
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.cynolix.setting.databinding.ActivityAccountSecureBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.AccountSecureItemPosition
import com.cynolix.smart.entiy.AccountSecureItemPosition.*
import com.cynolix.smart.entiy.SettingItem
import com.cynolix.smart.entiy.SmsAuthBean
import com.cynolix.smart.entiy.ThirdAuthUnbind
import com.cynolix.smart.entiy.ThirdPartyAddBindBean
import com.cynolix.smart.entiy.ThirdPartyInfo
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getShowEmailInfo
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.showGetVerifyCodeResult
import com.cynolix.smart.utils.showTitleDialog
import com.cynolix.smart.utils.ScreenUtils

/**
 *description 设置页
 */
class AccountSecureActivity :
    BaseActivity<ActivityAccountSecureBinding>(ActivityAccountSecureBinding::inflate) {
    internal val TAG = "AccountSecureActivity"

    /**
     * Request code checked in onActivityResult; results carrying it are not forwarded to
     * UMShareAPI.
     */
    private val GOOGLE_SIGN_IN = 100263
    private lateinit var settingItemAdapter: SettingItemAdapter
    /**
     * Holds the phone number, or the email address for email accounts; it is only assigned in
     * showPhoneInfo, which is why the reset dialog checks isInitialized before using it.
     */
    lateinit var userPhone: String
    /**
     * Area code without the plus sign; it stays null for email accounts, and toReset then falls
     * back to +86.
     */
    private var areaCode: String? = null//区号
    val settingViewModel: SettingViewModel by viewModels()
    private var popupView: ConfirmPopupView? = null
    /**
     * Set to true only in getSettingTitle, when the stored main user has a non-empty email;
     * nothing in this class sets it back to false.
     */
    private var isEmailAccount = false

    /**
     * init must run before initListener, because the observers write into settingItemAdapter.data,
     * which init creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalSettingPage("AccountAndSecurityPage"))
        init()
        initListener()
    }

    /**
     * Besides returning titles, this sets isEmailAccount, so it has to run (through
     * getSettingArrays in init) before any row, click or dialog reads that flag; missing texts
     * fall back to the Chinese literals.
     */
    fun getSettingTitle(): Array<String> {
        val mainUser = DbHelper.getInstance().mainUser
        var accountTitle = getShowText("warranty_detail_phone_address") ?: "手机号"
        // An empty email string counts as no email, so the user is treated as a phone account.
        if (!mainUser?.email.isNullOrEmpty()) {
            accountTitle = getShowText("warranty_detail_email_address") ?: "邮箱"
            isEmailAccount = true
        }

        val passwordTitle = getShowText("setting_password") ?: "登录密码"
        val bindExistTitle = getShowText("login_bind_exist_confirm")
        // The same three rows get different platforms: for an email account row 2 uses the
        // setting_bind_facebook text, for a phone account it uses setting_bind_wechat, and
        // onItemClick makes the matching choice.
        val bind1Title = getShowText(if (isEmailAccount) "setting_bind_facebook" else "setting_bind_wechat").toString()
        val bind2Title = getShowText(if (isEmailAccount) "setting_bind_twitter" else "setting_bind_qq").toString()
        val bind3Title = getShowText(if (isEmailAccount) "setting_bind_google" else "setting_bind_sina").toString()
        val deleteAccountTitle = getShowText("setting_delete_account") ?: "注销账号"
        // bindExistTitle is left out, so six rows are built and row index equals the enum ordinal;
        // the adapter lookups by ordinal elsewhere in this class depend on that.
        return arrayOf(accountTitle, passwordTitle, bind1Title, bind2Title, bind3Title, deleteAccountTitle)
    }


    fun init() {
        val tvTitle = binding.tvTitle
        getShowText("setting_account_security", tvTitle.context)?.let { tvTitle.text = it }

        // Captured by the listener below, so the time of the last accepted click survives between
        // clicks.
        var lastClick = 0L
        binding.ivCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var gap = System.currentTimeMillis() - lastClick
                info("FragmentUtils", "setSafeListener:gapss ${gap} 400")
                // A negative gap, as when the system clock moves backwards, is raised to 400 so
                // the click goes through. Example: lastClick 1000 and now 1250 gives gap 250,
                // which is ignored; now 1500 gives 500, which finishes the page.
                if (gap < 0) {
                    gap = 400L
                }
                if (gap < 400L) {
                    return
                }
                lastClick = System.currentTimeMillis()
                // Only tags that contain T6 are sent as analytics events before the page closes.
                if (v.tag != null && v.tag.toString().contains("T6")) {
                    v.context.pushEvent(v.tag.toString())
                }
                finish()
            }
        })

        settingItemAdapter = SettingItemAdapter()
        settingItemAdapter.setNewInstance(getSettingArrays())
        // Returns 12 dp, converted to pixels, for the first binding row and for the delete row and
        // 0 for all others, which splits the list into three groups.
        val userInfoDecoration = object : SettingItemDecoration(this) {
            override fun getMargin(position: Int): Int {
                // position indexes the adapter data directly, and the item's stored ordinal
                // decides the margin.
                val item = settingItemAdapter.data[position]
                return when (item.settingItemPosition) {
                    Secure_Phone.ordinal -> 0
                    Secure_Password.ordinal -> 0
                    Secure_BindWechat.ordinal -> ScreenUtils.dip2px(this@AccountSecureActivity, 12f)
                    Secure_BindQQ.ordinal, Secure_BindSina.ordinal -> 0
                    Secure_DeleteAccount.ordinal -> ScreenUtils.dip2px(this@AccountSecureActivity, 12f)
                    else -> 0
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewSecure.run {
            adapter = settingItemAdapter
            layoutManager = linearLayoutManager
        }
        binding.recyclerViewSecure.addItemDecoration(userInfoDecoration)

        var lastItemClick = 0L
        // Same debounce as the back button but with a 300 ms window; here any non-null tag is
        // pushed as an event, not just T6 tags.
        settingItemAdapter.setOnItemClickListener { adapter, view, position ->
            var gap = System.currentTimeMillis() - lastItemClick
            info("setListSafeListener", "setListSafeListener: ${gap}")

            if (gap < 0) gap = 300L
            if (gap < 300L) {
                return@setOnItemClickListener
            }

            lastItemClick = System.currentTimeMillis()
            if (view.tag != null) {
                view.context.pushEvent(view.tag.toString())
            }
            onItemClick(position)
        }
    }

    /**
     * Pairs each title with the enum constant at the same index; values[index] would throw if
     * there were more titles than constants. Only the phone row hides its arrow, matching
     * onItemClick, where that row does nothing.
     */
    fun getSettingArrays(): ArrayList<SettingItem> {
        val list = ArrayList<SettingItem>()
        val values = AccountSecureItemPosition.values()
        val settingTitle = getSettingTitle()
        settingTitle.forEachIndexed { index, it ->
            // Each title takes the enum constant at its own index, so the titles must stay in
            // AccountSecureItemPosition declaration order; equal titles keep their own ordinals.
            val ordinal = values[index].ordinal
            val settingItem = SettingItem(it, ordinal)
            settingItem.showArrow = ordinal != Secure_Phone.ordinal
            list.add(settingItem)
        }
        return list
    }

    fun initListener() {
        // The first element is cast to User, so an empty list would throw here; updateUserInfo
        // fills every row from it.
        settingViewModel.getUserInfo().observe(this) { list ->
            updateUserInfo(list[0] as User)
        }

        // Dismisses the progress dialog opened in the reset dialog and gives
        // showGetVerifyCodeResult the response together with toReset as its follow-up action.
        settingViewModel.codeData.observe(this) { response ->
            disMissProgressDialog()
            showGetVerifyCodeResult(this, response, ::toReset)
        }

        // When the bind response has code 0 and content, the user stored in MMKV lends its token
        // to the returned user before the database row is updated; the !! throws if no login bean
        // is stored. The progress dialog is dismissed for every response.
        settingViewModel.thirdPlatformObservable.observe(this) { response ->
            if (response.code == 0) {
                val userBean = response.content
                if (userBean != null) {
                    val userToken = MMKV.defaultMMKV().decodeParcelable(
                        "KEY_LoginResult_Bean",
                        UserTokenBean::class.java
                    )
                    userBean.token = userToken!!.token
                    DbHelper.getInstance().userDao?.update(userBean)
                }
            }
            disMissProgressDialog()
        }
    }

    fun onItemClick(position: Int) {
        val settingItem = settingItemAdapter.data[position]

        when (settingItem.settingItemPosition) {
            // The account row is display-only, so clicks on it are ignored.
            Secure_Phone.ordinal -> {
            }
            Secure_Password.ordinal -> {
                showChangePsdDialog()
            }

            // For email accounts these rows are Facebook, Twitter and Google.
            Secure_BindWechat.ordinal -> {
                toBindThirdAuth(if (isEmailAccount) SHARE_MEDIA.FACEBOOK else SHARE_MEDIA.WEIXIN)
            }
            Secure_BindQQ.ordinal -> {
                // Called on both branches, so it also runs for email accounts, where this row
                // binds Twitter.
                Tencent.setIsPermissionGranted(true);
                toBindThirdAuth(if (isEmailAccount) SHARE_MEDIA.TWITTER else SHARE_MEDIA.QQ)
            }
            Secure_BindSina.ordinal -> {
                toBindThirdAuth(if (isEmailAccount) SHARE_MEDIA.GOOGLEPLUS else SHARE_MEDIA.SINA)
            }
            Secure_DeleteAccount.ordinal -> {
                // Navigates by route path; deletion itself is handled on that screen.
                CommonRouterManger.getInstance().navigationActivity("/module_account/DeleteAccountActivity")
            }
        }
    }

    /**
     * Email accounts, and phone accounts whose phone is empty, show the masked email; otherwise
     * the phone is shown with its area code. Only the data is changed here; updateUserInfo
     * refreshes the list afterwards.
     */
    fun showPhoneInfo(userBean: User) {
        val mobile = userBean.phone
        val phoneAreaCode = userBean.areaCode
        if (isEmailAccount || TextUtils.isEmpty(mobile)) {
            // 邮箱的时候展示
            val email = userBean.email
            // With a null email, userPhone stays uninitialized and the row keeps its previous
            // content.
            if(email!=null){
                userPhone = email
                val showEmailInfo = getShowEmailInfo(email)
                settingItemAdapter.data[Secure_Phone.ordinal].content = showEmailInfo
            }
        } else {
            val areaCodeInfo = when {
                // An empty or null area code is shown as +86; "852" becomes "+852".
                TextUtils.isEmpty(phoneAreaCode) -> "+86"
                else -> {
                    "+${phoneAreaCode}"
                }
            }
            if (mobile != null) {
                userPhone = mobile
                areaCode = phoneAreaCode
                // Replaces characters 3 to 6 with asterisks: "13812345678" becomes "138****5678",
                // shown as "+86 138****5678". A number shorter than 7 characters would make
                // replaceRange throw.
                val replacePhone = userPhone.replaceRange(3, 7, "****")
                val showPhoneInfo = "$areaCodeInfo $replacePhone"
                settingItemAdapter.data[Secure_Phone.ordinal].content =
                    showPhoneInfo
            }
        }
    }

    fun showChangePsdDialog() {
        // Moves analytics from this page to the ResetPwdPage sub-page while the dialog is open;
        // the confirm callback reverses the switch.
        MobclickAgent.onPageEnd(getDiyPageName())
        MobclickAgent.onPageStart(getPageViewName(getDiyPageName().toString(), "ResetPwdPage"))

        val showMsg =  getShowText("setting_reset_password_tips")
        popupView = showTitleDialog(
            this,
            getShowText("login_forget_password"),
            showMsg,
            getShowText("common_cancel"),
            getShowText("setting_validate"), null) {
            popupView?.dismissWith {
                MobclickAgent.onPageEnd(getPageViewName(getDiyPageName().toString(), "ResetPwdPage"))
                MobclickAgent.onPageStart(getDiyPageName())

                // If no phone or email was ever shown, nothing is sent; the analytics switch back
                // has already happened by this point.
                if (!::userPhone.isInitialized) return@dismissWith
                showProgressDialog("")

                val smsAuthBean = SmsAuthBean(1)
                // Email accounts send the address with type EMAIL, and phone accounts send the
                // number and the raw area code without the plus.
                if(isEmailAccount){
                    smsAuthBean.verificationType = "EMAIL"
                    smsAuthBean.email = userPhone
                }else{
                    smsAuthBean.phoneNumber = userPhone
                    smsAuthBean.areaCode = areaCode
                }

                settingViewModel.getSmsCode(smsAuthBean)
            }
        }
    }

    // 发送验证码成功
    fun toReset() {
        // Passes the account, the area code with a plus (default +86, as in showPhoneInfo) and the
        // email flag to the reset screen.
        CommonRouterManger.getInstance()
            .navigationActivityParams(
                "/module_account/ResetPwdActivity",
                "KEY_INPUT_PHONE" to userPhone,
                "KEY_AREA_CODE" to if (TextUtils.isEmpty(areaCode)) "+86" else "+${areaCode}",
                "ISEMAIL" to isEmailAccount
            )
    }

    /**
     * Fills every row through helpers that only change data, then refreshes the whole list once at
     * the end.
     */
    fun updateUserInfo(loginResult: User) {
        val isPasswordSet = loginResult.isPasswordSet
        val weixinInfo = loginResult.weixinName
        val qqInfo = loginResult.qqName
        val sinaInfo = loginResult.sinaName
        val facebookName =  loginResult.facebookName
        val twitterName =  loginResult.twitterName
        val googleName =  loginResult.googleName

        showPhoneInfo(loginResult)
        showThirdAuthInfo(Secure_BindQQ.ordinal, if (isEmailAccount) twitterName else qqInfo)
        showThirdAuthInfo(Secure_BindSina.ordinal, if (isEmailAccount) googleName else sinaInfo)
        showThirdAuthInfo(Secure_BindWechat.ordinal, if (isEmailAccount) facebookName else weixinInfo)

        val settingItem_password = settingItemAdapter.data[Secure_Password.ordinal]
        val settingItem_delete = settingItemAdapter.data[Secure_DeleteAccount.ordinal]

        // isPasswordSet is nullable, so only an explicit true shows the set-up text; false or null
        // shows the unset text with placeholder styling.
        settingItem_password.content = if (isPasswordSet == true) {
            getShowText("setting_set_up")
        } else {
            getShowText("setting_unset")
        }

        settingItem_password.showPlaceholderString = isPasswordSet !=true
        settingItem_delete.content = getShowText("setting_delete_account_tips")
        settingItem_delete.showPlaceholderString =  true
        settingItemAdapter.notifyDataSetChanged()
    }

    fun toBindThirdAuth(shareMedia: SHARE_MEDIA) {
        // Decides between binding and unbinding from the main user stored in the database, not
        // from the User last delivered by the observer.
        val mainUser = DbHelper.getInstance().mainUser
        val weixinInfo = mainUser?.weixinName
        val qqInfo = mainUser?.qqName
        val sinaInfo = mainUser?.sinaName

        var platFormName = ""  // 需要显示的名字
        var platFormOpenId : String? = ""
        when(shareMedia){
            SHARE_MEDIA.WEIXIN ->{
                platFormName = getShowText("common_share_platform_wechat") ?: "微信"
                platFormOpenId = weixinInfo
            }
            SHARE_MEDIA.QQ->{
                platFormName = "QQ"
                platFormOpenId = qqInfo
            }
            SHARE_MEDIA.SINA->{
                platFormName = getShowText("common_share_platform_weibo") ?: "微博"
                platFormOpenId = sinaInfo
            }
            SHARE_MEDIA.FACEBOOK -> {
                platFormName = getShowText("setting_bind_facebook").toString()
                platFormOpenId = mainUser?.facebookName
            }
            SHARE_MEDIA.TWITTER -> {
                platFormName = getShowText("setting_bind_twitter").toString()
                platFormOpenId = mainUser?.twitterName
            }
            SHARE_MEDIA.GOOGLEPLUS -> {
                platFormName = getShowText("setting_bind_google").toString()
                platFormOpenId = mainUser?.googleName
            }
            else -> {}
        }

        // A null or empty stored name means the platform is not bound, so the auth flow starts;
        // any name leads to the unbind confirmation.
        if (TextUtils.isEmpty(platFormOpenId)) { // 绑定
            toBindThirdPlatform(shareMedia)
        } else { // 解绑
            // The enum name, such as WEIXIN or GOOGLEPLUS, is sent as the platform identifier, and
            // platFormName only appears in the dialog.
            unBindPlatform(shareMedia.name,platFormName)
        }
    }

    fun showThirdAuthInfo(position: Int, openId: String?) {
        // Example: null or "" shows the setting_unset text with placeholder styling, while "Tom"
        // shows Tom without it. The caller must refresh the adapter.
        settingItemAdapter.data[position].content =
            if (TextUtils.isEmpty(openId)) {
                getShowText("setting_unset")
            } else {
                openId
            }
        settingItemAdapter.data[position].showPlaceholderString = TextUtils.isEmpty(openId)
    }

    fun setStartBind(isStartBind: Boolean) {
        this.isStartBind = isStartBind
    }

    /**
     * Set to true when WeChat authorization starts and cleared on complete, error or cancel.
     */
    private var isStartBind: Boolean = false



    // 绑定第三方
    fun toBindThirdPlatform(platformName: SHARE_MEDIA) {
        var instance = UMShareAPI.get(this)
        // WeChat and QQ need their clients installed; otherwise a toast asks the user to install
        // that client and binding stops.
        if (platformName == SHARE_MEDIA.WEIXIN || platformName == SHARE_MEDIA.QQ) {
            if (!instance.isInstall(this, platformName)) {
                showCenterToast("请安装${platformName.toSnsPlatform().mShowWord}客户端后重试")
                return
            }
        }
        if (platformName == SHARE_MEDIA.QQ) {
            // QQ shows progress before authorization; other platforms get it in onActivityResult
            // when the result is OK.
            showProgressDialog("")
        }
        var umAuthListener: UMAuthListener = object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {
                if (platformName == SHARE_MEDIA.WEIXIN) setStartBind(true)
                info(TAG, "getPlatformInfo onStart: ")
            }

            // Builds ThirdPartyInfo from the SDK's map keys, stores the whole map as JSON, adds
            // openid for WeChat, and sends the bind with the stored token and user id; the bind
            // observer dismisses the progress dialog. A null map sends nothing.
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                setStartBind(false)
                info(TAG, "onComplete: ")
                if (data != null) {
                    val name = data["name"]
                    val gender = data["gender"]
                    val iconUrl = data["iconurl"]
                    val uid = data["uid"]
                    val thirdPartyType = platform?.name
                    val gson = com.google.gson.Gson()
                    val authJson = gson.toJson(data)
                    val accessToken = data["accessToken"]
                    val thirdPartyInfo = ThirdPartyInfo(gender, iconUrl, authJson, name, thirdPartyType, uid, accessToken)
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        thirdPartyInfo.weixinOpenId = data["openid"]
                    }
                    //从mmkv获取token
                    val userToken = MMKV.defaultMMKV()
                        .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
                    val bindPlatformData = ThirdPartyAddBindBean(thirdPartyInfo, userToken!!.token, userToken.userId)
                    settingViewModel.thirdPlatformBind(bindPlatformData)
                }
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                setStartBind(false)
                // Goes through runOnUiThread so the dialog is dismissed on the main thread,
                // whatever thread delivers the callback.
                runOnUiThread { disMissProgressDialog() }
                info(TAG, "getPlatformInfo onError: ${action} ${throwable?.message}")
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                info(TAG, "getPlatformInfo onCancel: ")
                setStartBind(false)
                runOnUiThread { disMissProgressDialog() }
            }
        }
        instance.getPlatformInfo(this, platformName, umAuthListener)
    }

    //第三方授权回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Google results only dismiss progress when they are not OK. All other results show
        // progress on OK and are handed to UMShareAPI, which passes them on to the pending
        // UMAuthListener.
        if (requestCode == GOOGLE_SIGN_IN) {
            if (resultCode != Activity.RESULT_OK) {
                disMissProgressDialog()
            }
        }else{
            if (resultCode == Activity.RESULT_OK) {
                showProgressDialog("")
            }
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
        info(TAG, "onActivityResult: ")
    }


    fun unBindPlatform(platformName: String, showName: String) {
        // Title and body are localized format strings filled with the platform's display name.
        val title = getFormatLanguage(this, "setting_unbind_dialog_title", showName)
        val content = getFormatLanguage(this, "setting_unbind_dialog_content",showName)
        showTitleDialog(this, title,
            content,
            getShowText("common_cancel"), getShowText("common_confirm"), {}) {
                // Cancel does nothing; confirm shows progress and sends the unbind with the token
                // and user id from MMKV, where !! throws if no login bean is stored.
                showProgressDialog("")
                val userToken =
                    MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
                settingViewModel.thirdPlatformUnBind(ThirdAuthUnbind(platformName, userToken!!.token, userToken.userId))
            }
    }
}

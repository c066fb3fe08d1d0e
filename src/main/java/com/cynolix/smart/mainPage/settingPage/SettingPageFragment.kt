/*
 * Runs the personal-center page: once the view exists it wires the click handlers, sets the
 * localized labels, fills the ad banner and observes the view model's user data and push-message
 * data. Each button listener first reports an analytics event when its view tag contains "T6",
 * then opens an activity, a routed screen or a dialog. User data fills the avatar, the nickname
 * and a registration-day counter. Local and online push lists both feed showMsgReadState, which
 * swaps the notice icon. bannerHome must be assigned before init runs, and every observer is bound
 * to viewLifecycleOwner so it stops with the view.
 */
package com.cynolix.smart.mainPage.settingPage

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralravan.common.router.CommonRouterManger
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.cynolix.setting.R
import com.cynolix.setting.databinding.FragmentSettingPageBinding
import com.cynolix.smart.WebViewActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dialog.TobuyDialog
import com.cynolix.smart.entiy.Ad
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.entiy.PushInfoList
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.utils.showUserAvatar
import com.cynolix.smart.notifyInfo.PushInfoActivity
import com.cynolix.smart.settingPage.PrivacyActivity
import com.cynolix.smart.settingPage.ScoreDialog
import com.cynolix.smart.settingPage.SettingBannerFragmentAdapter
import com.cynolix.smart.setttingActivity.SettingActivity
import com.cynolix.smart.support.HelpActivity
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getAdList
import com.cynolix.smart.utils.getAreaData
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.warranty.WarrantyAddActivity
import com.cynolix.smart.warranty.WarrantyListActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * The router path lets other modules reach this fragment without referencing the class directly.
 */
@Route(path = "/module_setting/SettingPageFragment")
class SettingPageFragment :
    BaseFragment<FragmentSettingPageBinding>(FragmentSettingPageBinding::inflate) {

    companion object {
        fun newInstance() = SettingPageFragment()
    }

    /**
     * Assigned in onViewCreated from R.id.banner; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var bannerHome: Banner<Ad, SettingBannerFragmentAdapter>
    /**
     * Scoped to this fragment by viewModels(), so the same instance serves every observer
     * registered below.
     */
    private val viewModel: SettingPageViewModel by viewModels()
    private val TAG = "SettingPageFragment"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun init() {
        getAreaData()?.let {
            var storeLink = it.storeLink
        }
        initBanner()

        // Moves the avatar block down by 24dp plus the system top inset so it clears the status
        // bar; returning the insets unchanged leaves them available to other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rlSettingAvatar) { v, windowInsets ->
            val rootParams = v.layoutParams as RelativeLayout.LayoutParams
            rootParams.topMargin =
                ScreenUtils.dip2px(
                    requireContext(),
                    24f
                ) + windowInsets.systemWindowInsetTop
            windowInsets
        }

        binding.btWarranty.setSafeListener {
            // The event is reported only when the tag text contains "T6"; views without a tag skip
            // it. The same guard opens every listener below.
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            // A null DAO and a null or empty result all count as empty because isNullOrEmpty
            // covers each case, so the add screen opens; any saved warranty opens the list
            // instead.
            DbHelper.instance.warrantyDao?.loadAllWarranty()
                .let { warrantys ->
                    if (warrantys.isNullOrEmpty()) {
                        startActivity(WarrantyAddActivity::class.java)
                    } else {
                        startActivity(WarrantyListActivity::class.java)
                    }
                }
        }

        binding.btScore.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            showScoreDialog()
        }

        binding.btHelp.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            startActivity(HelpActivity::class.java)
        }

        binding.btPersimmion.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }

        }

        binding.btToBuy.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            var storeLink = MMKV.defaultMMKV().decodeString("KEY_Region")
            showBuyDialog()
        }

        binding.btToAbout.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            startActivity(PrivacyActivity::class.java)
        }
        binding.btToSetting.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            startActivity(SettingActivity::class.java)
        }
        binding.ivSettingAvatar.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            // The avatar image and btToUserInfo route to the same user-info path.
            CommonRouterManger.instance.navigationActivity("/module_account/UserInfoActivity")
        }
        binding.btToUserInfo.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            CommonRouterManger.instance.navigationActivity("/module_account/UserInfoActivity")
        }
        binding.btToPushInfo.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            startActivity(PushInfoActivity::class.java)
        }

        binding.ivSettingMedalWear.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            CommonRouterManger.instance.navigationActivity("/module_medal/MedalListActivity")
        }

        // Emissions that arrive while the fragment is detached are dropped before requireActivity
        // is called. Only the first list element is read, as the User.
        viewModel.getUserInfo().observe(viewLifecycleOwner) {
            info(TAG, "init: $isAdded")
            if (!isAdded) {
                return@observe
            }
            val user = it[0] as User
            val nickName = user.nickname
            showUserAvatar(requireActivity(), user, binding.ivSettingAvatar)
            this.showUserTime(user.createTime)
            nickName?.let {
                binding.tvUserInfo.text = it
            }
        }
        // The push observers are attached first, then the online query is started.
        initPushInfoListener()
        queryPushInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // diyPageName is the analytics page name that toMainLandShop ends and restarts around a
        // store visit.
        diyPageName = getPageViewName("PersonalCenterPage")
        bannerHome = view.findViewById(R.id.banner)

        // init has to follow the bannerHome assignment because initBanner reads that field.
        init()
        initLanguage()

    }

    /**
     * 界面文本，配合多语言
     */
    fun initLanguage() {
        // 反馈-帮助
        getShowText("me_help_feedback", binding.btHelp.context)?.let {
            // A label changes only when getShowText finds text for its key; a null result keeps
            // the layout's default label.
            binding.btHelp.text = it
        }
        // 保修中心
        getShowText("warranty_title", binding.btWarranty.context)?.let {
            binding.btWarranty.text = it
        }
        // 权限管理
        getShowText("setting_third_service", binding.btPersimmion.context)?.let {
            binding.btPersimmion.text = it
        }
        // 评分
        getShowText("setting_score", binding.btScore.context)?.let {
            binding.btScore.text = it
        }
        // 隐私安全
        getShowText("setting_privacy_security", binding.btToAbout.context)?.let {
            binding.btToAbout.text = it
        }
        // 购物
        getShowText("me_buy_jalralor", binding.btToBuy.context)?.let {
            binding.btToBuy.text = it
        }
        // 设置
        getShowText("me_setting", binding.btToSetting.context)?.let {
            binding.btToSetting.text = it
        }
    }

    //更新用户注册时间
    fun showUserTime(createTime: String?) {
        // Nothing happens for a null createTime. Only the first 10 characters are parsed, as
        // yyyy-MM-dd, so the string must be at least 10 characters long and start with a date; any
        // time part after it is ignored.
        createTime?.let {
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val registerDate = df.parse(
                createTime.substring(
                    0,
                    10
                )
            )
            val today = System.currentTimeMillis()
            // Whole days since local midnight of the registration date. Registered yesterday,
            // viewed at 10:00 today: 34 hours / 24 = 1, so dayNumber = 2 and the text shows day 2.
            val days: Long = (today - registerDate.time) / (1000 * 3600 * 24)
            val dayNumber = days + 1
            // Clamps the day number to at least 1. Example: a registration date two days ahead,
            // viewed at 10:00, gives -38 hours, so days is -1 and dayNumber is 0, which is shown
            // as 1.
            var shownDayNumber = if (dayNumber < 1) 1L else dayNumber
            getShowText("me_registration_days")
            // This fixed text stays only when getFormatLanguage returns null; otherwise the
            // localized template with the day number replaces it.
            binding.tvUserCreateTime.text = "与星河相遇的第$shownDayNumber" + "天"
            getFormatLanguage(
                binding.tvUserCreateTime.context,
                "me_registration_days",
                shownDayNumber.toString()
            )?.let {
                binding.tvUserCreateTime.text = it
            }
        }
    }

    //购物弹框
    fun showBuyDialog() {
        val dialog = TobuyDialog(requireContext())
        dialog.setOnclickListener(object : TobuyDialog.onClickListener {
            override fun onItemSelected(index: Int) {
                // Item 0 opens the store link through toMainLandShop; any other index goes to
                // toTmall.
                if (index == 0) {
                    toMainLandShop("https://mall.jd.com/index-1000399808.html")
                } else {
                    toTmall()
                }
            }
        }
        )
        // The popup runs in view mode and is destroyed on dismiss, so each tap builds a new
        // TobuyDialog.
        XPopup.Builder(requireContext())
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
            .show()
    }

    fun toTmall() {
        // getApplicationInfo throws NameNotFoundException when the shopping app package is not
        // installed, which sends control to the catch block and the in-app web page. A failure
        // while starting the deep-link activity ends up there too.
        try {
            val ai = requireActivity().packageManager.getApplicationInfo(
                "com.taobao.taobao",
                PackageManager.GET_UNINSTALLED_PACKAGES
            )
            val url =
                "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=102053897"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            // 如果未安装淘宝应用，则在 WebView 中打开网页
            info(TAG, "打开淘宝应用失败，使用 WebView: ${e.message}")
            val url =
                "https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1133647713&shopId=102053897&inShopPageId=429831213&pathInfo=shop/index2"
            val name = "星河旗舰店"
            // WebViewActivity gets the URL and its title together as a two-element array under
            // KEY_URL.
            var req = arrayOf(url, name)
            startActivity(WebViewActivity::class.java, WebViewActivity.KEY_URL, req)
        }
    }

    fun toMainLandShop(shopUrl: String) {
        info(TAG, "init: 1000399808")
        // Analytics switches from this page's name to the store page name, and the last two lines
        // switch it back. Both switches happen in this one call, around the launch attempt.
        MobclickAgent.onPageEnd(diyPageName)
        MobclickAgent.onPageStart(getPageViewName("PersonalCenterPage", "JalralorStorePage"))
        try {
            // As in toTmall, a missing app package throws here and falls back to opening shopUrl
            // in the web view.
            val ai = requireActivity().packageManager.getApplicationInfo(
                "com.jingdong.app.mall", PackageManager.GET_UNINSTALLED_PACKAGES
            )
            val uri = Uri.parse("openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"jshopMain\",\"shopId\":\"1000399808\",\"sourceType\":\"JSHOP_SOURCE_TYPE\",\"sourceValue\":\"JSHOP_SOURCE_VALUE\"}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            var req = arrayOf(shopUrl, "星河旗舰店")
            startActivity(WebViewActivity::class.java, WebViewActivity.KEY_URL, req)
        }
        MobclickAgent.onPageEnd(getPageViewName("PersonalCenterPage", "JalralorStorePage"));
        MobclickAgent.onPageStart(diyPageName)

    }

    private fun showScoreDialog() {
        // The score dialog is shown through the shared showDragDialog helper rather than through
        // XPopup directly.
        showDragDialog(ScoreDialog(requireContext()))
    }

    fun showMsgReadState(result: List<PushInfoData>) {

        // Messages the user has deleted do not count toward the unread state.
        var listMsg = result.filter {
            !it.isUserDeleted
        }
        // The fold yields true only when every remaining message is read, and also for an empty
        // list, so having no messages shows the plain icon. Example: read flags [true, false] fold
        // to false, which selects the unread icon.
        var isRead = listMsg.map {
            it.isRead
        }.fold(true) { acc, b ->
            acc && b
        }
        if (isRead) {
            binding.btToPushInfo.setImageResource(R.drawable.my_notice)//XX:需适配深浅模式/主题
        } else {
            binding.btToPushInfo.setImageResource(R.drawable.my_notice_news_notread)//XX:需适配深浅模式/主题
        }
    }

    fun initPushInfoListener() {

        //查询本地通知
        viewModel.getPushInfo().observe(viewLifecycleOwner) { result ->
            showMsgReadState(result)
        }
        // Online data is used only when code is 0 and content, cast to PushInfoList, has a
        // non-null msgArray; otherwise the icon keeps its last state.
        viewModel.pushInfoOnlineObservable.observe(viewLifecycleOwner) {
            info(TAG, "listenerData: $it")
            if (it.code == 0) {
                it.content?.let { pushInfoList ->
                    pushInfoList as PushInfoList
                    pushInfoList.msgArray?.let { result ->

                        showMsgReadState(result)
                    }
                }
            }
        }
    }

    fun queryPushInfo() {
        // The query runs only when MMKV holds a login result bean under KEY_LoginResult_Bean. With
        // no stored login nothing is requested, and the icon changes only if the local observer
        // emits.
        var userTokenBean = MMKV.defaultMMKV()
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        userTokenBean?.let {
            viewModel.queryPushInfoList(it)
        }
    }

    fun initBanner() {
        // With a non-empty ad list for the key, the banner gets an adapter, auto-looping and a
        // rectangle indicator and is shown. A null or empty list hides it with GONE, so it takes
        // no layout space.
        getAdList("6af2b3b84c7ae438b05362f2cbce307a").let { ads ->
            info(TAG, "initBanner: $ads")
            if (!ads.isNullOrEmpty()) {
                val adapter = SettingBannerFragmentAdapter(ads)
                bannerHome.setAdapter(adapter)
                    .isAutoLoop(true)
                    .setIndicator(RectangleIndicator(requireContext()))

                binding.banner.visibility = View.VISIBLE
            } else {
                binding.banner.visibility = View.GONE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again after being hidden, push info is queried
        // again so the notice icon reflects new messages.
        if (!hidden) {
            queryPushInfo()

        }
    }

    override fun onPause() {
        super.onPause()
    }
}

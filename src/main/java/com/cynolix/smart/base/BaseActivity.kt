/*
 * Serves as the shared base for the app's screens: it inflates the view binding supplied by a
 * subclass, and it fixes the locale and font scale before the context attaches. onCreate sets the
 * status bar, detects pads, inflates and sets the content, subscribes to the app-wide RxBus
 * ActionData stream, starts fold detection, calls initLanguage and applies insets, in that order.
 * Every live instance receives the same broadcasts, and the handlers use isForeground, class-name
 * checks or flags to decide which page acts and which page finishes. State shared across instances
 * lives in the top-level planMap, the companion's isFoldDevice flag and MMKV keys. The Rx
 * disposables are released in onDestroy.
 */
package com.cynolix.smart.base

import java.util.HashMap

import android.Manifest
import android.app.ActivityManager
import android.app.UiModeManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

import com.ralravan.common.router.CommonRouterManger
import com.ralravan.common.service.AccountTokenService
import com.ralravan.common.service.BleDataSendService
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.MedalShowService
import com.ralravan.common.service.MusicPlayService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopupext.popup.QQMsgPopup
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.cynolix.common.R
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entity.JalralorMusic
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.BindTokenBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.LangType
import com.cynolix.smart.entiy.Medal
import com.cynolix.smart.entiy.TokenInvalidReason
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.service.HistoryDataService
import com.cynolix.smart.service.MqttService
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.ToastAnimator
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getLoadingView
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setRxBusListener
import com.cynolix.smart.utils.showConfirmMsgDialog
import com.cynolix.smart.utils.showTitleDialogNotViewMode
import com.cynolix.smart.utils.updateZone
import com.cynolix.smart.view.HealthPlanDialog
import com.cynolix.smart.view.CynoLixLoadingView

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

/**
 * Top-level, so one map serves every BaseActivity in the process. showHealthPlan keys it by the
 * plan position (ActionData.intValue) and stores the MAC address that first showed a dialog for
 * that position. Nothing in this class removes entries, so each position gets one dialog per
 * process.
 */
val  planMap=HashMap<Int,String>()

/**
 * Activity基类 负责：
 * 1.所有界面进行统一的固定尺寸的适配
 * 2.获取到设备蓝牙适配器
 */
open class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB):
    AppCompatActivity() {
    private val TAG = "BaseActivity"
    // Request code sent with the enable-Bluetooth intent in enableBle.
    private val REQUEST_ENABLE_BT = 0x0101
    private val KEY_TITLE = "KEY_TITLE"
    // Set in onCreate when isPad returns true. getResources then converts density with
    // customSizeInDp instead of the global design size.
    private var isCustomAdapter = false
    // Assigned in onCreate from the inflate lambda, so reading it before onCreate throws
    // UninitializedPropertyAccessException.
    lateinit var binding: VB
    // Page name reported to MobclickAgent in onResume and onPause, and passed on as
    // KEY_FirstPageName by the startActivity overloads. When it is null, both are skipped.
    @JvmField var diyPageName:String?=null
    // @JvmField stops Kotlin from generating accessors, so these explicit accessors do not clash
    // with generated ones.
    fun getDiyPageName() = diyPageName
    fun setDiyPageName(name: String?) { diyPageName = name }
    var isHomePage = false
    // Holds the RxBus ActionData subscription from subscribe(), and is disposed in onDestroy.
    var subscription:Disposable?=null
    // Disposed in onDestroy. initC300DeviceListener only replaces it when it is null or already
    // disposed.
    var dataDispoable:Disposable?=null //需要监听单个设备通知时，调用initC300DeviceListener初始化
    // While this is not disposed, showTopToast drops new messages. That lasts until 1500 ms after
    // the previous top toast appeared.
    private var topToastDisposable:Disposable?=null //防止点击过快关闭toast
    // One-shot suppression flag. checkToken sets it to false, and the next timeOut (or onNetError
    // on a foreground page) consumes it by setting it back to true without showing a toast.
    var isNeedShowNetError = true
    var captureView:View?=null
    // Supplied by subclasses. While it is null, showMedalFinishData shows nothing.
    open var medalIml: MedalShowService?= null
    // Set to true when Notify_Token_Failed arrives, and never cleared in this class.
    var isTokenFailed = false
    // When true, a LOG_Wifi_Success broadcast finishes this page. When false, the page reacts to
    // Notify_HealthClaimNeedRefresh instead.
    var isWifiSuccessFinish = true  //页面广播
    // Chooses a locale from the saved language list, limited to its zh-CN and en-US entries. If
    // the system language code is a substring of one entry, for example "en" in "en-US", it
    // returns Locale.getDefault() and remembers that entry under KEY_LasSysCode. Otherwise it
    // falls back to the remembered code, or to en_US when none is stored.
    fun getShowLocale():Locale{
        // This is only the language part, for example "zh". updateLocaleConfiguration calls
        // Locale.setDefault, so after the first attach it reflects the app's chosen locale rather
        // than the device's.
        var codeLocale = Locale.getDefault().language
        //检查本地语言列表里是否包括系统语言，如果不包括就使用上次保存的语言
        var localLangList:List<LangType>? = null
        val string = MMKV.defaultMMKV().decodeString("KEY_LanguageType")
        if (string!=null){
            // When the key is absent the list stays null, and the whole matching step below is
            // skipped.
            localLangList = gson(true).fromJson(string,object:TypeToken<ArrayList<LangType>>(){}.type)
        }
        var currentLocale:Locale?=null
        localLangList?.let {
            val list = ArrayList<LangType>()
            for (type in it){
                if (type.sysAndroidName== "zh-CN" || type.sysAndroidName=="en-US"){
                    list.add(type)
                }
            }
            // The loop does not stop at the first match, so the last matching entry is the one
            // remembered.
            for (bean in list){
                if (bean.sysAndroidName.contains(codeLocale)){
                    // The full default locale is returned rather than the list entry, so a system
                    // region such as en_GB is kept.
                    currentLocale = Locale.getDefault()
                    MMKV.defaultMMKV().encode("KEY_LasSysCode",bean.sysAndroidName)
                }
            }
        }
        if (currentLocale==null){
            var langCode = MMKV.defaultMMKV().decodeString("KEY_LasSysCode")
            // A code that is null or empty falls back to en_US.
            currentLocale = if (TextUtils.isEmpty(langCode)){
                Locale("en","US")
            }else{
                if (langCode!!.contains("-")) {
                    // The code is split on '-' and only the first two parts are used, for example
                    // "zh-CN" gives Locale("zh", "CN").
                    val split = langCode.split("-")
                    Locale(split[0],split[1])
                } else {
                    Locale(langCode)
                }
            }
        }

        return currentLocale!!
    }
    /**
     * 勋章告警
     */
    fun showMedalFinishData(medalBeanJson:String){
        // Parses the medal JSON and returns early unless this exact class is on top of the task.
        // That way, among all subscribed pages only the visible one reacts.
        var medalBean = gson(true).fromJson<Medal>(medalBeanJson,object :TypeToken<Medal>(){}.type)
        info(TAG,"showMedalFinishData: ${localClassName} ${medalBean.medalCode} ${isForeground()}")
        if (!isForeground()) return
        //如果是体重勋章
        if (medalBean.medalCode.contains("WEIGHT")){
            //当前是首页就直接显示
            if (localClassName.contains("HealthHomeActivity"))
                medalIml?.showMedalDialog(medalBeanJson)
        }else{
            //除了体重勋章，就不应该显示在首页
            if (!localClassName.contains("HealthHomeActivity"))
            {
                //如果medalIml是已经显示状态就不进行二次弹出显示勋章
                if (medalIml?.isShow()!=true)
                {
                    info(TAG,"showMedalFinishData: show")
                    medalIml?.showMedalDialog(medalBeanJson)
                }
            }
        }
    }
//状态栏样式
    fun setDarkModeStatusBar() {
        // A black status bar with darkMode false. That sets LAYOUT_STABLE and therefore clears the
        // light-status-bar flag, so the status bar icons stay light.
        setStatusBarDarkMode(false, Color.BLACK)
    }
    fun isDarkMode(): Boolean {
        // The app-level night mode wins. The system UiModeManager is consulted only under
        // MODE_NIGHT_FOLLOW_SYSTEM. For example, MODE_NIGHT_NO returns false whatever the system
        // setting is.
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        val currentNightMode =
            (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).nightMode
        if (nightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            return currentNightMode == UiModeManager.MODE_NIGHT_YES
        }
        info(TAG,"isDarkMode: $nightMode $currentNightMode")
        return nightMode == AppCompatDelegate.MODE_NIGHT_YES
    }
    fun setPageName(pageName:String){
        diyPageName = pageName
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the forced locale and font scale apply to every resource
        // lookup on this activity.
        super.attachBaseContext(updateLocaleConfiguration(newBase))
    }


    fun updateLocaleConfiguration(mContext: Context?): Context {
        // A stored KEY_LanguageCode takes priority; otherwise getShowLocale decides. The chosen
        // locale also becomes the process default through Locale.setDefault. A null context makes
        // the !! on the return line throw.
        val configuration = mContext?.resources?.configuration
        val langCode = MMKV.defaultMMKV().decodeString("KEY_LanguageCode")
        info(TAG, "updateLocaleConfiguration: $langCode")
        if (!TextUtils.isEmpty(langCode)) {
            if (langCode!!.contains("-")) {
                val split = langCode.split("-")
                // A code with a dash becomes language plus region, for example "en-US" gives
                // Locale("en", "US").
                configuration?.locale = Locale(split[0], split[1])
            } else {
                configuration?.locale = Locale(langCode)
            }
        } else {
            configuration?.locale = getShowLocale()
            info(TAG, "updateLocaleConfiguration: ${Locale.getDefault()}")
        }
        Locale.setDefault(configuration?.locale)
        // Forcing the font scale to 1.0 means the system font-size setting does not scale this
        // app's text.
        configuration?.fontScale = 1.0f
        return mContext?.createConfigurationContext(configuration!!)!!
    }
    open fun initLanguage() {

    }
    open fun onWechatLogin(){}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDarkModeStatusBar()
        // Pad detection runs before inflation, so the getResources calls made while inflating
        // already use the pad density.
        if (isPad(this))
        isCustomAdapter = true
        // The binding has to exist before setContentView and before the insets listener that is
        // attached to its root.
        binding = inflate(layoutInflater)

        setContentView(binding.root)
        addTestFlag()
        subscribe()
        listen()
        initLanguage()
        fitEdgeToEdgeSystemBar(binding.root)
    }

    // Acts only on API 35 and above. It pads the view by the insets of typeMask, or by the
    // navigation-bar insets when typeMask is null. A later call on the same view replaces the
    // earlier listener, so setFitsSystemWindows swaps the systemBars padding set in onCreate for
    // navigation-bar-only padding.
    fun fitEdgeToEdge(view: View,typeMask:Int?=null){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            ViewCompat.setOnApplyWindowInsetsListener(view){ v, insets ->
                val systemBars = insets.getInsets(
                    if (typeMask!=null)
                    typeMask else WindowInsetsCompat.Type.navigationBars())
               v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }
    fun fitEdgeToEdgeSystemBar(view: View){
        fitEdgeToEdge(view,WindowInsetsCompat.Type.systemBars())
    }

    fun addTestFlag() {

    }


    // Collects window layout info only while the activity is STARTED, and restarts collection
    // after each start. When the first display feature is a FoldingFeature it sets the shared fold
    // flag. Nothing here sets the flag back to false, so it changes getResources for every
    // instance for the rest of the process.
    fun listen(){
        lifecycleScope.launch(Dispatchers.Main) {
            this@BaseActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(this@BaseActivity).windowLayoutInfo(this@BaseActivity)
                    .collect { layoutInfo ->
                        val displayFeatures = layoutInfo.displayFeatures
                        // 首个显示特征是折叠特征时，按折叠屏适配
                        runOnUiThread {
                            if (displayFeatures?.isNotEmpty() == true) {
                                if (displayFeatures[0] is FoldingFeature) {
                                    setFoldDevice(true)
                                    info(TAG, "listen: foldingFeature")
                                }
                            } else {
                                info(TAG, "listen: foldingFeature isNullOrEmpty")
                            }
                        }

                    }
            }
        }
    }
    // Lays the view out behind a transparent status bar. marginView then gets a top margin equal
    // to the status-bar inset, so its content starts below the bar.
    fun setFitsSystemWindows(isDark:Boolean, uiView: View?, marginView: View?){
        fitEdgeToEdge(binding.root)
        setStatusBarDarkMode(isDark, Color.TRANSPARENT)
        uiView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        marginView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, windowInsets ->
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    windowInsets.systemWindowInsetTop
                windowInsets
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The token is checked on every resume. MobclickAgent.onPageStart here pairs with
        // onPageEnd in onPause, using the same diyPageName.
        checkToken()
        updateZone()
        info(TAG, "onResume: ${diyPageName}")
        diyPageName?.let { pagename ->
            MobclickAgent.onPageStart(pagename)
        }
    }

    // Runs only when a main user exists in the database. The error flag is cleared first, so one
    // time-out or network error caused by the token check produces no toast. If no service is
    // registered, the call does nothing.
    fun checkToken(){
        if (DbHelper.getInstance().mainUser!=null){
            isNeedShowNetError = false
            val provide = CommonRouteServiceManager.provide(
                AccountTokenService::
            class.java)
            provide?.init(this)
            provide?.checkToken()
        }
    }
    override fun onPause() {
        super.onPause()
        diyPageName?.let {
            MobclickAgent.onPageEnd(it)
        }
    }


    // Every live instance subscribes to the same ActionData stream, so each broadcast reaches
    // every page in the back stack. Actions that are not listed are ignored. After onError this
    // observer receives nothing more, so the page stops reacting to broadcasts.
    open protected fun subscribe() {
        //接收设备相关拦截消息
        RxBus.getInstance().toObservable(ActionData::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ActionData> {
                override fun onError(e: Throwable) {
                    Log.i(TAG, "onError: ${e.printStackTrace()}")
                }

                override fun onSubscribe(d: Disposable) {
                    subscription = d
                }

                override fun onNext(bleData: ActionData) {
                    when (bleData.action) {
                        "WECHAT_SUCCESS" -> {
                            onWechatLogin()
                        }

                        "LOG_Wifi_Success" -> {
                            // Every page whose isWifiSuccessFinish is true closes.
                            if (isWifiSuccessFinish)
                            finish()
                        }
                        "ERROR"->{
                            // The ERROR, NOTIFY_OTA_DATA, Notify_MedalFinish and MqttRecevice
                            // actions require non-null data; null data throws inside onNext.
                            onNetError(bleData.data!!)
                        }
                        "NOTIFY_OTA_DATA"->{

                            val appVersionResult = gson(true).fromJson<AppVersionResult>(bleData.data!!,object :TypeToken<AppVersionResult>(){}.type)
                            showOtaData(appVersionResult)
                        }
                        "NOTIFY_OTA_Success"->{
                            showOtaSuccess()
                        }
                        "REGION_CHANGE_DC" -> {
                            changeDc()
                        }
                        "TimeOut" -> {
                            timeOut()
                        }
                        "Notify_MedalFinish"->{
                            showMedalFinishData(bleData.data!!)
                        }
                        "LOG_IN_FINISH","LOG_OUT" -> {
                            disMissProgressDialog()
                            finish()
                        }
                        "MqttRecevice" -> {
                            showMqttDialog(bleData.data!!)
                        }
                        "Notify_CLEARDEVICE" -> {
                            clearDevice()
                        }
                       "NOTIFY_PAIR_FAILED" ->{
                            showPairFailedDialog()
                        }
                        "HEALTH_PALN_NOTIFY"->{
                            showHealthPlan(bleData)
                        }
                        "Notify_MusicInfo"->{
                            bleData.data?.let {
                                showMusicInfo(Gson().fromJson(it,JalralorMusic::class.java))
                            }
                        }
                        "Notify_HealthClaimNeedRefresh"->{
                            showNeedHealthClaimDialog()
                        }
                        "LOG_Reset_Finish"->{
                            // Closes every page except one whose class name contains
                            // OneKeyLoginActivity.
                            if (!this@BaseActivity.javaClass.name.contains("OneKeyLoginActivity")){
                                finish()
                            }
                        }
                        "Notify_Token_Failed" -> {
                            // Every page clears the devices and stops music. Only the foreground
                            // page removes the push alias, opens the login page (only when a login
                            // bean is stored) and erases the three login keys. Background pages
                            // just finish, so the stack collapses to the login page.
                            Log.i(TAG, "onNext: ${isForeground()}")
                            isTokenFailed = true
                            //清除所有设备
                            val provide = CommonRouteServiceManager.provide(BleDataSendService::class.java)
                            provide?.init(this@BaseActivity as Context)
                            provide?.clearAllDevice()
                            //停止播放音乐
                            stopPlayMusic()
                            if (isForeground()){
                                // The bean is read before the keys below are removed, so
                                // deletePushAlias still has the token and userId.
                                val bean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
                                deletePushAlias(bean)
                                bean?.let {
                                    reLogin(bleData.data!!)
                                }
                                //清除登录信息
                                MMKV.defaultMMKV().removeValueForKey("KEY_LoginResult_Bean")
                                MMKV.defaultMMKV().removeValueForKey("KEY_Current_USERID")
                                MMKV.defaultMMKV().removeValueForKey("KEY_ThirdAuthIconUrl")

                            }else{
                                finish()
                            }

                        }
                    }
                }

                override fun onComplete() {
                }

            })
    }

    // Only HomePageActivity, matched by exact class name, shows this dialog, so a broadcast to all
    // pages yields one dialog. Confirming it navigates to the add-device page.
    private fun showPairFailedDialog(){
        if (javaClass.name == "com.cynolix.smart.mainPage.HomePageActivity"){
            showConfirmMsgDialog(this@BaseActivity,getShowText("device_reset_promt")?:"\u60a8\u7684\u667a\u80fd\u7535\u7ade\u6905\u5df2\u5728\u8bbe\u5907\u7aef\u6062\u590d\u51fa\u5382\uff0c\u8bf7\u91cd\u65b0\u7ed1\u5b9a", getConfirmText(this@BaseActivity)) {
                CommonRouterManger.getInstance().navigationActivity("/module_equipment/AddDeviceActivity")
            }
        }

    }

    // Picks the bound devices with one of three SPU codes. For each device whose per-MAC plan flag
    // is on (true when the key is unset) it shows a HealthPlanDialog, but only while foreground
    // and only if planMap has no entry for this position. The entry is written inside the loop, so
    // several matching devices still give one dialog. For example, with position 2 and two enabled
    // devices, the first device's MAC is stored and the second is skipped.
    private fun showHealthPlan(data: ActionData) {
        var intValue = data.intValue
        var deviceList = DbHelper.getInstance().bindEquipmentInfoDao?.loadAllBindDevices()
        // If no user MMKV is available, nothing is shown.
        getUserDataMMkv()?.apply {
            var mulWeightList = ArrayList<BindDeviceResultBean>()
            deviceList?.forEach {
                if (it.spu == "C06A01A01" || it.spu=="C05A04A01" || it.spu=="C05A01A03"){
                    mulWeightList.add(it)
                }
            }
            mulWeightList.forEach {
                var macAddress = it.macAddress
                //先查询有没有计划执行
                if (this.decodeBool("KEY_PLAN_DATA_ENABLE" + macAddress,true)){
                    if (isForeground() && planMap!![intValue]==null){
                        planMap!![intValue]=macAddress!!
                        var healthPlanDialog = HealthPlanDialog(this@BaseActivity)
                        healthPlanDialog.setMacAddress(macAddress)
                        healthPlanDialog.setPlanPosition(intValue)
                        XPopup.Builder(this@BaseActivity)
                            .isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .offsetY(ScreenUtils.dip2px(this@BaseActivity,68F))
                            .isRequestFocus(false)
                            .hasShadowBg(false)
                            .isLightStatusBar(true)
                            .dismissOnTouchOutside(false)
                            .customAnimator(ToastAnimator())
                            .asCustom(healthPlanDialog)
                            .show()
                    }
                }
            }
        }


    }


    // Observes the bound-device LiveData for this activity's lifecycle and re-checks the binding
    // on every emission. A null MAC registers nothing.
    open fun toCheckDeviceBindState(macAddress: String?){
        macAddress?.let {
            DbHelper.getInstance().bindEquipmentInfoDao?.loadAllBindDevice()?.observe(this@BaseActivity) { bindData ->
                checkDeviceBindState(macAddress, bindData)
            }
        }
    }


    // Finishes the page when the MAC is absent from the bound list. An empty list, or a null MAC,
    // also finishes it, because isConnect then stays false.
    fun checkDeviceBindState(macAddress: String?,bindData:List<BindDeviceResultBean>){
        var isConnect=false
        bindData.forEach {
            if (macAddress!=null){
                if (it.macAddress==macAddress)
                isConnect=true
            }
        }
        if (!isConnect)
            finish()
    }
    // Does nothing while a listener is active, so a second call with another MAC is ignored until
    // the first listener is disposed. A null MAC leaves no listener set up.
    fun initC300DeviceListener(macAddress:String?){
        if (dataDispoable==null||dataDispoable!!.isDisposed)
        {
            if (macAddress!=null)
            dataDispoable = setRxBusListener(macAddress, callback = ::showNotifyData)
        }

    }
    open fun showNotifyData(data: C300_NOTIFY_DATA){}
    open fun stopPlayMusic(){
        val provide =
            CommonRouteServiceManager.provide(MusicPlayService::class.java)
        provide?.init(this)
        provide?.stopMusic()
    }
    // Always dismisses the progress dialog. If the one-shot suppression flag is set, it consumes
    // the flag and returns; otherwise it toasts only while this page is in the foreground.
    open fun timeOut() {
        info(TAG, "timeOut: ")
        disMissProgressDialog()
        if (!isNeedShowNetError){
            isNeedShowNetError = true
            return
        }
        if (isForeground()){
            runOnUiThread {
                showTopToast(getShowText("common_net_error_tips")?:"\u7f51\u7edc\u4e0d\u7ed9\u529b,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e")
            }
        }

    }
    // Unlike timeOut, the dismissal and the flag check happen only in the foreground, so a
    // background page leaves the suppression flag unconsumed.
    open fun onNetError(netError:String){
        info(TAG, "onNetError: ")
        if (isForeground()){
            disMissProgressDialog()
            if (!isNeedShowNetError){
                isNeedShowNetError = true
                return
            }
            showTopToast(netError)
        }
    }
// Deinits the MQTT service. Then, when a bean is given, it asks the server to unbind the push
// registration (type 2) and deletes the alias "JalralorUserId_" plus the userId. The final
// DbHelper call runs even when the bean is null.
fun deletePushAlias(bean: UserTokenBean?){
    var provide =
        CommonRouteServiceManager.provide(MqttService::class.java)
    provide?.init(this)
    provide?.deinit()
    //解绑推送并删除别名
    bean?.apply {
        unBindDeviceToken(BindTokenBean(PushAgent.getInstance(this@BaseActivity).registrationId,2,this.token,this.userId,getPhoneInfo(this@BaseActivity)))
        val userAlias = "JalralorUserId_" + this.userId
        PushAgent.getInstance(this@BaseActivity).deleteAlias(userAlias, "JalralorIot") { b, s ->
            Log.i(TAG, "delete $b msg:$s")
        }
    }
    DbHelper.getInstance().addNoSystemNotifyMsg(this)
}
    private fun showNeedHealthClaimDialog(){

        // Only pages with isWifiSuccessFinish false react, and the work is left to
        // HistoryDataService.queryClaimData.
        if (!isWifiSuccessFinish){
            val historyDataService = CommonRouteServiceManager.provide(HistoryDataService::class.java)
            historyDataService?.init(this)
            historyDataService?.queryClaimData()
        }
    }
    fun unBindDeviceToken(deviceToken:BindTokenBean){
        // Fire-and-forget in GlobalScope: the request is not tied to this activity and keeps
        // running after it finishes. Its result is ignored.
        GlobalScope.launch(Dispatchers.Main){
            BaseRepository().executeHttp { RetrofitUtils.api.pushUnBind(deviceToken) }
        }
    }
    /**
     * 判断当前activity是否在前台
     */
    fun isForeground(): Boolean {
        // Compares this class name with the top activity of the first task from
        // getRunningTasks(1). Two instances of the same class therefore both report true. Since
        // API 21 that list is limited to the app's own tasks.
        val className:String = javaClass.name
        Log.i(TAG, "isForeground: $className")
        if (TextUtils.isEmpty(className)) {
            return false
        }
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val list: List<ActivityManager.RunningTaskInfo>? =
            activityManager.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn: ComponentName = list.get(0).topActivity!!
            if (className == cpn.className) {
                return true;
            }
        }
        return false;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both Rx subscriptions are released here, so broadcasts stop reaching a destroyed page.
        unSubscribe(subscription)
        unSubscribe(dataDispoable)
    }
    // Does nothing for null or already disposed subscriptions.
    open fun unSubscribe(subscription: Disposable?) {
        subscription?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }
    // Every overload adds KEY_FirstPageName with this page's diyPageName, which may be null, so
    // the next page can see where it was opened from.
    fun startActivity(activityClass: Class<*>){
        val intent = Intent(this, activityClass)
        intent.putExtra("KEY_FirstPageName",this.diyPageName)
        startActivity(intent)
    }
    fun startActivity(activityClass: Class<*>, key: String, extra: Array<out Any?>){
        val intent = Intent(this, activityClass)
        // A Kotlin array is a Java array and so passes the Serializable cast; its elements must
        // also be serializable for the intent to be written.
        intent.putExtra(key,extra as Serializable)
        intent.putExtra("KEY_FirstPageName",this.diyPageName)
        startActivity(intent)
    }
    fun startActivity(activityClass: Class<*>, key: String, extra: String?){
        val intent = Intent(this, activityClass)
        intent.putExtra(key,extra)
        intent.putExtra("KEY_FirstPageName",this.diyPageName)
        startActivity(intent)
    }
    fun reLogin(reason:String){
        // The reason travels as KEY_TOKENFAILED_RESON, and this page then finishes.
        CommonRouterManger.getInstance().navigationActivityParams("/module_account/onekeylogin/OneKeyLoginActivity","KEY_TOKENFAILED_RESON" to reason)
        finish()
    }
    // Records an Exception_Auto_LogOut analytics event carrying invalidType. EXPIRED shows a
    // confirm dialog whose callback does nothing, and RELOGIN shows an account warning. Any other
    // type is only recorded. A null reason does nothing.
    fun tokenFailed(reason: TokenInvalidReason?) {
        reason?.apply {
            val time = this.loginTime
            val type = this.invalidType
            val hashMap = HashMap<String, String>()
            hashMap.put("LogoutExcetionTracking", type)
            pushEvent(this@BaseActivity, "Exception_Auto_LogOut", hashMap)

            if (type== "EXPIRED") {
                val contentString =
                    getShowText("login_token_failed") ?: this@BaseActivity.getString(
                        R.string.expiredTitle
                    )
                val confirmText =
                    getShowText("common_got_it") ?: this@BaseActivity.getString(
                        R.string.memberList_dialog_confirm
                    )
                showConfirmMsgDialog(this@BaseActivity, contentString, confirmText) {

                }

            } else if ("RELOGIN" == type) {
                //里面是账号在其他手机登陆的提示
                val phoneInfo = "${phoneModel}(${phoneName})"
                runOnUiThread {
                    // Each "{$}" in the translated text is replaced in order, first by the login
                    // time and then by "model(name)". String.format then fills the resource
                    // fallback, which is a format string. For example, "at {$} on {$}" becomes "at
                    // 10:02 on ModelX(Phone)".
                    var setDefaultMessage = getShowText("login_relogin_content")
                        ?.replaceFirst("{$}",time)?.replaceFirst("{$}",phoneInfo)
                    val reloginTitle = getShowText("login_account_warning")
                        ?: this@BaseActivity.getString(R.string.reloginTitle)
                    if (setDefaultMessage == null) {
                        setDefaultMessage = this@BaseActivity.getString(R.string.reloginContentFormat)
                    }
                    setDefaultMessage = String.format(setDefaultMessage, time, phoneInfo)
                    // The cancelListener opens the reset-password page; the other callback does
                    // nothing.
                    showTitleDialogNotViewMode(
                        this@BaseActivity, reloginTitle, setDefaultMessage,
                        getCancelText(this@BaseActivity),
                        getShowText("login_forget_password")
                            ?: this@BaseActivity.getString(R.string.reloginChangPwd)
                    , callBack = {

                    }, cancelListener = {
                        //修改密码
                        CommonRouterManger.getInstance().navigationActivity("/module_account/ResetPwdActivity")
                    })


                }

            }
        }


    }
    fun showTopToast(message:String){
        // Drops the message while the previous top toast's timer is pending, or when the activity
        // is destroyed. Once the 1500 ms timer fires and completes, isDisposed reports true and
        // the next toast can show.
        if (!isDestroyed &&(topToastDisposable == null || topToastDisposable!!.isDisposed)){
            val basePopupView = showToast(
                message,
                ScreenUtils.dip2px(this@BaseActivity, 82f),
                PopupAnimation.ScaleAlphaFromCenter
            )

            topToastDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { basePopupView.dismiss() }
        }


    }
    fun showCenterToast(
        message: String
    ){
        // Not throttled. The offset is measured from the top, so on a 2400 px screen at density 3
        // the toast sits 2400 − 600 = 1800 px down.
        var screenHeight=ScreenUtils.getScreenHeight(this)
        val basePopupView = showToast(
            message, screenHeight - ScreenUtils.dip2px(this, 200f),
            PopupAnimation.ScaleAlphaFromCenter
        )

        Observable.timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { basePopupView.dismiss() }
    }
    // Returns the popup that is already showing. It is destroyed on dismiss and never takes focus,
    // so the page underneath keeps its input. Callers dismiss it with their own timers.
    fun showToast(message: String?, offsetY: Int, popupAnimation: PopupAnimation): BasePopupView {
        val qqMsgPopup = QQMsgPopup(this, message)
        return XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .isCenterHorizontal(true)
            .offsetY(offsetY)
            .isRequestFocus(false)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .customAnimator(ToastAnimator())
            .asCustom(qqMsgPopup)
            .show()!!
    }
    /**
     * 设置状态栏字体颜色
     */
    protected open fun setStatusBarDarkMode(darkMode: Boolean) {
        // The assignment replaces every systemUiVisibility flag: true leaves only LIGHT_STATUS_BAR
        // (dark icons), and false leaves only LAYOUT_STABLE.
        val decorView = window.decorView

        if (darkMode) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    protected open fun setStatusBarDarkMode(darkMode: Boolean, color: Int) {
        // The color is set first, then the icon mode.
        setStatusBarColor(color)
        setStatusBarDarkMode(darkMode)
    }
    /**
     * 设置状态栏颜色
     */
    protected open fun setStatusBarColor(color: Int) {
        ScreenUtils.setStatusBarColor(this, color)
    }

    /**
     * 启用蓝牙
     */
    protected open fun enableBle() {
        // On API 31 and above the request is sent only if BLUETOOTH_CONNECT is already granted;
        // without it nothing happens, because no permission is requested here.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            val permission = Manifest.permission.BLUETOOTH_CONNECT
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_ENABLE_BT
                )
            }
        }else{
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                REQUEST_ENABLE_BT
            )
        }

    }
    protected open fun isBleEnable(): Boolean {
        val bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.getAdapter()
        // Returns false when the device has no Bluetooth adapter.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }
    // A null MAC sends nothing. A missing service is skipped silently.
    fun sendDataToDevice(data:ByteArray,macAddress: String?){
        macAddress?.let {
            val service =  CommonRouteServiceManager.provide(BleDataSendService::class.java)
            service?.init(this)
            service?.sendDataToDevice(it,data)
        }

    }
     fun sendDataToDevice(macAddress: String?, vararg data: ByteArray){
        macAddress?.let {
            val service =  CommonRouteServiceManager.provide(BleDataSendService::class.java)
            service?.init(this)
            val dataList = ArrayList<ByteArray>()
            // The vararg packets are collected in order into one list for sendLongDataToDevice.
            dataList.addAll(data)
            service?.sendLongDataToDevice(macAddress,dataList)
        }

    }
    // Default no-op hooks called from the subscribe dispatch; subclasses override the ones they
    // handle.
    open fun showMqttDialog(data:String){}
    open fun clearDevice(){}
    open fun showMusicInfo(music:JalralorMusic){}

    //查询查询最新版本Ota
    open fun showOtaData(appVersionBeanList: AppVersionResult){
    }
     open fun showOtaSuccess(){}
    // loadingView is created once and reused, so the message is used only on the first call and
    // later calls show the original text. A null message with no view yet throws.
    open fun showProgressDialog(message:String?) {
        if (isDestroyed) return
        if (loadingView == null) {
            loadingView = getLoadingView(this, message!!)
        }
        loadingView?.show()
    }
    fun showProgressDialogWithDismiss() {
        if (isDestroyed) return
        if (loadingView == null) {
            // Creates the view with an empty message if none exists yet. The back and outside-tap
            // dismissal set below stays on the reused view for later showProgressDialog calls.
            loadingView = getLoadingView(this, "")
        }
        setProgressDialogDismissOnBackPressed()
        loadingView?.show()
    }

    fun setProgressDialogDismissOnBackPressed() {
        loadingView?.let {
            it.popupInfo?.isDismissOnBackPressed = true
        }
        loadingView?.let {
            it.popupInfo?.isDismissOnTouchOutside = true
        }
    }

     open fun disMissProgressDialog() {
        // Skipped once the activity is destroyed.
        if (isDestroyed) return
        loadingView?.dismiss()
    }
    // A single loading popup shared by both show methods and by disMissProgressDialog; a null
    // value means nothing has been shown yet.
    var loadingView: CynoLixLoadingView? = null
    open fun changeDc(){

    }
    // Adjusts density on every resource lookup, including those made during inflation.
    // runOnUiThread runs the block at once on the main thread. Pads use the custom 767 dp size,
    // fold devices use height-based adaptation, and everything else uses the global design size.
    override fun getResources(): Resources {
        if (isCustomAdapter){
            runOnUiThread { AutoSizeCompat.autoConvertDensity(super.getResources(), customSizeInDp,false) }
        }else{
            runOnUiThread {
                if (isFoldDevice){
                    AutoSizeCompat.autoConvertDensityBaseOnHeight(super.getResources(),AutoSizeConfig.getInstance().designHeightInDp)
                }else{
                    AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
                }
            }

        }

        return super.getResources()
    }
    // The design size in dp, used only when isCustomAdapter is true.
    private var customSizeInDp = 767F
    companion object{
        /**
         * Static, so all instances share it. listen only ever sets it to true.
         */
        private var isFoldDevice = false
        fun setFoldDevice(isFoldDevice:Boolean){
            this.isFoldDevice = isFoldDevice
        }
    }


    /**
     * 是否为平板
     */
    open fun isPad(context: Context): Boolean {
        // Counts as a pad when the screen layout is large or xlarge, or the diagonal is at least 7
        // inches. For example, 1600×2560 px at 320 dpi gives 5 and 8 inches, a 9.43 inch diagonal,
        // so it is a pad.
        val screenLayout = context.getResources().getConfiguration().screenLayout

        // screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE 表示屏幕大小为大或特大
        val largeScreen = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
                Configuration.SCREENLAYOUT_SIZE_LARGE

        // 获取屏幕的尺寸
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        val diagonalInches = sqrt(
            (dm.widthPixels / dm.xdpi).toDouble().pow(2.0) + (dm.heightPixels / dm.ydpi).toDouble()
                .pow(2.0)
        )

        // 如果屏幕宽度为大或特大，或者对角线长度大于7英寸，则认为是平板
        return largeScreen || diagonalInches >= 7.0
    }


    open fun isNetworkConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // Reports only whether the active network is available, not whether it reaches the
        // internet. With no active network it returns false.
        return if (info != null) {
            info.isAvailable;
        } else {
            false;
        }
    }

    fun getShowText(key: String):String?{
        // Returns null when no text exists for the key; callers then use resource or built-in
        // fallbacks.
        return getShowText(key,this)
    }

    /**
     * 退出登录
     */
    open fun logout(){
        // The logout request runs in GlobalScope and is not awaited. clearData runs at once, and
        // runs even when no login bean is stored.
        var bean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        bean?.let {
            GlobalScope.launch(Dispatchers.Main) {
                var logout = BaseRepository().executeHttp { RetrofitUtils.api.logout(it) }
            }

        }
        clearData()
    }
    fun clearData(){
        stopPlayMusic()
        // The bean is read before the keys are removed, so deletePushAlias at the end still gets
        // the token. Posting LOG_OUT closes every subscribed page, including this one, before the
        // login page is opened.
        val bean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        MMKV.defaultMMKV().removeValueForKey("KEY_LoginResult_Bean")
        MMKV.defaultMMKV().removeValueForKey("KEY_Current_USERID")
        MMKV.defaultMMKV().removeValueForKey("KEY_ThirdAuthIconUrl")


        val data = ActionData()
        data.action= "LOG_OUT"
        RxBus.getInstance().post(data)
        clearDeviceInfo()
        CommonRouterManger.getInstance().navigationActivity("/module_account/onekeylogin/OneKeyLoginActivity")
        deletePushAlias(bean)
    }

    fun clearDeviceInfo() {
        // If no BleDataSendService is registered, nothing is cleared.
        val provide = CommonRouteServiceManager.provide(BleDataSendService::class.java)
        provide?.init(this)
        provide?.clearAllDevice()
    }

     override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key is only recorded for analytics. super still handles it, so default back
            // behaviour continues.
            KeyEvent.KEYCODE_BACK -> {
                info(TAG, "onKeyDown: KEYCODE_BACK")
                pushEvent(this@BaseActivity, "Global_BackButtonClick")
            }
        }
        return super.onKeyDown(keyCode, event)
    }


}

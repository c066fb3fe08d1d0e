/*
 * The abstract Application base that subclasses extend; it starts app-wide services in the main
 * process and keeps several remote configs cached in MMKV. Most config kinds (GLOBAL link config,
 * COUNTRY, PRODUCT or another type, MULTI_LANG) share one path: read a cached version, send
 * configCheck with that version or "0.0.0", and when the reply says isNeedUpdate, download its
 * link and store the result in MMKV (language rows also go to the database). For COUNTRY, PRODUCT
 * and MULTI_LANG, a boolean flag whose key ends in the app's versionName decides whether the
 * cached version is sent, so a new app version fetches everything again once. The class also acts
 * as Lottie's network fetcher and as a process-lifecycle observer that reports foreground and
 * background events. The companion hands out the instance stored in onCreate.
 */
package com.cynolix.smart.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.EquipmentService
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.airbnb.lottie.network.LottieFetchResult
import com.airbnb.lottie.network.LottieNetworkFetcher
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.utils.UMUtils
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.CountryVersionBean
import com.cynolix.smart.entiy.DeviceCategoryBean
import com.cynolix.smart.entiy.JsonCheck
import com.cynolix.smart.entiy.LangType
import com.cynolix.smart.entiy.LanguageBean
import com.cynolix.smart.entiy.LanguageVersionBean
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.QueryAdBean
import com.cynolix.smart.entiy.UpdateSetting
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.downLoadBannerLink
import com.cynolix.smart.utils.getSelectRegion
import com.cynolix.smart.utils.getUpdateSettingLangCode
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.initRegionData
import com.cynolix.smart.utils.pushEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.autosize.AutoSizeConfig

/**
 * Implements LottieNetworkFetcher so initLottie can pass the application itself as the fetcher,
 * and LifecycleObserver so onCreate can register it with ProcessLifecycleOwner.
 */
abstract class CommonApp : Application(), LottieNetworkFetcher, LifecycleObserver {
    /**
     * The default only logs; subclasses override it to act on a completed login.
     */
    open fun finishLogin(context: Context,loginResult: LoginResult) {
        info(TAG, "finishLogin: " + loginResult)

    }
    var activityCode: String? = null
    /**
     * Holds the most recently created activity once registerActivity has run; nothing in this
     * class resets it when that activity is destroyed.
     */
    var currentActivity: Activity? = null

    /**
     * Called from onCreate with true; the base version does nothing.
     */
    open fun startHealthPlan(first: Boolean) {

    }
    /**
     * Runs as the completion callback passed to EquipmentService in downLoadDeviceInfo; empty
     * unless a subclass overrides it.
     */
    open fun initDevice() {
    }
    val fcmToken: String? = null
    val TAG = CommonApp::class.java.simpleName
    /**
     * Everything after the instance assignment runs only in the main process, and the order
     * matters: MMKV.initialize must come before initBugly, downLoadLink, queryAdInfo and
     * initBaseUrl, which all read MMKV.defaultMMKV(), and DbHelper.init must come before
     * initBugly, which calls initDb.
     */
    override fun onCreate() {
        super.onCreate()
        // Assigned before the main-process check, so getIntance works in every process, even those
        // that skip the rest of the setup.
        Intance = this
        info(TAG, "onCreate: AppCompatDelegate")
        if (UMUtils.isMainProgress(this)) {
            ARouter.init(this)
            MMKV.initialize(this)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            DbHelper.getInstance().init(this)
            initBugly()
            AutoSizeConfig.getInstance().isUseDeviceSize = true
            downLoadLink()

            // Each call fetches ads for one position key and stores them under "KEY_AD_DATA" plus
            // that key; with no stored login bean and no id or token passed, both calls return
            // without a request.
            queryAdInfo("6af2b3b84c7ae438b05362f2cbce307a")
            queryAdInfo("29ea64d10be02e3ce963f003a1edfa1b")
            initLottie()
            startHealthPlan(true)
            // Without a handler, RxJava rethrows errors it cannot deliver and the process crashes.
            // This handler logs UndeliverableException at info level and every other throwable
            // as an error.
            RxJavaPlugins.setErrorHandler {
                if (it is UndeliverableException) {
                    Log.i(TAG, "onCreate: UndeliverableException " + it)
                } else {
                    Log.e(TAG, "onCreate: RxJava error", it)
                }

            }
            // Registering here makes onAppForegrounded and onAppBackgrounded fire for the process
            // as a whole, not per activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            initBaseUrl()
        }
    }

    /**
     * Reads the area code saved at last login: "+86" selects the first host and any other stored
     * code selects the second. When no code is stored, no base URL is set here.
     */
    fun initBaseUrl() {
        val lastCode = MMKV.defaultMMKV()!!.decodeString("KEY_LastLoginAreaCode")
        lastCode?.let {
            info(TAG, "initBaseUrl: " + lastCode)
            val baseUrl = if (lastCode == "+86") {
                "https://api.sampledev.example/"
            } else {
                "https://sg-api.sampledev.example/"
            }
            RetrofitUtils().setBaseUrl(
                baseUrl
            )
        }


    }


    /**
     * Device info is only fetched when a UserTokenBean is stored under "KEY_LoginResult_Bean";
     * otherwise the call only logs.
     */
    open fun refreshBindEquipmentInfo(context: Context?, loginResult: LoginResult?) {
        info(TAG, "refreshBindEquipmentInfo: " + loginResult)
        var mmkv = MMKV.defaultMMKV()

        var userBean: UserTokenBean? =
            mmkv!!.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        userBean?.let {

            downLoadDeviceInfo(context, it, loginResult)

        }
    }
    /**
     * The callback runs only after a successful country download. If the check fails, returns a
     * non-zero code, or reports no update, calback is never invoked, so callers must not wait on
     * it.
     */
    fun queryCountry(calback: (() -> Unit)?) {
        var country = MMKV.defaultMMKV().decodeString("KEY_AreaList")
        var oldVersion = "0.0.0"
        // The cached area list carries its own version; with no cache, or no version in it,
        // "0.0.0" is sent, which asks for a full download.
        if (country != null) {
            var beans =
                gson(true).fromJson<CountryVersionBean>(
                    country,
                    object : TypeToken<CountryVersionBean?>() {}.type
                )
            if (beans != null) {
                oldVersion = beans!!.version ?: oldVersion
            }
        }
        // The key ends in versionName, for example "KEY_CONFIG_FLAGCOUNTRY" followed by "1.2.0",
        // so after an upgrade the flag reads false and "0.0.0" is sent. This is the same key
        // queryConfigInfo builds for configType "COUNTRY".
        val key = "KEY_CONFIG_FLAGCOUNTRY" + getAppVersion()
        var update = MMKV.defaultMMKV().decodeBool(key, false)
        oldVersion?.let {
            GlobalScope.launch(Dispatchers.IO) {

                var bean = BaseRepository().executeHttp {

                    RetrofitUtils.getApi()
                        .configCheck(
                            JsonCheck(
                                if (update) {

                                    oldVersion!!
                                } else {
                                    "0.0.0"
                                }
                            ).apply {
                                configType = "COUNTRY"
                            }
                        )
                }
                // A null result from executeHttp skips everything, and code 0 is the only success
                // value checked.
                bean?.let {
                    if (bean!!.code == 0) {

                        bean!!.content?.let {

                            if (it!!.isNeedUpdate) {


                                downLoadCountry(it.downLink,calback)

                            }


                        }
                    }


                }

            }
        }
    }
    /**
     * The network call runs on the io scheduler and the consumer runs on the main thread. The
     * order in the consumer is: store the list, invoke the callback, rebuild region data, then set
     * the per-version flag. A null element makes t!! throw; RxJava passes that to the error
     * consumer, so the flag stays unset. A parse that yields null still invokes the callback and
     * sets the flag.
     */
    fun downLoadCountry(languageLink: String, calback:(() -> Unit)?) {
        RetrofitUtils.getApi().downloadLink(languageLink)
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe(
            object : Consumer<JsonElement?> {
                override fun accept(t: JsonElement?) {

                    var bean = gson(true).fromJson<CountryVersionBean>(t!!,
                        object : TypeToken<CountryVersionBean?>() {}.type)

                    bean?.let {

                        MMKV.defaultMMKV().encode("KEY_AreaList", it.toJson())
                    }

                    calback?.invoke()
                    initRegionData(this@CommonApp)
                    val key = "KEY_CONFIG_FLAGCOUNTRY" + getAppVersion()
                    MMKV.defaultMMKV().encode(key, true)

                }
            },
            object : Consumer<Throwable?> {
                @Throws(Exception::class)
                override fun accept(t: Throwable?) {
                    info(TAG, "downLoadCountry: " + t)
                }
            }
        )
    }
    /**
     * The download that queryConfigInfo triggers is saved under the key "PRODUCT", the same key
     * read here, so the version parsed from it becomes the next check's version.
     */
    fun queryDeviceConfigInfo() {
        var country = MMKV.defaultMMKV().decodeString("PRODUCT")
        var oldVersion = "0.0.0"
        if (country != null) {
            var beans =
                gson(true).fromJson<DeviceCategoryBean>(
                    country,
                    object : TypeToken<DeviceCategoryBean?>() {}.type
                )
            if (beans != null) {
                oldVersion = beans!!.version ?: oldVersion
            }
        }
        queryConfigInfo("PRODUCT", oldVersion)
    }
    /**
     * The flag key is "KEY_CONFIG_FLAG" + configType + versionName. Unlike downLoadCountry, this
     * flag is set as soon as the check returns code 0, before any download has finished.
     */
    fun queryConfigInfo(configType:String,version:String) {


        val key = "KEY_CONFIG_FLAG" + configType + getAppVersion()
        var update = MMKV.defaultMMKV().decodeBool(key, false)
        GlobalScope.launch(Dispatchers.IO) {

            var bean = BaseRepository().executeHttp {

                RetrofitUtils.getApi()
                    .configCheck(
                        JsonCheck(
                            if (update) {

                                version
                            } else {
                                "0.0.0"
                            }
                        ).apply {
                            this.configType = configType
                        }
                    )
            }
            bean?.let {
                if (bean!!.code == 0) {
                    // Setting the flag here means a failed download still leaves the next check
                    // sending the cached version, not "0.0.0".
                    MMKV.defaultMMKV().encode(key, true)
                    bean!!.content?.let {

                        if (it!!.isNeedUpdate) {

                            it.downLink?.let {
                                info(TAG, "queryConfigInfo: " + it)

                                // configType doubles as the MMKV key that receives the downloaded
                                // content.
                                downloadConfigInfo(it, configType)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the string form of whatever downloadLink emits under saveKey; failures are only
     * logged, and the previous value under saveKey stays.
     */
    fun downloadConfigInfo(link: String, saveKey: String) {
        RetrofitUtils.getApi().downloadLink(link).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()).subscribe(
            object : Consumer<Any?> {
                override fun accept(t: Any?) {
                    info(TAG, "downloadMedal: " + t)
                    MMKV.defaultMMKV().encode(saveKey, t.toString())

                }
            },
            object : Consumer<Throwable?> {
                @Throws(Exception::class)
                override fun accept(t: Throwable?) {
                    info(TAG, "downLoadCountry: " + t)
                }
            }
        )
    }

    /**
     * Lottie then loads every network animation through fetchSync below.
     */
    fun initLottie() {
        val networkFetcher =
            this
        val config =
            LottieConfig.Builder().setNetworkFetcher(networkFetcher)
                .build()
        Lottie.initialize(config)
    }

    /**
     * A stored login bean overrides the id and token passed in, so those arguments are used only
     * when no login is stored. The callback runs only when the response has content, even if
     * getUserDataMMkv() returns null and nothing is saved.
     */
    fun queryAdInfo(positionKey:String,id: Int? = null,token:String? = null,callback: (() -> Unit)? = null) {
        var userId = id
        var userToken = token
        var bean = MMKV.defaultMMKV()!!
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

        bean?.let {

            userId = it.userId
            userToken = it.token

        }
        info(TAG, "queryAdInfo: $userId")
        // Both an id and a token are needed; without either, no request is made and the callback
        // never runs.
        if (userId != null && userToken != null) {
            GlobalScope.launch(Dispatchers.IO) {
                var result = BaseRepository().executeHttp {
                    RetrofitUtils.getApi().queryAd(QueryAdBean(userId!!,userToken!!,positionKey))
                }
                result?.let {
                    result!!.content?.let {

                        getUserDataMMkv()?.encode("KEY_AD_DATA" + positionKey,it.toJson())

                        callback?.invoke()
                    }

                }

            }
        }
    }

    /**
     * rand is in [0, 1000) and is truncated into a query parameter on the download link; for
     * example, 0.4567 × 1000 = 456.7 gives "?rand=456". Unlike the other config kinds, there is no
     * per-version flag and no code check here.
     */
    fun downLoadLink() {
        var rand = Math.random() * 1000

        var link = MMKV.defaultMMKV().decodeString("KEY_Link")
        var oldVersion = "0.0.0"
        if (link != null) {
            info(TAG, "downLoadLink: " + link)

            // The cached link config is the raw JSON written at the end of a previous successful
            // download.
            var bean = Gson().fromJson<LinkConfigBean>(link, LinkConfigBean::class.java)

            bean?.let {
                var environment = it.environment
                info(
                    TAG,
                    "downLoadLink: " + environment + " sample-app"
                )
                oldVersion = it.version ?: oldVersion
                // a cached config from another environment is fetched again in full
                if (TextUtils.isEmpty(environment)) {
                    oldVersion = "0.0.0"
                } else {
                    // With the literal "sample-app", contains("test") is false. A cached "test"
                    // environment therefore resets the version to "0.0.0", while a cached "prod"
                    // environment keeps its version.
                    if ("test" == environment && !"sample-app".contains("test")) {
                        oldVersion = "0.0.0"
                    }
                    if ("prod" == environment && "sample-app".contains("test")) {
                        oldVersion = "0.0.0"
                    }

                }

            }


        }
        GlobalScope.launch(Dispatchers.IO) {
            var bean = BaseRepository().executeHttp {

                RetrofitUtils.getApi()
                    .configCheck(
                        JsonCheck(oldVersion).apply {
                            configType = "GLOBAL"
                        }
                    )
            }
            bean?.let {
                bean!!.content?.let {
                    // The link is built before isNeedUpdate is checked, so a fresh rand value is
                    // appended to each download.
                    val link = it!!.downLink + "?rand=" + rand.toInt()
                    if (it!!.isNeedUpdate) {
                        info(TAG, "downLoadLink: startDown" )
                        RetrofitUtils.getApi().downloadLink(link)
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribeOn(Schedulers.io()).subscribe(
                                object : Consumer<JsonElement?> {
                                    override fun accept(t: JsonElement?) {

                                        val gson = Gson()
                                        Log.i(TAG, "downLoadLink:finish " + t)
                                        // The whole element is stored before it is parsed, so the
                                        // next launch's version check reads this copy.
                                        MMKV.defaultMMKV().encode("KEY_Link", gson.toJson(t))
                                        t?.let {

                                            // The parsed config's myBanner value is handed to
                                            // downLoadBannerLink, so banner downloads start only
                                            // after a new link config arrives.
                                            var bean =
                                                gson(true).fromJson<LinkConfigBean>(
                                                    t,
                                                    object : TypeToken<LinkConfigBean?>() {}.type
                                                ) as LinkConfigBean
                                            Log.i(TAG, "downLoadLink: save")

                                            downLoadBannerLink(this@CommonApp, bean.myBanner)
                                        }
                                    }
                                },
                                object : Consumer<Throwable?> {
                                    override fun accept(t: Throwable?) {
                                        Log.i(TAG, "downLoadLink:下载error " + t)
                                    }
                                }
                            )
                    }
                }

            }

        }
    }

    /**
     * When a login bean is stored, crash reports are tagged with its userId, the per-user database
     * is opened with initDb, and the id is saved as "KEY_Current_USERID". DbHelper.init must
     * already have run.
     */
    fun initBugly() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        val mmkv = MMKV.defaultMMKV()
        var userBean: UserTokenBean? =
            mmkv!!.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        userBean?.let {
            CrashReport.setUserId(it.userId.toString())
            DbHelper.getInstance().initDb(it.userId.toString())
            MMKV.defaultMMKV().encode("KEY_Current_USERID", it.userId)
        }

    }

    /**
     * Opens a plain GET connection with a Referer header set and returns it wrapped in
     * DefaultLottieFetchResult; an IOException thrown here reaches Lottie.
     */
    @Throws(IOException::class)
    override fun fetchSync(url: String): LottieFetchResult {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("Referer", "sample-app")
        connection.requestMethod = "GET"
        connection.connect()
        return DefaultLottieFetchResult(connection)
    }

    /**
     * The equipment service is resolved at call time; if none is provided, both safe calls are
     * skipped and initDevice never runs.
     */
    fun downLoadDeviceInfo(context: Context?, userToken: UserTokenBean, loginResult: LoginResult?) {
        val service = CommonRouteServiceManager.provide(
            EquipmentService::class.java
        )
        service?.init(this)
        service?.downLoadDeviceInfo(context, userToken, loginResult, ({

            initDevice()
        }))
    }


    /**
     * Returns the package's versionName, or "" when the package is not found. All per-version flag
     * keys use this as their suffix, so every new versionName starts with fresh flags.
     */
    fun getAppVersion(): String? {
        return try {
            val info = packageManager.getPackageInfo(packageName, 0)
            info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Falls back to "zhCn" and "CN" when no language or region has been chosen; the server reply
     * is only logged.
     */
    suspend fun updateSetting(token: String, userId: Int) {
        val langCode = getUpdateSettingLangCode(this)?:"zhCn"
        val region = getSelectRegion(this)

        val code = region?.isoCode?:"CN"
        info(TAG, "updateSetting: $langCode $code")
        val data = BaseRepository().executeHttp {
            RetrofitUtils.getApi().updateSetting(UpdateSetting(code, langCode, userId, token))
        }
        info(TAG, "updateSetting: " + data)


    }

    /**
     * The cached language version defaults to "0.0.0". The MULTI_LANG flag is set only by
     * downLoadLanguage after all rows are stored, so a failed language download keeps sending
     * "0.0.0" on the next check.
     */
    fun queryLanguage() {
        info(TAG, "queryLanguage: ")
        val version = MMKV.defaultMMKV().decodeString("KEY_Language", "0.0.0")
        val key = "KEY_CONFIG_FLAGMULTI_LANG" + getAppVersion()
        var update = MMKV.defaultMMKV().decodeBool(key, false)

        version?.let {
            GlobalScope.launch(Dispatchers.IO) {
                val configCheck = BaseRepository().executeHttp {

                    RetrofitUtils.getApi().configCheck(
                        JsonCheck(
                            if (update) {
                                version!!
                            } else {
                                "0.0.0"
                            }
                        ).apply {
                            configType = "MULTI_LANG"
                        }
                    )
                }
                configCheck?.let {
                    var code = configCheck!!.code
                    // As with the other configs, only code 0 with isNeedUpdate and a non-null
                    // downLink leads to a download.
                    if (code == 0) {

                        var languageCheck = configCheck!!.content
                        languageCheck?.let {
                            if (it!!.isNeedUpdate) {
                                it!!.downLink?.let {
                                    downLoadLanguage(it)


                                }
                            }

                        }
                    }
                }

            }


        }
    }

    /**
     * Both observeOn and subscribeOn use io, so the parsing and database inserts in the consumer
     * stay off the main thread; the coroutine only performs the subscription.
     */
    fun downLoadLanguage(languageLink: String) {
        GlobalScope.launch(Dispatchers.IO) {
            RetrofitUtils.getApi().downloadLanguage(languageLink).observeOn(
                Schedulers.io()
            ).subscribeOn(Schedulers.io()).subscribe(
                object : Consumer<LanguageVersionBean> {
                    override fun accept(bean: LanguageVersionBean) {
                        // A missing version or langType throws here, before anything is stored.
                        val version: String = bean.version!!
                        // The version and per-version flag are stored only after all rows are
                        // inserted. If a langTypeKeyName is missing from multiLangList, the !!
                        // throws before they are saved, and the error consumer gets it.
                        MMKV.defaultMMKV().encode("KEY_LanguageType", Gson().toJson(bean.langType))
                        val langType: Iterable<LangType> = bean.langType!!
                        val multiLangList = bean.multiLangList
                        // For each language type, the JSON under its langTypeKeyName in
                        // multiLangList is parsed into LanguageBean rows, stamped with
                        // sysAndroidName, and inserted.
                        for (type in langType) {
                            val langTypeKeyName = type.langTypeKeyName
                            val sysAndroidName = type.sysAndroidName
                            val list = gson(true).fromJson<List<LanguageBean>>(
                                multiLangList!![langTypeKeyName]!!,
                                object : TypeToken<List<LanguageBean>?>() {}.type
                            )
                            // Each row is tagged with the Android language name, not the server
                            // key name.
                            for (bean in list) {
                                bean.langCode = sysAndroidName
                            }
                            // When languageDao is null, the insert is skipped without error, but
                            // the version and flag are still saved afterwards.
                            DbHelper.getInstance().languageDao?.insert(list)
                            info(
                                TAG,
                                "downLoadLanguage: " + sysAndroidName + " " + langTypeKeyName + " "
                            )
                        }
                        MMKV.defaultMMKV().encode("KEY_Language", version)
                        MMKV.defaultMMKV()
                            .encode(
                                "KEY_CONFIG_FLAGMULTI_LANG" + getAppVersion(),
                                true
                            )
                    }
                },
                object : Consumer<Throwable?> {
                    @Throws(Exception::class)
                    override fun accept(t: Throwable?) {
                        info(TAG, "downLoadLanguage: " + t)
                    }
                }
            )
        }
    }



    /**
     * ON_START reaches this observer when the first activity of the process starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        info(TAG, "onAppForegrounded: " )
        GlobalScope.launch {
            pushEvent(this@CommonApp, "Global_App_To_Foregroud")
        }

    }
    /**
     * ON_STOP reaches this observer after the last activity stops; ProcessLifecycleOwner delays
     * this event slightly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        info(TAG, "onAppBackgrounded: " )
        GlobalScope.launch {
            pushEvent(this@CommonApp, "Global_App_To_Backgroud")
        }

    }
    /**
     * onCreate does not call this, so currentActivity stays null until a subclass or other caller
     * registers these callbacks.
     */
    fun registerActivity() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                info(TAG, "onActivityCreated: " + activity.localClassName)
                currentActivity = activity


            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }
    /**
     * getIntance and intance both return the instance set in onCreate; reading either before
     * onCreate throws UninitializedPropertyAccessException.
     */
    companion object {
        fun getIntance(): CommonApp {
            return Intance
        }

        private lateinit var Intance: CommonApp
        /**
         * Without the JvmName, this getter would compile to getIntance() and clash with the
         * function of the same name above.
         */
        val intance @JvmName("intance") get() = Intance
    }
}

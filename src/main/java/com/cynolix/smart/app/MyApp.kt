/*
 * Application class that sets up shared services when the main process starts and routes the user
 * after a login check or a completed login. onCreate sets activityCode to the home route, prepares
 * push, runs the country, device-configuration and language queries, and registers MQTT when a
 * MqttService is provided. toActivity reads the saved login from MMKV and either opens the one-key
 * login screen or starts MQTT and opens activityCode, finishing the calling activity in both
 * cases. finishLogin passes the result to the account service, then starts MQTT and refreshes the
 * bound equipment. initMqtt does nothing without a main user.
 */
package com.cynolix.smart.app

import android.app.Activity
import android.content.Context
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.helper.PushHelper
import com.cynolix.smart.service.MqttService
import com.cynolix.smart.utils.info
import com.ralravan.common.router.CommonRouterManger
import com.ralravan.common.service.AccountUserService
import com.ralravan.common.service.CommonRouteServiceManager
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.utils.UMUtils

class MyApp : CommonApp() {
    companion object {
        fun getIntance(): MyApp {
            // The cast throws if the running Application is not a MyApp.
            return CommonApp.getIntance() as MyApp
        }
    }

    override fun onCreate() {
        super.onCreate()
        // toActivity later opens this route and requires it to be non-null.
        activityCode = "/app/HomePageActivity"
        // Everything below runs only when UMUtils.isMainProgress is true, so other processes of
        // the app skip push, the queries and MQTT.
        if (UMUtils.isMainProgress(this)) {
            PushHelper.preInit(this)
            // Umeng starts only after the user has agreed to the privacy policy on the splash.
            if (MMKV.defaultMMKV().decodeBool("isAgreePrivacy", false)) {
                initUmengSDK()
            }
            queryCountry(null)
            queryDeviceConfigInfo()
            queryLanguage()
            CommonRouteServiceManager.provide(MqttService::class.java)?.registerMqtt()
        }
    }

    fun initUmengSDK() {
        PushHelper.init(this)
    }

    /**
     * With a saved login the splash opens home, otherwise the login screen.
     */
    fun toActivity(activity: Activity) {
        val loginBean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        info(TAG, "toActivity: ${loginBean != null}")
        if (loginBean == null) {
            CommonRouterManger.instance.navigationActivity("/module_account/onekeylogin/OneKeyLoginActivity")
        } else {
            initMqtt()
            CommonRouterManger.instance.navigationActivity(activityCode!!)
        }
        // Reached in both branches, so the calling screen is closed whichever screen opens.
        activity.finish()
    }

    /** Cloud messages of the logged-in user. */
    fun initMqtt() {
        val user = DbHelper.getInstance().mainUser ?: return
        CommonRouteServiceManager.provide(MqttService::class.java)?.apply {
            init(this@MyApp)
            initIot(user, this@MyApp)
        }
    }

    override fun finishLogin(context: Context, loginResult: LoginResult) {
        super.finishLogin(context, loginResult)
        val service = CommonRouteServiceManager.provide(AccountUserService::class.java)
        service?.init(this)
        service?.finishLoginAccount(loginResult, this)
        // a region change ends the old connection instead (RegionSelectActivity)
        if (!loginResult.isChangeDc) initMqtt()
        // Downloads the user's devices, then opens activityCode (home).
        refreshBindEquipmentInfo(context, loginResult)
    }
}

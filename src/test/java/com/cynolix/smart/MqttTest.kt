package com.cynolix.smart

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.TestSupport.awaitNext
import com.cynolix.smart.TestSupport.backend
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.User
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.smart.notifyInfo.PushInfoActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.cynolix.smart.setttingActivity.SettingActivity
import com.tencent.mmkv.MMKV
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MqttTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DbHelper.getInstance().bindEquipmentInfoDao!!
    private lateinit var login: LoginResult
    private val userId get() = login.user.userId
    /**
     * Kept as a controller, not just an activity, so that a test can pause home later.
     */
    private lateinit var home: ActivityController<HomePageActivity>

    private fun start() {
        login = TestSupport.login()
        // the region list (with the broker) comes from the backend at start
        waitUntil { MMKV.defaultMMKV().decodeString("KEY_AreaList")?.contains("127.0.0.1") == true }
    }

    /** The app's start with a saved login: the splash opens home, and the app subscribes to the user's topic. */
    private fun home(): HomePageActivity {
        // Logs in only when the test has not already called start.
        if (!::login.isInitialized) start()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, HomePageActivity::class.java)
        }))
        // Drains intents left from earlier steps, so that awaitNext returns the one the splash
        // below starts.
        while (TestSupport.nextIntent() != null) Unit
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        home = Robolectric.buildActivity(HomePageActivity::class.java, awaitNext()).setup()
        waitUntil { backend.mqttSubscribed(login.user.mqttSubTopic!!) }
        return home.get()
    }

    /** A chair of this account, known to the app. */
    private fun chair(): Pair<String, Int> {
        // Five bytes come from nanoTime divided by 1, 8, 15, 22 and 29, each cut to 0..255 with
        // and 0xFF, after a fixed C3 first byte, so each call gives a new address of the form
        // "C3:xx:xx:xx:xx:xx".
        val mac = "C3:%02X:%02X:%02X:%02X:%02X".format(*(0..4).map { (System.nanoTime() / (it * 7 + 1)).toInt() and 0xFF }.toTypedArray())
        val id = backend.addDevice(mac, "C05A04A01", login.user.phone)
        // Asks the app to reload the bound-device list, then waits until the new chair is in the
        // local table.
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        waitUntil { dao.queryDevice(mac) != null }
        return mac to id
    }

    @Test
    fun unbindElsewhereRefreshesTheListAndIsAnswered() {
        start()
        val (mac, id) = chair()
        home()
        // unbound on another phone of the account: the server tells this one
        runBlocking { RetrofitUtils.api.unBindEquipment(UnBindDeviceBean(id, true, login.token, userId)) }
        waitUntil { dao.queryDevice(mac) == null }
        // Besides dropping the device, the app must send back an answer to the equipmentBinding
        // change naming this equipment id with code 0, as found in the replies the backend
        // records.
        waitUntil { backend.mqttReplies(userId).any { "server.changed.equipmentBinding" in it && "\"equipmentId\":$id" in it && "\"code\":0" in it } }
    }

    @Test
    fun deviceOnlineAndOfflineRefreshTheList() {
        start()
        val (mac, id) = chair()
        home()
        backend.setOnline(id, true)
        // Online and offline are polled separately, because each change reaches the DAO only after
        // the server's message arrives.
        waitUntil { dao.queryDevice(mac)?.isOnline == true }
        backend.setOnline(id, false)
        waitUntil { dao.queryDevice(mac)?.isOnline == false }
    }

    @Test
    fun userChangedElsewhereIsReloaded() {
        home()
        runBlocking { RetrofitUtils.api.updateUserInfo(User(userId).apply { token = login.token; nickname = "Desk Owner" }) }
        // The nickname is changed directly through the API; the test waits until the app's stored
        // main user carries it.
        waitUntil { DbHelper.getInstance().mainUser?.nickname == "Desk Owner" }
    }

    @Test
    fun logoutDisconnects() {
        home()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.view<RecyclerView>("recyclerViewSetting").apply { scrollToPosition(adapter!!.itemCount - 1) }
        waitUntil { settings.window.decorView.findViewById<View?>(settings.resources.getIdentifier("btSettingLogOut", "id", settings.packageName)) != null }
        settings.view<View>("btSettingLogOut").performClick()
        idle(300)
        settings.view<View>("tv_confirm").performClick()
        assertEquals("com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity", awaitNext().component!!.className)
        // After logout the backend must see this user's MQTT connection closed.
        waitUntil { !backend.mqttConnected(userId) }
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun pushOpensTheMessageCentreOrItsLink() {
        // first run: the user agrees, which starts Umeng push, then logs in
        MMKV.defaultMMKV().encode("isAgreePrivacy", false)
        val splash = Robolectric.buildActivity(JalralorSplashActivity::class.java).setup().get()
        idle(200)
        splash.view<View>("tv_confirm").performClick()
        home()
        val token = PushAgent.getInstance(app).registrationId
        // The app subscribes to a topic named after its Umeng registration id, which is how pushes
        // reach it here.
        waitUntil { backend.mqttSubscribed("umeng/$token") }
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A message sent with 1 and no link must open the message centre, showing its text there.
        backend.pushMessage(userId, 1, "Desk", "Your desk was raised", null)
        waitUntil { nm.allNotifications.size == 1 }
        assertEquals("Your desk was raised", nm.allNotifications[0].extras.getString(Notification.EXTRA_TEXT))
        nm.allNotifications[0].contentIntent.send()
        val centre = next() as PushInfoActivity
        waitUntil { "Your desk was raised" in texts(centre.window.decorView) }
        backend.pushMessage(userId, 4, "Offer", "New chairs", "https://shop.example/chairs")
        waitUntil { nm.allNotifications.size == 2 }
        // The notification is picked by its text rather than by position in the list.
        nm.allNotifications.first { it.extras.getString(Notification.EXTRA_TEXT) == "New chairs" }.contentIntent.send()
        val link = awaitNext()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://shop.example/chairs", link.dataString)
    }

    @Test
    fun analyticsGetsPagesAndTaggedClicks() {
        start()
        // Records from the login and start are cleared, so only home's page and click events are
        // compared.
        MobclickAgent.RECORDS.clear()
        home().view<View>("llSetting").performClick()
        idle(500)
        // Tapping llSetting switches from the device page to the personal centre, so both page
        // starts are recorded, in that order.
        assertEquals(listOf("onPageStart DevicePage", "onPageStart PersonalCenterPage"), MobclickAgent.RECORDS.filter { it.startsWith("onPage") })
        // a tagged row reports its click, once
        home.get().view<View>("btHelp").performClick()
        assertEquals(1, MobclickAgent.RECORDS.count { it == "onEvent PersonalCenter_T6_Help" })
        // Pausing home must end both pages that were started.
        home.pause()
        assertTrue(MobclickAgent.RECORDS.containsAll(listOf("onPageEnd DevicePage", "onPageEnd PersonalCenterPage")))
    }
}

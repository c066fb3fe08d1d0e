package com.cynolix.smart

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.hmsscankit.RemoteView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.TestSupport.backend
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.deviceBind.ConnectDeviceActivity
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UnBindDeviceInfo
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.UpdateSetting
import com.cynolix.smart.entiy.UpdateUserEquipmentConfig
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.smart.utils.toHex
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.device.Chair
import stubs.device.Desk
import stubs.device.Peripheral
import stubs.device.Peripheral.Companion.BOOL

@RunWith(AppTestRunner::class)
class DeviceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DbHelper.getInstance().bindEquipmentInfoDao!!
    private lateinit var login: LoginResult

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
        login = TestSupport.login()
        Peripheral.allowBluetooth()
    }

    /** A MAC no other test uses (devices and their BLE objects outlive a test). */
    private fun mac() = "C3:%02X:%02X:%02X:%02X:%02X".format(*(0..4).map { (System.nanoTime() / (it * 7 + 1)).toInt() and 0xFF }.toTypedArray())

    /** The app's start with a saved login: the splash opens home. */
    private fun home(): HomePageActivity {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, HomePageActivity::class.java)
        }))
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        return next() as HomePageActivity
    }

    /** A chair this account bound earlier: known to the server with its pair token, then synced as after login. */
    private fun boundChair(spu: String = "C05A04A01"): Chair {
        val chair = Chair(mac()).pairedWith(byteArrayOf(1, 2, 3, 4))
        val id = backend.addDevice(chair.mac, spu, login.user.phone)
        runBlocking { RetrofitUtils.api.updateUserEquipmentConfig(UpdateUserEquipmentConfig(login.token, login.user.userId, id, "PAIR_TOKEN", chair.token!!.toHex().replace(" ", ""))) }
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        waitUntil { dao.queryDevice(chair.mac) != null }
        return chair
    }

    private fun viewWithText(a: Activity, text: String): View {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(a.window.decorView)!!
    }

    /** The list row holding [v]. */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    /** Add device, then the nearby device's "add" in the found-device sheet: the connect screen. */
    private fun connectScreen(device: Peripheral): Activity {
        val add = addDevice()
        waitUntil { texts(add).contains(device.name) }
        add.view<View>("btAddDevice").performClick()
        return next()
    }

    private fun serverDevices() = runBlocking { RetrofitUtils.api.userEquipmentQuery(UserTokenBean(login.token, login.user.userId)) }.content!!.equipmentArray.orEmpty()

    private fun x5Proi() = Chair(mac(), "CYNOLIX CHAIR X5Proi", "PXXAT22AT36")

    private fun card(home: Activity, id: String): View = home.view<RecyclerView>("recyclerViewDeviceList").let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<View>(home.resources.getIdentifier(id, "id", home.packageName)) }
    }

    /** Every text on screen, popups included. */
    private fun texts(a: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    /** Home's device tab with no device: the add card opens the add-device screen. */
    private fun addDevice(): Activity {
        val home = home()
        idle(1000)
        home.view<RecyclerView>("recyclerViewDeviceList").getChildAt(0).performClick()
        return next()
    }

    @Test
    fun deviceListFromServerWithGreetingAndState() {
        val chair = boundChair().powerOn()
        chair.set(1, 14, BOOL, true)
        val home = home()
        idle(1000)
        assertEquals("C300Id", (card(home, "tvAddDeviceName") as TextView).text.toString())
        assertTrue(home.view<TextView>("tvDeviceGreet").text.startsWith("Good"))
        card(home, "btReconnect").performClick()
        waitUntil(20000) { chair.connected && card(home, "ivBatteryCharge").visibility == View.VISIBLE }
        assertEquals(View.GONE, card(home, "btReconnect").visibility)
    }

    @Test
    fun devicesTheServerNoLongerListsAreDropped() {
        val kept = boundChair()
        val dropped = boundChair()
        val id = dao.queryDevice(dropped.mac)!!.equipmentId
        runBlocking { RetrofitUtils.api.unBindEquipment(UnBindDeviceBean(id, true, login.token, login.user.userId)) }
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        waitUntil { dao.queryDevice(dropped.mac) == null }
        assertEquals(listOf(kept.mac), dao.loadAllBindDevices().map { it.macAddress })
    }

    @Test
    fun pendingUnbindIsRetried() {
        val chair = boundChair()
        val id = dao.queryDevice(chair.mac)!!.equipmentId
        DbHelper.getInstance().unBindDeviceInfoDao!!.insert(UnBindDeviceInfo(id))
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        waitUntil { DbHelper.getInstance().unBindDeviceInfoDao!!.loadAllUnBindInfo().isEmpty() && dao.queryDevice(chair.mac) == null }
        assertTrue(serverDevices().isEmpty())
    }

    @Test
    fun addDeviceListsCatalogueAndFindsNearbyChair() {
        val chair = x5Proi().powerOn()
        val add = addDevice()
        idle(500)
        assertTrue(texts(add).containsAll(listOf("Chairs", "X5Proi", "XD1Pro")))
        waitUntil { texts(add).contains(chair.name) }
        add.view<View>("btAddDevice").performClick()
        val connect = TestSupport.awaitNext()
        assertEquals(ConnectDeviceActivity::class.java.name, connect.component!!.className)
        assertEquals(listOf(chair.name, chair.mac, "C06A01A01"), (connect.extras!!.get("KEY_DeviceInfo") as Array<*>).toList())
    }

    /** The add-device screen's scan button opens the code scanner; the camera sees [code]. */
    private fun scanCode(code: String): Activity {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val add = addDevice()
        add.view<View>("tvShare").performClick()
        val scanner = next()
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) frame.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        (scanner.view<ViewGroup>("rim").getChildAt(0) as RemoteView).scanFrame(frame)
        return scanner
    }

    @Test
    fun qrCodeFindsTheDeviceByMac() {
        val chair = Chair(mac()).powerOn()
        scanCode("JALRALOR:{\"MAC\":\"${chair.mac}\"}")
        val connect = TestSupport.awaitNext()
        assertEquals(ConnectDeviceActivity::class.java.name, connect.component!!.className)
        assertEquals(listOf(chair.name, chair.mac, "C06A01A01"), (connect.extras!!.get("KEY_DeviceInfo") as Array<*>).toList())
    }

    @Test
    fun qrCodeOfAnotherBrandIsRefused() {
        val scanner = scanCode("OTHERBRAND:{\"MAC\":\"${mac()}\"}")
        idle(200)
        assertTrue(texts(scanner).contains("This device is not supported"))
        assertEquals(null, TestSupport.nextIntent())
    }

    @Test
    fun connectAndBindChairThenItsScreen() {
        val chair = x5Proi().powerOn()
        val connect = connectScreen(chair)
        waitUntil(30000) { TestSupport.nextIntent()?.component?.className == "com.cynolix.module_x5proi.X5PROIManagerActivity" }
        assertTrue(chair.bound)
        assertTrue(texts(connect).contains("Congratulations!"))
        val bound = serverDevices().single()
        assertEquals(chair.mac, bound.macAddress)
        waitUntil { serverDevices().single().pairToken == chair.token!!.toHex().replace(" ", "") }
        assertEquals(bound.equipmentId, dao.queryDevice(chair.mac)!!.equipmentId)
    }

    @Test
    fun scanListBindsDeskThenAsksHeight() {
        val desk = Desk(mac()).powerOn()
        val add = addDevice()
        idle(500)
        row(viewWithText(add, "XD1Pro")).performClick()
        val scan = next()
        waitUntil { texts(scan).contains(desk.name) }
        viewWithText(scan, "Connect").performClick()
        next()
        val fill = TestSupport.awaitNext()
        assertEquals("com.cynolix.xd1pro.FillUserInfoActivity", fill.component!!.className)
        assertEquals(desk.mac, serverDevices().single().macAddress)
    }

    @Test
    fun bindRefusedWhenAnotherUserOwnsTheChair() {
        val chair = x5Proi().powerOn()
        backend.addUser("13900000001", "abc12345")
        backend.addDevice(chair.mac, "C06A01A01", "13900000001")
        val connect = connectScreen(chair)
        waitUntil(30000) { texts(connect).any { it.contains("已被用户") } }
        assertTrue(serverDevices().isEmpty())
        assertEquals(View.VISIBLE, connect.view<View>("rlWifiFailed").visibility)
    }

    @Test
    fun bindRefusedOutsideTheSalesRegion() {
        runBlocking { RetrofitUtils.api.updateSetting(UpdateSetting("US", "enUs", login.user.userId, login.token)) }
        val chair = Chair(mac()).powerOn()
        scanCode("JALRALOR:{\"MAC\":\"${chair.mac}\"}")
        val connect = next()
        waitUntil(30000) { texts(connect).any { it.contains("销售地区") } }
        assertTrue(serverDevices().isEmpty())
    }

    @Test
    fun alreadyBoundChairBindsAgain() {
        val chair = x5Proi().powerOn()
        backend.addDevice(chair.mac, "C06A01A01", login.user.phone)
        connectScreen(chair)
        waitUntil(30000) { TestSupport.nextIntent()?.component?.className == "com.cynolix.module_x5proi.X5PROIManagerActivity" }
        waitUntil { dao.queryDevice(chair.mac) != null }
    }
}

/*
 * Robolectric tests of the X5 Pro i chair screens, driven against the Chair peripheral and the
 * shared backend. Each test logs in and allows Bluetooth, then binds a chair on the backend and
 * stores its pair token through the API. It refreshes the app's bound devices and powers the chair
 * on, then opens home, connects from the card and taps into the chair screen. Taps go through tap,
 * which respects the controls' 400 ms guard. Results are checked by waiting until the chair's
 * properties, its received writes, the backend or the local database change.
 */
package com.cynolix.smart

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.cynolix.module_x5proi.getModeDataString
import com.cynolix.module_x5proi.moreSetting.X5PROModeDataBean
import com.cynolix.smart.entiy.toBean
import com.cynolix.smart.ble.getC300IDefaultColorArray
import com.cynolix.smart.ble.getColorHsvArray
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.TestSupport.card
import com.cynolix.smart.TestSupport.textViews
import com.cynolix.smart.TestSupport.home
import com.cynolix.smart.TestSupport.mac
import com.cynolix.smart.TestSupport.backend
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.onScreen
import com.cynolix.smart.TestSupport.spin
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UpdateUserEquipmentConfig
import com.cynolix.smart.entiy.UserTokenBean
import com.google.gson.Gson
import com.ralravan.common.router.CommonRouterManger
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.smart.utils.toHex
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.device.Chair
import stubs.device.Peripheral

@RunWith(AppTestRunner::class)
class ChairTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through DbHelper on every use; the !! fails the test at once if the app has no
     * bound-device DAO.
     */
    private val dao get() = DbHelper.getInstance().bindEquipmentInfoDao!!
    /**
     * Set in setUp; chair is set only by boundChair, so it is read only after boundChair or
     * chairScreen has run.
     */
    private lateinit var login: LoginResult
    private lateinit var chair: Chair

    @Before
    fun setUp() {
        login = TestSupport.login()
        Peripheral.allowBluetooth()
    }

    /** The X5 Pro i this account bound earlier, switched on; [setup] sets its state first. */
    private fun boundChair(setup: Chair.() -> Unit = {}): Chair {
        // The setup block runs after pairing but before powerOn, so the values it sets are already
        // there when the app first reads the chair.
        chair = Chair(mac(), "CYNOLIX CHAIR X5Proi", "PXXAT22AT36").pairedWith(byteArrayOf(1, 2, 3, 4)).apply(setup)
        // The returned id is the server's id for this binding, and the config update below needs
        // it.
        val id = backend.addDevice(chair.mac, "C06A01A01", login.user.phone)
        // Stores the chair's pair token as PAIR_TOKEN in hex with spaces removed, as the app would
        // after pairing.
        runBlocking { RetrofitUtils.api.updateUserEquipmentConfig(UpdateUserEquipmentConfig(login.token, login.user.userId, id, "PAIR_TOKEN", chair.token!!.toHex().replace(" ", ""))) }
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        // Home is opened only after the device is in the local database; otherwise its card would
        // be missing.
        waitUntil { dao.queryDevice(chair.mac) != null }
        // Powered on last, once the binding is stored both on the server and locally.
        chair.powerOn()
        return chair
    }

    /** App start → home (connects the chair from its card) → tap the card: the chair screen. */
    private fun chairScreen(setup: Chair.() -> Unit = {}): Activity {
        boundChair(setup)
        val home = home()
        // Gives the home list time to build its cards before they are read.
        idle(1000)
        val list = home.view<RecyclerView>("recyclerViewDeviceList")
        card(home, "btReconnect").performClick()
        // Connection is treated as done only once the app has written a frame starting 3, 1, 16 to
        // the chair, not at link-up alone; this allows 20 s.
        waitUntil(20000) { chair.connected && chair.received.any { it[0] == 3.toByte() && it[1] == 1.toByte() && it[2] == 16.toByte() } }
        idle(500)
        // Child 0 is the bound chair's card, and tapping it starts the chair screen that next()
        // returns.
        list.getChildAt(0).performClick()
        val screen = next()
        idle(500)
        return screen
    }

    /**
     * Returns null when no view with that id is attached, so callers test it with ?.isShown ==
     * true instead of failing.
     */
    private fun find(a: Activity, id: String): View? = a.window.decorView.findViewById(a.resources.getIdentifier(id, "id", a.packageName))

    private fun text(a: Activity, id: String) = a.view<TextView>(id).text.toString()

    @Test
    fun dashboardShowsStateBatteryTodayAndRotates() {
        // These four properties are set before power-on: 95 minutes must show as 1h35min, 30 as
        // 30min, 10 as 10min, and battery level 3 must reach the battery view.
        val screen = chairScreen {
            set(1, 5, Peripheral.UINT8, 3)
            set(2, 15, Peripheral.UINT16, 95)
            set(3, 7, Peripheral.UINT16, 30)
            set(4, 6, Peripheral.UINT16, 10)
        }
        waitUntil { text(screen, "tvDmAcValue0").replace(" ", "").contains("1h35min") }
        assertTrue(text(screen, "tvDmAcValue1").replace(" ", "").endsWith("30min"))
        assertTrue(text(screen, "tvDmAcValue3").replace(" ", "").endsWith("10min"))
        // The battery view keeps its level in a private field mLevel, which is read by reflection.
        assertEquals(3, ReflectionHelpers.getField<Int>(screen.view<View>("ivDmBattery"), "mLevel"))
        assertEquals("Connected", text(screen, "tvDisconnect"))
        // While the product image animates, its drawable is a 61-frame AnimationDrawable; after
        // ivStageRight it must be a still image.
        waitUntil { (screen.view<ImageView>("ivPrd").drawable as? AnimationDrawable)?.numberOfFrames == 61 }
        tap(screen, "ivStageRight")
        assertFalse(screen.view<ImageView>("ivPrd").drawable is AnimationDrawable)
    }

    /** A user's tap on [v] (taps on one control count once per 400 ms). */
    private fun tap(v: View) {
        // Makes sure the view is on screen before it is pressed.
        onScreen(v)
        // Waiting 450 ms, longer than the 400 ms guard, keeps a second tap on the same control
        // from being dropped.
        Thread.sleep(450)
        // The pressed state is held around the click, as a real touch would hold it.
        v.isPressed = true
        v.performClick()
        v.isPressed = false
        // Lets the work the click posted run before the test checks anything.
        idle(300)
    }

    private fun tap(a: Activity, id: String) = tap(a.view<View>(id))

    /**
     * Takes the last matching view, so a dialog shown over the screen wins over a label with the
     * same text beneath it.
     */
    private fun viewWithText(a: Activity, text: String): View = textViews(a).last { it.text.toString() == text }

    @Test
    fun startStopAndCancelSceneModes() {
        val s = chairScreen()
        tap(s, "llMode1")
        // The first tap must set all three properties; the second tap on the same mode must clear
        // (9, 3) and (3, 1) again.
        waitUntil { chair.int(9, 1) == 17 && chair.int(9, 3) == 1 && chair.int(3, 1) == 1 }
        assertTrue(s.view<View>("ivMode1").isSelected)
        tap(s, "llMode1")
        waitUntil { chair.int(9, 3) == 0 && chair.int(3, 1) == 0 }
        assertFalse(s.view<View>("ivMode1").isSelected)
        tap(s, "llMode2")
        waitUntil { chair.int(9, 1) == 18 && chair.int(9, 3) == 1 && chair.int(4, 1) == 1 }
        // Counts the writes so far, so that only writes after the cancel are searched.
        val sent = chair.received.size
        tap(s, "ivCancel")
        // Cancel must send exactly the frame Peripheral.bytes(3, 9, 1).
        waitUntil { chair.received.drop(sent).any { it.contentEquals(Peripheral.bytes(3, 9, 1)) } }
        waitUntil { s.view<View>("ivMode2").isSelected }
    }

    @Test
    fun createDiyModeThenStartRenameAndDeleteIt() {
        val s = chairScreen()
        tap(s, "llMode3")
        // A tap on the empty third slot opens the mode setting screen rather than starting a mode.
        val setting = next()
        idle(500)
        tap(setting, "ivStrong")
        tap(setting, "ivWarm")
        tap(setting, "tvHeat30Min")
        // heating off by its level, then on again by the same time
        tap(setting, "ivWarm")
        tap(setting, "tvHeat30Min")
        // The heat time stays selected after heating is switched off by its level and back on by
        // the time.
        assertTrue(setting.view<View>("tvHeat30Min").isSelected)
        tap(setting, "ivWarm")
        // Picks the icon at index 1, which must come back as iconPosition 1 below.
        tap(setting.view<RecyclerView>("rvIcons").getChildAt(1))
        tap(setting, "btSaveMode")
        // Saving finishes the setting screen.
        assertTrue(setting.isFinishing)
        // The chair screen is resumed by hand, as returning from the finished screen would do,
        // before its labels are read.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(s)
        idle(300)
        // A new custom mode is named "Custom 1" until it is renamed.
        assertEquals("Custom 1", text(s, "tvModeName3"))
        tap(s, "llMode3")
        // The custom mode runs as 19, the same number its saved data is read under below.
        waitUntil { chair.int(9, 1) == 19 && chair.int(9, 3) == 1 && chair.int(4, 2) == 20 }
        // The saved choices come back as 3 and 2 on the chair, and the chosen icon index as 1.
        assertEquals(listOf(3, 2, 1), listOf(chair.int(3, 2), chair.int(4, 4), getModeDataString(chair.mac, 19)!!.toBean<X5PROModeDataBean>()!!.iconPosition))
        // A long press opens the mode's rename and delete menu.
        s.view<View>("llMode3").performLongClick()
        idle(300)
        tap(s, "btModeRename")
        s.view<EditText>("etNickName").setText("Evening")
        tap(s, "tv_confirm")
        assertEquals("Evening", text(s, "tvModeName3"))
        s.view<View>("llMode3").performLongClick()
        idle(300)
        tap(s, "btModeDelete")
        // Confirms the delete in the dialog that appears over the menu.
        tap(viewWithText(s, "Delete"))
        assertEquals("Custom 1", text(s, "tvModeName3"))
        // After deleting, the slot's label falls back to "Custom 1" and no mode data remains
        // stored under 19.
        assertTrue(getModeDataString(chair.mac, 19).isNullOrEmpty())
    }

    @Test
    fun comfortLevelAndLumbarAirbag() {
        val s = chairScreen()
        // Opens the massage card first; its controls are tapped only after that.
        tap(s.view<View>("layoutMassage"))
        tap(s, "ivComfortMale")
        waitUntil { chair.int(3, 14) == 1 && text(s, "btContent").isNotEmpty() }
        waitUntil { textViews(s).any { it.text.toString() == "Male" } }
        // Looked up inside layoutSupport, so this card's checkbox is the one found.
        val lumbar = s.view<View>("layoutSupport").findViewById<CompoundButton>(s.resources.getIdentifier("checkboxSysNotify", "id", s.packageName))
        tap(lumbar)
        waitUntil { chair.int(5, 4) == 1 }
        tap(lumbar)
        waitUntil { chair.int(5, 4) == 0 }
    }

    @Test
    fun ambientLightsSwitchColourAndMode() {
        val s = chairScreen()
        tap(s.view<View>("layoutLight"))
        val sw = s.view<CompoundButton>("rbLightSwitch")
        tap(sw)
        // The first tap switches the lights off and the second switches them back on.
        waitUntil { chair.int(6, 1) == 0 }
        tap(sw)
        waitUntil { chair.int(6, 1) == 1 }
        val colors = s.view<RecyclerView>("recyclerViewColor")
        tap(colors.getChildAt(2))
        // The colour written must be the HSV bytes of default colour 2, the same index as the
        // tapped swatch.
        waitUntil { chair.props[6 to 3]!!.second.contentEquals(getColorHsvArray(getC300IDefaultColorArray()[2])) }
        tap(s, "rbLightMode")
        idle(500)
        tap(s.view<RecyclerView>("recyclerViewLightMode").getChildAt(1))
        // Only checks that a non-zero light mode reached the chair.
        waitUntil { chair.int(6, 4) != 0 }
    }

    @Test
    fun sitReminderOnOffVibrationAndInterval() {
        val s = chairScreen()
        tap(s.view<View>("layoutReminder"))
        val sw = s.view<CompoundButton>("checkboxSitTime")
        tap(sw)
        waitUntil { chair.int(2, 1) == 1 }
        tap(s, "rbSitTime1")
        // rbSitTime1 must set a 90 minute reminder interval.
        waitUntil { chair.int(2, 2) == 90 }
        tap(s, "rbSitMode2")
        waitUntil { chair.int(2, 14) == 2 }
    }

    @Test
    fun lowBatteryWarning() {
        val s = chairScreen()
        chair.set(1, 5, Peripheral.UINT8, 1)
        // Setting a value alone tells the app nothing; changed notifies it, and the low-battery
        // prompt then shows.
        chair.changed(1, 5)
        waitUntil { find(s, "tvFindDeviceName")?.isShown == true }
    }

    /** The dashboard's "more": the chair settings list. */
    private fun settings(s: Activity): Activity {
        tap(s, "ivToMore")
        // Waits for the settings list to lay out before its rows are read.
        return next().also { idle(500) }
    }

    private fun settingRow(a: Activity, i: Int): View {
        val list = a.view<RecyclerView>("recyclerViewMoreSetting")
        // Scrolls first, so that the row has a bound view holder; the !! fails the test if it does
        // not.
        list.scrollToPosition(i)
        idle(100)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The account's devices as the backend lists them now; a missing array counts as empty.
     */
    private fun serverDevices() = runBlocking { RetrofitUtils.api.userEquipmentQuery(UserTokenBean(login.token, login.user.userId)) }.content!!.equipmentArray.orEmpty()

    @Test
    fun settingsKeyToneDiySlotAndDetail() {
        val set = settings(chairScreen())
        tap(settingRow(set, 4))
        // Spins the picker wheel by 2 and confirms, and property (1, 16) must then read 2.
        spin(set.view("commonWheel"), 2)
        tap(set, "btnConfirm")
        waitUntil { chair.int(1, 16) == 2 }
        tap(settingRow(set, 1))
        // Only the intent is checked: the routed screen's class name is compared, and the screen
        // is not run.
        assertEquals("com.cynolix.module_x5proi.MassageSettingActivity", TestSupport.awaitNext().component!!.className)
        tap(settingRow(set, 5))
        assertEquals("com.cynolix.smart.deviceManager.DeviceInfoActivity", TestSupport.awaitNext().component!!.className)
    }

    @Test
    fun renameAndUnbindFromSettings() {
        val set = settings(chairScreen())
        tap(settingRow(set, 6))
        set.view<EditText>("etNickName").setText("Office chair")
        tap(set, "tv_confirm")
        waitUntil { serverDevices().single().name == "Office chair" }
        val rows = set.view<RecyclerView>("recyclerViewMoreSetting").adapter!!.itemCount
        // Unbind is the last row, so its position comes from the adapter's item count.
        tap(settingRow(set, rows - 1))
        tap(viewWithText(set, "OK"))
        // Unbinding must remove the device from both the server and the local database; this
        // allows 20 s.
        waitUntil(20000) { serverDevices().isEmpty() && dao.queryDevice(chair.mac) == null }
    }

    @Test
    fun factoryResetFromSettingsUnbinds() {
        val set = settings(chairScreen())
        tap(settingRow(set, 8))
        tap(set, "btnConfirm")
        waitUntil(20000) { serverDevices().isEmpty() && dao.queryDevice(chair.mac) == null }
        // Factory reset must also clear the binding on the chair itself.
        assertFalse(chair.bound)
    }

    @Test
    fun feedbackCardOpensFeedback() {
        val s = chairScreen()
        tap(s.view<View>("layoutFeedBack"))
        tap(s, "btToFeedBack")
        assertTrue(TestSupport.awaitNext().component!!.className.endsWith("FeedBackActivity"))
    }

    @Test
    fun firmwareUpdateFromThePrompt() {
        val s = chairScreen()
        // Disconnecting brings up the prompt whose btDisFinish button leads to the firmware
        // update.
        chair.disconnect()
        waitUntil(30000) { find(s, "btDisFinish")?.isShown == true }
        tap(s, "btDisFinish")
        val ota = next()
        // Allows 60 s for the whole transfer and the version to read V1.0.6.
        waitUntil(60000) { text(ota, "tvCurrentVersion").endsWith("V1.0.6") }
        assertEquals("1.0.6", chair.string(1, 3))
        // The chair must hold 4096 bytes in firmware slot 1 and report version 1.0.6.
        assertEquals(4096, chair.firmware[1]!!.size)
        waitUntil { serverDevices().single().deviceVersion == "1.0.6" }
    }

    @Test
    fun firmwareUpdateRefusedOnLowBattery() {
        // Battery level 1 is set before power-on, so the update screen sees a low battery from the
        // start.
        val s = chairScreen { set(1, 5, Peripheral.UINT8, 1) }
        val set = settings(s)
        tap(settingRow(set, 7))
        val ota = next()
        waitUntil { ota.view<View>("btStartUpdate").isShown }
        tap(ota, "btStartUpdate")
        // Nothing must have been written to the chair; only the low-battery message shows.
        assertTrue(chair.firmware.isEmpty())
        assertTrue(find(ota, "tvLowBatteryContent")?.isShown == true)
    }

    @Test
    fun otherRoutedScreensOpen() {
        // The bound device is passed to the routed screens as the JSON of its database row.
        val device = Gson().toJson(dao.queryDevice(boundChair().mac))
        for (path in listOf("/module_c300i/X5proiOtaActivity", "/module_x5proi/OtaSettingActivity", "/module_c300i/DiamondViewActivity")) {
            CommonRouterManger.getInstance().navigationActivityParams(path, "KEY_DEVICE" to device)
            // Each routed screen must accept the KEY_DEVICE extra and not close itself at once.
            assertFalse(next().isFinishing)
        }
    }
}

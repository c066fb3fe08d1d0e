/*
 * Robolectric tests of the XD1 Pro desk screens, driven against the Desk peripheral and the shared
 * backend. boundDesk registers a desk on the backend, sets its reported version and, unless told
 * not to, saves the user's height and gender. It then waits for the local database and powers the
 * desk on. openDesk connects the desk from its home card and opens whatever screen the card leads
 * to. dashboard and settings build on openDesk. Input is given as raw touch events through press
 * and touch, and results are checked by waiting on the desk's properties, its height and the
 * backend.
 */
package com.cynolix.smart

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.contrarywind.view.WheelView
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.TestSupport.row
import com.cynolix.smart.TestSupport.card
import com.cynolix.smart.TestSupport.texts
import com.cynolix.smart.TestSupport.home
import com.cynolix.smart.TestSupport.mac
import com.cynolix.smart.TestSupport.backend
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.onScreen
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.xd1pro.Xd1proManangerActivity
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.Desk
import stubs.device.Peripheral

@RunWith(AppTestRunner::class)
class DeskTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through DbHelper on every use; the !! fails the test at once if the DAO is missing.
     */
    private val dao get() = DbHelper.getInstance().bindEquipmentInfoDao!!
    private lateinit var login: LoginResult

    @Before
    fun setUp() {
        login = TestSupport.login()
        Peripheral.allowBluetooth()
    }

    /** A desk this account bound earlier, switched on; with [filled] the user gave height and gender before. */
    private fun boundDesk(filled: Boolean = true, version: String = "1.0.6"): Desk {
        // The desk reports its version in property (1, 3); the firmware test passes 1.0.5 so that
        // an update is offered.
        val desk = Desk(mac("D3")).apply { set(1, 3, Peripheral.STRING, version) }
        backend.addDevice(desk.mac, "C06A02A01", login.user.phone)
        // With stature and gender saved, tapping the card opens the dashboard and not the fill-in
        // screen.
        if (filled) DbHelper.getInstance().mainUser!!.let { u ->
            u.stature = 175
            u.gender = 1
            runBlocking { RetrofitUtils.api.updateUserInfo(u) }
            // the app's own member sync after login (a copy from before the update) may land late
            waitUntil { DbHelper.getInstance().userDao!!.insert(u).let { (1..6).all { Thread.sleep(250); DbHelper.getInstance().mainUser!!.stature == 175 } } }
        }
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        // Home is opened only once the desk is in the local database, so its card is there.
        waitUntil { dao.queryDevice(desk.mac) != null }
        desk.powerOn()
        return desk
    }

    /** Home, connect the desk from its card, then tap the card: the next screen. */
    private fun openDesk(desk: Desk): Activity {
        val home = home()
        idle(1000)
        card(home, "btReconnect").performClick()
        // Connection counts only once the app has written a frame starting with 3, with up to 20 s
        // allowed.
        waitUntil(20000) { desk.connected && desk.received.any { it[0] == 3.toByte() } }
        idle(1000)
        // Taps the row that holds the card's name label.
        row(card(home, "tvAddDeviceName")).performClick()
        return next()
    }

    /**
     * The cast fails unless the desk was bound with filled set, because otherwise the fill-in
     * screen opens instead.
     */
    private fun dashboard(desk: Desk = boundDesk()) = openDesk(desk) as Xd1proManangerActivity

    /**
     * Every event is built at x 1 with down time 0 and sent straight to the view, so its own touch
     * handling runs.
     */
    private fun touch(v: View, action: Int, y: Float = 1f) = v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, y, 0))

    /** A finger on [v] for [ms], as a user taps or holds. */
    private fun press(v: View, ms: Long = 50) {
        touch(onScreen(v), MotionEvent.ACTION_DOWN)
        idle(ms)
        touch(v, MotionEvent.ACTION_UP)
        // Lets the work the touch posted run before the test checks anything.
        idle(300)
    }

    @Test
    fun fillHeightAndGenderBeforeFirstUse() {
        val fill = openDesk(boundDesk(filled = false))
        press(fill.view("btFillInfoNext"))
        // Next without a gender chosen must not open any screen.
        assertEquals(null, TestSupport.nextIntent())
        press(fill.view("rlGenderMale"))
        val wheel = fill.view<WheelView>("wheelViewFillInfo")
        // Dragging the wheel from y 1000 up to 0 scrolls it to a later item.
        touch(wheel, MotionEvent.ACTION_DOWN, 1000f)
        touch(wheel, MotionEvent.ACTION_MOVE, 0f)
        touch(wheel, MotionEvent.ACTION_UP, 0f)
        press(fill.view("btFillInfoNext"))
        assertTrue(next() is Xd1proManangerActivity)
        val user = DbHelper.getInstance().mainUser!!
        assertEquals(1, user.gender)
        // Stature is 90 plus the wheel index, so index 0 is 90 cm; the next line checks the drag
        // moved the wheel.
        assertEquals(90 + wheel.currentItem, user.stature)
        assertTrue(user.stature!! > 90)
    }

    @Test
    fun dashboardRaiseLowerAndPreset() {
        val desk = boundDesk()
        val dm = dashboard(desk)
        // Heights are held in thousandths of a centimetre, so 75000 shows as 75.
        waitUntil { dm.view<TextView>("tvDmHeight").text.startsWith("75") }
        press(dm.view("ivHeightRise"), 1500)
        val raised = desk.height
        // After a hold is released, the desk must have no target height pending.
        assertTrue(raised > 75000 && desk.target == null)
        // For example, a height of 78400 must show as "78".
        waitUntil { dm.view<TextView>("tvDmHeight").text.startsWith("${raised / 1000}") }
        press(dm.view("ivHeightDecline"), 1500)
        assertTrue(desk.height < raised && desk.target == null)
        // a tap on raise goes to the "Standing" height (110 cm), on lower to "Sitting" (72 cm)
        press(dm.view("ivHeightRise"))
        waitUntil { desk.height == 110000 && desk.target == null }
        press(dm.view("ivHeightDecline"))
        waitUntil { desk.height == 72000 && desk.target == null }
        // the "Standing" preset (110 cm)
        press(dm.view<ViewGroup>("llHeightMode").getChildAt(3))
        waitUntil { desk.height == 110000 && desk.target == null }
        waitUntil { dm.view<TextView>("tvDmHeight").text.startsWith("110") }
    }

    @Test
    fun childLockBlocksMoves() {
        val desk = boundDesk()
        val dm = dashboard(desk)
        press(dm.view("checkboxSysNotify"))
        waitUntil { desk.locked }
        press(dm.view("ivHeightRise"), 1500)
        // While locked, a hold must leave the height at 75000 and show the lock prompt.
        assertEquals(75000, desk.height)
        assertTrue(dm.view<View>("tvLockPrompt").isShown)
        // The prompt's unlock button has the id btFillInfoNext; it must clear the lock on both the
        // desk and the switch.
        press(dm.view("btFillInfoNext"))
        waitUntil { !desk.locked && !dm.view<CompoundButton>("checkboxSysNotify").isChecked }
    }

    @Test
    fun deskLightModeColourBrightness() {
        val desk = boundDesk()
        val dm = dashboard(desk)
        press(dm.view<View>("layoutLight"))
        idle(1000)
        val modes = dm.view<RecyclerView>("recyclerViewLightMode")
        // Light mode index 1 must set property (6, 4) to 2.
        modes.getChildAt(1).performClick()
        waitUntil { desk.int(6, 4) == 2 }
        // the chosen mode plays its animation frames
        waitUntil { modes.getChildAt(1).findViewById<ImageView>(dm.resources.getIdentifier("ivLightMode", "id", dm.packageName)).drawable is AnimationDrawable }
        press(dm.view("rbLightColors"))
        idle(1000)
        dm.view<RecyclerView>("recyclerViewColor").getChildAt(1).performClick()
        // A colour tap must also switch property (6, 4) to 4, and (6, 8) must differ from
        // 0x64646400.
        waitUntil { desk.int(6, 4) == 4 && desk.int(6, 8) != 0x64646400 }
        press(dm.view("rbLightBrightless"))
        idle(1000)
        val bright = dm.view<View>("myLightView")
        // Drags from the middle to 70 % of the view's height; only the range 1 to 99 is checked,
        // not an exact value.
        touch(bright, MotionEvent.ACTION_DOWN, bright.height / 2f)
        touch(bright, MotionEvent.ACTION_MOVE, bright.height * 0.7f)
        touch(bright, MotionEvent.ACTION_UP, bright.height * 0.7f)
        waitUntil { desk.int(6, 2) in 1..99 }
    }

    @Test
    fun sitStandReminder() {
        val desk = boundDesk()
        val dm = dashboard(desk)
        press(dm.view<View>("layoutSitAlert"))
        idle(500)
        press(dm.view("checkboxSitTime"))
        // The reminder switch sets (13, 11) to 1, and the interval buttons set (13, 12) in
        // minutes.
        waitUntil { desk.int(13, 11) == 1 }
        press(dm.view("rbSitTime1"))
        waitUntil { desk.int(13, 12) == 90 }
        press(dm.view("tvDiySitTime"))
        // A custom interval is typed into the shared name dialog and must arrive as 45.
        dm.view<EditText>("etNickName").setText("45")
        press(dm.view("tv_confirm"))
        waitUntil { desk.int(13, 12) == 45 }
        // vibration is set; adding voice, then light, keeps each box ticked
        press(dm.view("rbSitMode2"))
        waitUntil { desk.int(13, 16) == 5 }
        press(dm.view("rbSitMode0"))
        waitUntil { desk.int(13, 16) == 6 }
        idle(500)
        // After both additions, all three mode boxes must be ticked.
        assertTrue((0..2).all { dm.view<CompoundButton>("rbSitMode$it").isChecked })
    }

    /**
     * The account's devices as the backend lists them now; a missing array counts as empty.
     */
    private fun server() = runBlocking { RetrofitUtils.api.userEquipmentQuery(UserTokenBean(login.token, login.user.userId)) }.content!!.equipmentArray.orEmpty()

    @Test
    fun firmwareUpdateFromSettings() {
        val desk = boundDesk(version = "1.0.5")
        val s = settings(desk)
        settingRow(s, "Firmware update").performClick()
        val ota = next()
        waitUntil(30000) { desk.firmware.isNotEmpty() }
        // The bytes written to the desk must start with the backend's firmware header for this
        // model and 1.0.6.
        assertTrue(String(desk.firmware).startsWith("FW C06A02A01 desk 1.0.6"))
        waitUntil(20000) { ota.view<TextView>("tvCurrentVersion").text.endsWith("V1.0.6") }
        // After the update, the screen must report both the new version and that it is the latest.
        assertEquals("You have the latest version", ota.view<TextView>("tvLastVersionState").text.toString())
        waitUntil { server().single().deviceVersion == "1.0.6" }
    }

    /** The desk settings screen, from the dashboard's "more". */
    private fun settings(desk: Desk = boundDesk()): Activity {
        val dm = dashboard(desk)
        press(dm.view("ivToMore"))
        // The settings screen is the next activity after the dashboard's "more".
        return next()
    }

    /** The settings row showing [text] (scrolled into view). */
    private fun settingRow(s: Activity, text: String): View {
        val list = s.view<RecyclerView>("recyclerViewMoreSetting")
        for (p in 0 until list.adapter!!.itemCount) {
            // The RecyclerView binds only rows near the screen, so each position is scrolled to
            // before its holder is read.
            list.scrollToPosition(p)
            idle(100)
            // Positions without a bound holder are skipped, not failed.
            val v = list.findViewHolderForAdapterPosition(p)?.itemView ?: continue
            // the rows' click guard counts real time
            if (ArrayList<View>().also { v.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()) return v.also { Thread.sleep(400) }
        }
        // If no row matches, the error lists every text on the screen.
        error("no row $text in ${texts(s)}")
    }

    /** The picker's wheel scrolled to [value]. */
    private fun wheelTo(w: WheelView, value: String) {
        // Sets the item directly, with no scroll; first throws if the wheel has no item with that
        // text.
        w.currentItem = (0 until w.itemsCount).first { w.adapter.getItem(it).toString() == value }
    }

    @Test
    fun settingsMemoryAndCustomHeights() {
        val desk = boundDesk()
        val s = settings(desk)
        settingRow(s, "Standing height").performClick()
        idle(500)
        wheelTo(s.view("commonWheel"), "100")
        press(s.view("btnConfirm"))
        // The chosen standing height must reach the server as "custom":100 in the desk's mode
        // JSON.
        waitUntil { server().single().customDeskModeJson.toString().contains("\"custom\":100") }
        settingRow(s, "Custom").performClick()
        idle(500)
        press(s.view<View>("layoutHeight"))
        idle(500)
        wheelTo(s.view("commonWheel"), "90")
        press(s.view("btnConfirm"))
        // Saves the custom height; the server's mode list must then hold 3 entries.
        press(s.view("btFillInfoNext"))
        waitUntil { server().single().customDeskModeJson!!.asJsonArray.size() == 3 }
        // The desk must get 90 cm as 90000, the same scale as its height.
        waitUntil { desk.int(13, 7) == 90000 }
    }

    @Test
    fun settingsSensitivityAndFaultCodes() {
        val desk = boundDesk()
        val s = settings(desk)
        settingRow(s, "Anti-collision sensitivity").performClick()
        idle(500)
        assertTrue(texts(s).containsAll(listOf("Very low", "Low", "Medium", "High")))
        // The sensitivity page reuses the rbSitTime ids, and index 3 must write 3 to (13, 17).
        press(s.view("rbSitTime3"))
        waitUntil { desk.int(13, 17) == 3 }
        // Back closes the sensitivity page and returns to the settings list.
        s.onBackPressed()
        idle(500)
        settingRow(s, "Fault codes").performClick()
        val issues = next()
        idle(500)
        assertTrue(texts(issues).containsAll(listOf("E01", "E02", "E03", "Motor overload")))
        // a row's solution shows once it is tapped, and folds away at the next tap
        val list = issues.view<RecyclerView>("recyclerView")
        // Lambdas, so the holder's view is looked up again after each press rebinds it.
        val first = { list.findViewHolderForAdapterPosition(0)!!.itemView }
        val solution = { first().findViewById<View>(com.cynolix.xd1pro.R.id.tv_subtitle) }
        assertFalse(solution().isShown)
        press(first())
        assertTrue(solution().isShown)
        Thread.sleep(400) // the rows' click guard counts real time
        press(first())
        assertFalse(solution().isShown)
    }

    @Test
    fun settingsRenameAndDeviceInfo() {
        val desk = boundDesk()
        val s = settings(desk)
        settingRow(s, "Device name").performClick()
        idle(300)
        s.view<EditText>("etNickName").setText("Study desk")
        press(s.view("tv_confirm"))
        waitUntil { server().single().name == "Study desk" }
        settingRow(s, "Device details").performClick()
        val info = next()
        // Device details must show the desk's reported version with a V in front, and its MAC.
        waitUntil { info.view<TextView>("tvDeviceVersion").text.toString() == "V1.0.6" }
        assertEquals(desk.mac, info.view<TextView>("tvDeviceMac").text.toString())
    }

    @Test
    fun settingsUnbind() {
        val desk = boundDesk()
        val s = settings(desk)
        settingRow(s, "Unbind").performClick()
        idle(300)
        // Presses the shown "OK", not any hidden view with that text.
        press(textView(s, "OK"))
        // Unbinding must empty the server list and clear the binding on the desk.
        waitUntil { server().isEmpty() && !desk.bound }
    }

    @Test
    fun settingsFactoryReset() {
        val desk = boundDesk()
        val s = settings(desk)
        settingRow(s, "Factory reset").performClick()
        idle(300)
        press(s.view("btnConfirm"))
        // Factory reset must also leave the server list empty and the desk unbound.
        waitUntil { server().isEmpty() && !desk.bound }
    }

    private fun textView(a: Activity, text: String): View {
        val out = ArrayList<View>()
        a.window.decorView.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
        // Takes the last shown view whose text is exactly this; the cast assumes only text views
        // match.
        return out.last { it.isShown && (it as TextView).text.toString() == text }
    }
}

/*
 * Drives the app's device screens under Robolectric against the test backend and simulated
 * Bluetooth chairs and desks. Each test checks what the screens show, what the server's device
 * list holds and what the local bound-device table holds. Every test starts from the login made in
 * setUp. Helpers build state in layers: boundChair registers a chair on the server and syncs it
 * into the table, connected presses the card's reconnect button, and addDevice, connectScreen or
 * scanCode open the add flow. Most steps finish later, so assertions sit behind waitUntil polls or
 * idle pauses, and started screens are read in order through next, awaitNext and nextIntent.
 */
package com.cynolix.smart

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.TestSupport.awaitNext
import com.cynolix.smart.TestSupport.row
import com.cynolix.smart.TestSupport.card
import com.cynolix.smart.TestSupport.texts
import com.cynolix.smart.TestSupport.textViews
import com.cynolix.smart.TestSupport.home
import com.cynolix.smart.TestSupport.mac
import com.cynolix.smart.TestSupport.backend
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.deviceBind.AddDeviceActivity
import com.cynolix.smart.deviceBind.ConnectDeviceActivity
import com.cynolix.smart.deviceBind.ScanDeviceActivity
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UnBindDeviceInfo
import com.cynolix.smart.entiy.UpdateSetting
import com.cynolix.smart.entiy.UpdateUserEquipmentConfig
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.toHex
import com.cynolix.xd1pro.utils.showEditDeviceNameDialog
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.hmsscankit.RemoteView
import com.ralravan.common.router.CommonRouterManger
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.Chair
import stubs.device.Desk
import stubs.device.Peripheral
import stubs.device.Peripheral.Companion.BOOL

@RunWith(AppTestRunner::class)
class DeviceTest {
    /**
     * A getter runs on every use, so each access returns the current Robolectric application
     * rather than one captured when the test object was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The !! fails fast when the database helper has no bound-device DAO. queryDevice returns null
     * for a MAC with no row, and many waits below poll for exactly that.
     */
    private val dao get() = DbHelper.getInstance().bindEquipmentInfoDao!!
    /**
     * Set in setUp before every test. Its token, user id and phone authorize the direct API calls
     * and name the owner when devices are added to the backend.
     */
    private lateinit var login: LoginResult

    @Before
    fun setUp() {
        login = TestSupport.login()
        Peripheral.allowBluetooth()
    }

    /** A chair this account bound earlier: known to the server with its pair token, then synced as after login. */
    private fun boundChair(): Chair {
        // The chair holds the pair token bytes 1, 2, 3, 4, and the next lines store the same token
        // on the server, so both sides start with one value.
        val chair = Chair(mac()).pairedWith(byteArrayOf(1, 2, 3, 4))
        val id = backend.addDevice(chair.mac, "C05A04A01", login.user.phone)
        // Stores the token as a hex string with any spaces from toHex removed.
        // connectAndBindChairThenItsScreen compares the server's pairToken in this same form.
        runBlocking { RetrofitUtils.api.updateUserEquipmentConfig(UpdateUserEquipmentConfig(login.token, login.user.userId, id, "PAIR_TOKEN", chair.token!!.toHex().replace(" ", ""))) }
        // The sync finishes later, so the wait polls the local table until the chair's row
        // appears. Returning earlier would let home open without the device.
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        waitUntil { dao.queryDevice(chair.mac) != null }
        return chair
    }

    /**
     * Matches the whole text exactly. first throws NoSuchElementException when no TextView
     * matches, which fails the test at the missing view.
     */
    private fun viewWithText(a: Activity, text: String): View = textViews(a).first { it.text.toString() == text }

    /** Add device, then the nearby device's "add" in the found-device sheet: the connect screen. */
    private fun connectScreen(device: Peripheral): Activity {
        val add = addDevice()
        // The found-device sheet fills in from the Bluetooth scan, so the add button is pressed
        // only once the device's name is on screen.
        waitUntil { texts(add).contains(device.name) }
        add.view<View>("btAddDevice").performClick()
        return next()
    }

    /**
     * content!! throws if the response has no content. A null equipmentArray becomes an empty
     * list, so isEmpty checks hold for an account with no devices.
     */
    private fun serverDevices() = runBlocking { RetrofitUtils.api.userEquipmentQuery(UserTokenBean(login.token, login.user.userId)) }.content!!.equipmentArray.orEmpty()

    private fun x5Proi() = Chair(mac(), "CYNOLIX CHAIR X5Proi", "PXXAT22AT36")

    /** Home's device tab with no device: the add card opens the add-device screen. */
    private fun addDevice(): Activity {
        val home = home()
        // Gives home time to fill its device list. getChildAt returns null for an index past the
        // last child, so clicking before the list loads would throw.
        idle(1000)
        home.view<RecyclerView>("recyclerViewDeviceList").getChildAt(0).performClick()
        return next()
    }

    @Test
    fun deviceListFromServerWithGreeting() {
        boundChair()
        val home = home()
        idle(1000)
        // The card shows the name expected for the model code boundChair registered, not the
        // chair's Bluetooth name.
        assertEquals("C300Id", (card(home, "tvAddDeviceName") as TextView).text.toString())
        assertTrue(home.view<TextView>("tvDeviceGreet").text.startsWith("Good"))
        // The chair was never powered on in this test, so the card still offers reconnect.
        assertEquals(View.VISIBLE, card(home, "btReconnect").visibility)
    }

    /** Home with the bound chair connected from its card. */
    private fun connected(chair: Chair): Activity {
        val home = home()
        idle(1000)
        card(home, "btReconnect").performClick()
        // Allows up to 20 s. The chair must report a connection and the card must hide its
        // reconnect button, both at once, before home is returned.
        waitUntil(20000) { chair.connected && card(home, "btReconnect").visibility == View.GONE }
        return home
    }

    @Test
    fun reconnectFromCardShowsConnectionAndCharging() {
        val chair = boundChair().apply { powerOn() }
        // Set before connecting, so the value at (1, 14) is already true when the app connects;
        // the card's charging icon is then expected to show.
        chair.set(1, 14, BOOL, true)
        val home = connected(chair)
        waitUntil { card(home, "ivBatteryCharge").visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, card(home, "ivConnectStates").visibility)
    }

    @Test
    fun unbindFromCardLongPress() {
        val chair = boundChair().apply { powerOn() }
        val home = connected(chair)
        // Waits until the chair has received a packet whose first byte is 3, so the unbind starts
        // only after the app has exchanged data with the connected chair.
        waitUntil { chair.received.any { it[0] == 3.toByte() } }
        // The long press goes to row(...) of the name view. It opens a confirmation, and its OK is
        // tapped next.
        row(card(home, "tvAddDeviceName")).performLongClick()
        idle(300)
        viewWithText(home, "OK").performClick()
        // The chair gets the unbind action before the app unpairs it and drops its row
        waitUntil { chair.received.any { it.contentEquals(Peripheral.bytes(5, 1, 3, 0)) } }
        // All three must hold in the same poll: the server list is empty, the local row is gone
        // and the chair is no longer bound.
        waitUntil { serverDevices().isEmpty() && dao.queryDevice(chair.mac) == null && !chair.bound }
    }

    @Test
    fun rebindPromptAfterTheChairWasReset() {
        val chair = boundChair().apply { powerOn() }
        val home = connected(chair)
        waitUntil { chair.received.any { it[0] == 3.toByte() } }
        // The reset happens on the device side while it is connected. The app is expected to
        // notice it and show the rebind prompt below.
        chair.factoryReset()
        waitUntil { texts(home).contains("Your chair was reset to factory settings on the device, please bind it again") }
        // By the time the prompt shows, the server already holds no device for the account.
        assertTrue(serverDevices().isEmpty())
        viewWithText(home, "OK").performClick()
        // OK on the prompt starts the add-device screen.
        assertEquals(AddDeviceActivity::class.java.name, TestSupport.awaitNext().component!!.className)
    }

    @Test
    fun chooseTheAssembledSeat() {
        val chair = boundChair()
        val home = home()
        idle(1000)
        // A tap on the card's row, not on its reconnect button, opens the seat-choice screen.
        row(card(home, "tvAddDeviceName")).performClick()
        val assemble = next()
        idle(300)
        // OK before a seat is chosen sends nothing
        assemble.view<View>("btConfirmAssemble").performClick()
        idle(300)
        // nextIntent is null here because the first OK started no screen.
        assertEquals(null, TestSupport.nextIntent())
        Thread.sleep(450)
        // Child 1 of the seat list is the seat whose product key the asserts below expect, on both
        // the server and the local row.
        assemble.view<RecyclerView>("recyclerViewAssembleChair").getChildAt(1).performClick()
        assemble.view<View>("btConfirmAssemble").performClick()
        // Confirming a chosen seat starts that seat's manager screen, which is matched here by
        // class name.
        waitUntil { TestSupport.nextIntent()?.component?.className == "com.cynolix.module_x5proi.X5PROIManagerActivity" }
        assertEquals("WFjbpC1jfNi", serverDevices().single().assembleProductKey)
        assertEquals("WFjbpC1jfNi", dao.queryDevice(chair.mac)!!.assembleProductKey)
    }

    @Test
    fun devicesTheServerNoLongerListsAreDropped() {
        val chair = boundChair().apply { powerOn() }
        connected(chair)
        // unbound elsewhere (another phone of the account)
        val id = dao.queryDevice(chair.mac)!!.equipmentId
        // Unbinds on the server directly, using the id from the local row and skipping the app, so
        // only the following sync can tell the app.
        runBlocking { RetrofitUtils.api.unBindEquipment(UnBindDeviceBean(id, true, login.token, login.user.userId)) }
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        // The sync must delete the row and drop the connection. The assert after it checks that
        // the Bluetooth layer keeps no device object for that MAC.
        waitUntil { dao.queryDevice(chair.mac) == null && !chair.connected }
        assertNull(BleDeviceOperation.getInstance().getCynolixDevice(chair.mac))
    }

    @Test
    fun pendingUnbindIsRetried() {
        val chair = boundChair()
        val id = dao.queryDevice(chair.mac)!!.equipmentId
        // Queues an unbind in the local table as if an earlier attempt had not reached the server;
        // the next sync is expected to send it.
        DbHelper.getInstance().unBindDeviceInfoDao!!.insert(UnBindDeviceInfo(id))
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        // Passes only when the queue is empty and the row is gone together; the server check
        // follows.
        waitUntil { DbHelper.getInstance().unBindDeviceInfoDao!!.loadAllUnBindInfo().isEmpty() && dao.queryDevice(chair.mac) == null }
        assertTrue(serverDevices().isEmpty())
    }

    @Test
    fun addDeviceListsCatalogueAndFindsNearbyChair() {
        val chair = x5Proi().apply { powerOn() }
        val add = addDevice()
        idle(500)
        // Catalogue entries show before any scan result, so a plain pause is enough for them; the
        // nearby chair is waited for separately.
        assertTrue(texts(add).containsAll(listOf("Chairs", "X5Proi", "XD1Pro")))
        waitUntil { texts(add).contains(chair.name) }
        add.view<View>("btAddDevice").performClick()
        val connect = TestSupport.awaitNext()
        assertEquals(ConnectDeviceActivity::class.java.name, connect.component!!.className)
        // The connect screen gets a string array of name, MAC and model code, compared in that
        // order.
        assertEquals(listOf(chair.name, chair.mac, "C06A01A01"), (connect.extras!!.get("KEY_DeviceInfo") as Array<*>).toList())
    }

    @Test
    fun chairPairingGuideGoesOnOnlyOnceTicked() {
        val add = addDevice()
        idle(500)
        // row(...) of the catalogue entry's text opens that product's pairing guide.
        row(viewWithText(add, "X5Proi")).performClick()
        val guide = next()
        val go = guide.view<View>("btC300GuideNext")
        // The next button stays disabled until the guide's check text is tapped.
        assertFalse(go.isEnabled)
        guide.view<View>("tvC300GuideCheck").performClick()
        assertTrue(go.isEnabled)
        go.performClick()
        assertEquals(ScanDeviceActivity::class.java.name, awaitNext().component!!.className)
    }

    /** The add-device screen's scan button opens the code scanner; the camera sees [code]. */
    private fun scanCode(code: String): Activity {
        // Granted before the scanner opens, so the scanner can use the camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val add = addDevice()
        add.view<View>("tvShare").performClick()
        val scanner = next()
        // Encodes the text into a 300 by 300 bit matrix, which the loop below paints into a bitmap
        // of the same size.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Each set bit becomes a black pixel and each clear bit a white one. The frame is then
        // handed to the scanner view as if the camera had captured it.
        for (x in 0 until 300) for (y in 0 until 300) frame.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        (scanner.view<ViewGroup>("rim").getChildAt(0) as RemoteView).scanFrame(frame)
        // Returned so tests can read the scanner's own texts after a refused code. A valid code
        // moves on to the connect screen instead.
        return scanner
    }

    @Test
    fun qrCodeFindsTheDeviceByMac() {
        val chair = Chair(mac()).apply { powerOn() }
        // An accepted code is a fixed prefix followed by JSON holding the chair's MAC, and the
        // chair with that MAC is powered on nearby.
        scanCode("JALRALOR:{\"MAC\":\"${chair.mac}\"}")
        var connect = TestSupport.awaitNext()
        // under load the splash's start of home can come late
        if (connect.component!!.className == HomePageActivity::class.java.name) connect = TestSupport.awaitNext()
        assertEquals(ConnectDeviceActivity::class.java.name, connect.component!!.className)
        // Name, MAC and model code arrive just as from the found-device sheet, so both entry paths
        // give the connect screen the same extras.
        assertEquals(listOf(chair.name, chair.mac, "C06A01A01"), (connect.extras!!.get("KEY_DeviceInfo") as Array<*>).toList())
    }

    @Test
    fun qrCodeOfAnotherBrandIsRefused() {
        // The same JSON as an accepted code but with another prefix. It is refused, and no screen
        // starts.
        val scanner = scanCode("OTHERBRAND:{\"MAC\":\"${mac()}\"}")
        idle(200)
        assertTrue(texts(scanner).contains("This device is not supported"))
        assertEquals(null, TestSupport.nextIntent())
    }

    @Test
    fun qrCodeWithoutAMacIsRefused() {
        // The prefix is right, but the JSON carries only an SN and no MAC, so there is nothing to
        // look the device up by.
        val scanner = scanCode("JALRALOR:{\"SN\":\"X1\"}")
        idle(200)
        assertTrue(texts(scanner).contains("This device is not supported"))
    }

    @Test
    fun connectAndBindChairThenItsScreen() {
        val chair = x5Proi().apply { powerOn() }
        val connect = connectScreen(chair)
        // Binding runs through the Bluetooth exchange and the server, so up to 30 s is allowed for
        // the manager screen to start.
        waitUntil(30000) { TestSupport.nextIntent()?.component?.className == "com.cynolix.module_x5proi.X5PROIManagerActivity" }
        assertTrue(chair.bound)
        assertTrue(texts(connect).contains("Congratulations!"))
        val bound = serverDevices().single()
        assertEquals(chair.mac, bound.macAddress)
        // The pair token reaches the server after the bind itself, so it is polled. It must match
        // the chair's token as unbroken hex.
        waitUntil { serverDevices().single().pairToken == chair.token!!.toHex().replace(" ", "") }
        // The local row carries the server's equipment id, which ties the two records together.
        assertEquals(bound.equipmentId, dao.queryDevice(chair.mac)!!.equipmentId)
    }

    @Test
    fun scanListBindsDeskThenAsksHeight() {
        val desk = Desk(mac()).apply { powerOn() }
        val add = addDevice()
        idle(500)
        row(viewWithText(add, "XD1Pro")).performClick()
        val scan = next()
        waitUntil { texts(scan).contains(desk.name) }
        // next() takes the screen that Connect starts. The screen asking for the user's details
        // starts after it and is read with awaitNext.
        viewWithText(scan, "Connect").performClick()
        next()
        val fill = TestSupport.awaitNext()
        assertEquals("com.cynolix.xd1pro.FillUserInfoActivity", fill.component!!.className)
        assertEquals(desk.mac, serverDevices().single().macAddress)
    }

    @Test
    fun bindRefusedWhenAnotherUserOwnsTheChair() {
        val chair = x5Proi().apply { powerOn() }
        // A second account owns the chair on the server, so the bind from this account must be
        // refused and this account's list must stay empty.
        backend.addUser("13900000001", "abc12345")
        backend.addDevice(chair.mac, "C06A01A01", "13900000001")
        val connect = connectScreen(chair)
        // Waits for the refusal message, matched on part of its text.
        waitUntil(30000) { texts(connect).any { it.contains("已被用户") } }
        assertTrue(serverDevices().isEmpty())
    }

    @Test
    fun bindRefusedOutsideTheSalesRegion() {
        // Moves the account to another region through the settings API before the bind is tried.
        runBlocking { RetrofitUtils.api.updateSetting(UpdateSetting("US", "enUs", login.user.userId, login.token)) }
        val chair = Chair(mac()).apply { powerOn() }
        scanCode("JALRALOR:{\"MAC\":\"${chair.mac}\"}")
        // After the code is scanned, the connect screen is the next started activity.
        val connect = next()
        waitUntil(30000) { texts(connect).any { it.contains("销售地区") } }
        assertTrue(serverDevices().isEmpty())
    }

    @Test
    fun alreadyBoundChairBindsAgain() {
        val chair = x5Proi().apply { powerOn() }
        // The server already lists the chair under this same account. The bind still completes,
        // and the local row is created.
        backend.addDevice(chair.mac, "C06A01A01", login.user.phone)
        connectScreen(chair)
        waitUntil(30000) { TestSupport.nextIntent()?.component?.className == "com.cynolix.module_x5proi.X5PROIManagerActivity" }
        waitUntil { dao.queryDevice(chair.mac) != null }
    }

    /** The desk bound and connected from its card; gives home. The desk settings screen (issue 7) opens rename and info as below. */
    private fun connectedDesk(desk: Desk): Activity {
        // Registers the desk for this account and syncs first; the desk is powered on only after
        // its row exists.
        backend.addDevice(desk.mac, "C06A02A01", login.user.phone)
        CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
        waitUntil { dao.queryDevice(desk.mac) != null }
        desk.powerOn()
        val home = home()
        idle(1000)
        card(home, "btReconnect").performClick()
        // The desk counts as connected only once it has both connected and received a packet whose
        // first byte is 3.
        waitUntil(20000) { desk.connected && desk.received.any { it[0] == 3.toByte() } }
        return home
    }

    @Test
    fun renameTheDesk() {
        val desk = Desk(mac())
        val home = connectedDesk(desk)
        // the settings row "device name"
        showEditDeviceNameDialog(home, dao.queryDevice(desk.mac)) {}
        idle(300)
        home.view<EditText>("etNickName").setText("Study desk")
        home.view<View>("tv_confirm").performClick()
        // The new name lands in nameV2 locally and in name on the server.
        waitUntil { dao.queryDevice(desk.mac)?.nameV2 == "Study desk" }
        assertEquals("Study desk", serverDevices().single().name)
        idle(300)
        // After a short pause, home's card shows the new name as well.
        assertEquals("Study desk", (card(home, "tvAddDeviceName") as TextView).text.toString())
    }

    @Test
    fun deviceInfoShowsModelMacAndFirmware() {
        val desk = Desk(mac())
        // The firmware version is set on the desk before connecting. The info screen shows it with
        // a V in front, so 1.0.4 appears as V1.0.4.
        desk.set(1, 3, Peripheral.STRING, "1.0.4")
        connectedDesk(desk)
        // the settings row "device info"
        CommonRouterManger.getInstance().navigationActivityParams("/module_equipment/DeviceInfoActivity", "KEY_DEVICE" to Gson().toJson(dao.queryDevice(desk.mac)))
        val info = next()
        waitUntil { info.view<TextView>("tvDeviceVersion").text.toString() == "V1.0.4" }
        assertEquals(desk.mac, info.view<TextView>("tvDeviceMac").text.toString())
        // The displayed name is the product name for the desk's model code, not the desk's
        // Bluetooth name.
        assertEquals("XD1 Pro Gaming Desk", info.view<TextView>("tvDeviceName").text.toString())
    }
}

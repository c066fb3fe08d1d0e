/*
 * Exercises the help, feedback, rating, shop and warranty screens reached from the me tab, under
 * Robolectric and against the backend. Uploads and downloads go over real HTTP to the backend's
 * signed URLs. home() logs in, stores the +86 region and starts the app, keeping the login in user
 * for the blocking Retrofit helpers; me() also switches to the me tab. Clicks go through View.tap,
 * which spaces them in real time past the app's click guards. Pickers and dialogs are found among
 * the window's decor children, the media picker is answered with file paths, and server state is
 * read back and compared with what the screens show.
 */
package com.cynolix.smart

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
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
import com.cynolix.smart.entiy.AddWarranty
import com.cynolix.smart.entiy.FeedBackBean
import com.cynolix.smart.entiy.FeedBackContent
import com.cynolix.smart.entiy.FeedBackDetailQueryBean
import com.cynolix.smart.entiy.FeedBackQueryBean
import com.cynolix.smart.entiy.GetSignAddress
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.feedback.FeedbackDetailActivity
import com.cynolix.smart.feedback.VideoPlayActivity
import com.cynolix.smart.support.FeedBackActivity
import com.cynolix.smart.support.JalralorJSBridge
import com.cynolix.smart.scan.DefinedActivity
import com.cynolix.smart.warranty.WarrantyDetailActivity
import com.cynolix.smart.warranty.WarrantyDeviceDialog
import com.cynolix.smart.warranty.WarrantyListActivity
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.tencent.mmkv.MMKV
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@RunWith(AppTestRunner::class)
class SupportTest {
    /**
     * A getter, so it always returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by home(); every API helper below uses its token and user id.
     */
    private lateinit var user: LoginResult

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    /** A phone account of the mainland region (+86), logged in (then [before] runs); the app started. */
    private fun home(before: () -> Unit = {}): Activity {
        user = TestSupport.login()
        MMKV.defaultMMKV().encode("KEY_Region", "86")
        before()
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        // next() takes the home screen the splash starts. 1000 ms of idling lets its start-up
        // loads finish.
        return next().also { idle(1000) }
    }

    /**
     * The same start, followed by a tap on the me tab.
     */
    private fun me(before: () -> Unit = {}) = home(before).also { it.tap("llSetting") }

    /**
     * Wall-clock time of the last tap, shared by every tap in a test.
     */
    private var lastTap = 0L

    /** Taps a view as a user does: not sooner than the app's click guards (400 ms, real time) let through. */
    private fun View.tap() {
        // Sleeps only for what is left of 450 ms since the last tap. For example, a tap 100 ms
        // after the previous one waits 350 ms, and a tap 500 ms after it waits 0. The 50 ms above
        // the 400 ms guard is a margin.
        Thread.sleep(maxOf(0, lastTap + 450 - System.currentTimeMillis()))
        lastTap = System.currentTimeMillis()
        performClick()
        idle(300)
    }

    private fun Activity.tap(id: String) = view<View>(id).tap()

    /**
     * Scrolls first, because only rows on screen have holders. The !! throws if the row is still
     * unbound after 100 ms.
     */
    private fun RecyclerView.at(pos: Int): View {
        scrollToPosition(pos)
        idle(100)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Popups are looked for among the direct children of the window's decor view. The last one of
     * type T is the one added most recently.
     */
    private inline fun <reified T : View> Activity.popup(): T =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<T>().last()

    /** Picks [text] in the wheel picker on screen and confirms. */
    private fun Activity.pick(text: String) {
        // The wheel is set by index, so text must match a list entry exactly. When it does not,
        // the assertion message shows the whole list.
        val p = popup<DmDialogPickerPopup>()
        p.wheelView.currentItem = p.list.indexOf(text).also { assertTrue("$text in ${p.list}", it >= 0) }
        // btnConfirm is the picker library's own button id, not the app's.
        p.findViewById<View>(com.lxj.xpopupext.R.id.btnConfirm).tap()
    }

    /** Answers the media picker (the Matisse stand-in) the activity started with these files. */
    private fun Activity.choose(vararg files: File) {
        // Takes the pending for-result start and checks that it is an ACTION_GET_CONTENT picker.
        // It then answers with the file paths under Matisse's result key.
        val req = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.action)
        shadowOf(this).receiveResult(req.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, ArrayList(files.map { it.path })))
        idle(500)
    }

    /**
     * Writes size bytes of a fixed pattern, where each byte is its index times 31 cut to 8 bits,
     * so an upload can be checked by size or byte for byte.
     */
    private fun file(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { (it * 31).toByte() }) }

    /**
     * A plain GET of a signed URL that returns the body, used to check what reached storage.
     */
    private fun get(url: String) = (URL(url).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }

    /**
     * The full thread of one feedback, with its content elements in order.
     */
    private fun thread(id: Int) = runBlocking { RetrofitUtils.api.queryFeedBackDetail(FeedBackDetailQueryBean(user.token, user.user.userId, id)) }.content!!

    /** The user's feedback as the backend lists it, newest first. */
    private fun records() = runBlocking { RetrofitUtils.api.queryFeedBackList(FeedBackQueryBean(1, 20, user.token, user.user.userId)) }.content!!.records!!

    /** A minute of silence the player can read (a WAV stream; Robolectric has no video decoders). */
    private fun clip(): ByteArray = ByteBuffer.allocate(44 + 480000).order(ByteOrder.LITTLE_ENDIAN).apply {
        // A 44-byte RIFF/WAVE header: the RIFF size is 36 plus the data length, then a 16-byte PCM
        // fmt chunk with 1 channel, 8000 samples/s, 8000 bytes/s, block align 1 and 8 bits. 480000
        // data bytes at 8000 bytes/s last 60 s, which the player shows as 01:00.
        put("RIFF".toByteArray()).putInt(36 + 480000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(480000)
    }.array()

    /** A feedback the user sent earlier (text and a video), answered by customer service. */
    private fun answeredFeedback(video: ByteArray): Int {
        // The video goes under feedback-video/ with the user id, through a signed PUT URL. A
        // text-and-video feedback is then sent through the API, and the backend adds a reply; the
        // feedback id is returned.
        val name = "feedback-video/${user.user.userId}_1.mp4"
        val put = runBlocking { RetrofitUtils.api.getUploadSignedAddress(GetSignAddress(name, user.token, user.user.userId)) }.content!!.signedAddress
        (URL(put).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(video) }
            // The upload must succeed before the feedback refers to it by name.
            assertEquals(200, responseCode)
        }
        val bean = FeedBackBean(user.user.userId).apply {
            token = user.token
            osVersion = "15"
            phoneModel = "robolectric"
            feedbackText = "The chair squeaks"
            problemTypeMultiList = listOf(1)
            contentList = arrayListOf(FeedBackContent("TEXT", feedbackText), FeedBackContent("VIDEO", name))
        }
        // The API returns the new id as its content, converted here with toInt().
        val id = runBlocking { RetrofitUtils.api.feedback(bean) }.content!!.toInt()
        backend.replyFeedback(id, "Please tighten the screws")
        return id
    }

    /**
     * Seeded from the clock and kept below 0xFFFFFFFF, so serials differ between runs and fit the
     * 12 hex digits of the format. Each sn() call increments it before use.
     */
    private var serial = System.nanoTime() % 0xFFFFFFFFL

    /** A serial number of an X5 Pro i chair no one has registered. */
    private fun sn() = "C06A01A01%012X".format(++serial)

    /**
     * The user's warranties as the server stores them.
     */
    private fun warranties() = runBlocking { RetrofitUtils.api.queryWarrantyList(UserTokenBean(user.token, user.user.userId)) }.content!!.warrantyList!!

    /** Fills the registration form from the me tab, with the SN the scanner reads, and registers; gives the list screen. */
    private fun register(home: Activity, sn: String, bound: String? = null): Activity {
        // Fills the form in order. The scanner's result fills the SN, and an optional bound device
        // replaces it. Then come channel, date, order number and phone, and finally a receipt
        // photo. The submit button stays disabled until the photo is added.
        home.tap("btWarranty")
        val add = next()
        val form = add.view<RecyclerView>("recyclerViewWarrantyAdd")
        assertFalse(add.view<View>("btAddWarranty").isEnabled)
        form.at(0).findViewById<View>(R.id.ivAddScan).tap()
        // The scan is answered by the test: DefinedActivity is asked for an SN through the SCAN_SN
        // extra and returns it under scanResult.
        val scan = shadowOf(add).nextStartedActivityForResult
        assertEquals(DefinedActivity::class.java.name, scan.intent.component!!.className)
        assertTrue(scan.intent.getBooleanExtra("SCAN_SN", false))
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", sn))
        idle(300)
        assertEquals(sn, form.at(0).findViewById<EditText>(R.id.edWarrantySn).text.toString())
        // With bound given, the device dialog's first row replaces the scanned SN with that
        // device's SN.
        if (bound != null) {
            form.at(0).findViewById<View>(R.id.ivAddCircle).tap()
            add.popup<WarrantyDeviceDialog>().findViewById<RecyclerView>(R.id.recyclerViewWarrantyDevice).at(0).tap()
            assertEquals(bound, form.at(0).findViewById<EditText>(R.id.edWarrantySn).text.toString())
        }
        form.at(1).tap()
        add.pick("JD.com")
        // Row 2 is the purchase date. Confirming the time picker unchanged keeps its default,
        // which later tests expect to be today.
        form.at(2).tap()
        add.popup<TimePickerPopup>().findViewById<View>(com.lxj.xpopupext.R.id.btnConfirm).tap()
        // Rows 4 and 5 take the order number and the phone; row 3 is left as it is.
        form.at(4).findViewById<EditText>(R.id.edWarrantyInput).setText("JD20240518")
        form.at(5).findViewById<EditText>(R.id.edWarrantyInput).setText(user.user.phone)
        assertFalse(add.view<View>("btAddWarranty").isEnabled)
        add.view<RecyclerView>("recyclerViewAddImage").at(0).findViewById<View>(R.id.ivWarrantyPicAdd).tap()
        add.tap("btIconPhone")
        add.choose(file("receipt.jpg", 5000))
        // Only the receipt photo makes the form complete.
        assertTrue(add.view<View>("btAddWarranty").isEnabled)
        add.tap("btAddWarranty")
        waitUntil { add.isFinishing }
        // Submitting finishes the form and opens the warranty list.
        return next().also { assertEquals(WarrantyListActivity::class.java, it.javaClass) }
    }

    @Test
    fun helpShowsFaqPerProductWithItsManual() {
        // The help screen lists three products. A product name may wrap, so line breaks are
        // removed before comparing.
        val help = me().run { tap("btHelp"); next() }
        idle(500)
        val products = help.view<RecyclerView>("recyclerViewHelper")
        assertEquals(3, products.adapter!!.itemCount)
        assertEquals("X5 Pro i Smart Gaming Chair", products.at(0).findViewById<TextView>(R.id.btHelpDeviceName).text.toString().replace("\n", ""))
        products.at(0).tap()
        val faq = next()
        assertEquals("X5 Pro i Smart Gaming Chair", faq.view<TextView>("btTitle").text.toString())
        val web = shadowOf(faq.view<WebView>("webViewHelp"))
        assertEquals(backend.baseUrl() + "page/faq-x5proi", web.lastLoadedUrl)
        // the page has loaded: the app hands it the FAQ texts of the pack
        web.webChromeClient.onProgressChanged(faq.view("webViewHelp"), 100)
        assertTrue(web.lastEvaluatedJavascript.startsWith("setFaqData("))
        // the page's manual link calls the bridge
        (web.getJavascriptInterface("JalralorJSBridge") as JalralorJSBridge).onInstructionsClicked()
        val manual = awaitNext()
        assertEquals(WebViewActivity::class.java.name, manual.component!!.className)
        // The manual opens in WebViewActivity, with its URL first in the Key_Url array.
        assertEquals(backend.baseUrl() + "page/manual-x5pro", manual.getStringArrayExtra("Key_Url")!![0])
    }

    @Test
    fun callCustomerServiceOpensTheDialer() {
        // Registers an activity that handles ACTION_DIAL for tel: URIs, so the dial intent the app
        // builds can resolve.
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.Dial")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val help = me().run { tap("btHelp"); next() }
        help.tap("btHelpToPhone")
        val call = next()
        assertEquals("400-000-0000", call.view<TextView>("tvCallNumber").text.toString())
        assertEquals("Contact us", call.view<TextView>("btTitle").text.toString())
        call.tap("rlCallPhone")
        assertEquals("400-000-0000", call.view<TextView>("tvCallPhoneNumber").text.toString())
        // The number shown on the call screen is the one placed in the tel: URI.
        call.tap("btCallPhone")
        val dial = awaitNext()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.dataString)
    }

    @Test
    fun submitFeedbackWithPhotosAndVideo() {
        val help = me().run { tap("btHelp"); next() }
        help.tap("btHelpToFeedBack")
        val form = next() as FeedBackActivity
        idle(500)
        val submit = form.view<View>("tvFeedBackSumbit")
        // Row 0 of the problem types is picked; the server later stores it as type 1.
        form.view<RecyclerView>("recyclerViewFeedBack").at(0).tap()
        form.tap("btFeedBackDeviceType")
        form.pick("X5 Pro i Smart Gaming Chair")
        assertEquals("X5 Pro i Smart Gaming Chair", form.view<TextView>("tvSelectedName").text.toString())
        // no text yet: submitting is refused
        assertFalse(submit.isEnabled)
        form.view<EditText>("editFeedBackContent").setText("The backrest squeaks")
        assertTrue(submit.isEnabled)
        // two photos from the gallery
        val media = form.view<RecyclerView>("recyclerViewMediaEdit")
        // The first media slot opens the source choice; btIconPhone picks from the gallery, and
        // choose() answers with two files.
        media.at(0).tap()
        form.tap("btIconPhone")
        val photos = arrayOf(file("a.jpg", 2000), file("b.jpg", 3000))
        form.choose(*photos)
        assertEquals("Pictures (2) and video (0)", form.view<TextView>("tvMediaCount").text.toString())
        // a 6 MB video goes through the compressor
        media.at(media.adapter!!.itemCount - 1).tap()
        // 6 shl 20 is 6 × 1,048,576 = 6,291,456 bytes.
        val video = file("v.mp4", 6 shl 20)
        form.choose(video)
        assertEquals("Pictures (2) and video (1)", form.view<TextView>("tvMediaCount").text.toString())
        assertEquals(user.user.phone, form.view<EditText>("editTextUserPhone").text.toString())
        submit.tap()
        waitUntil { form.isFinishing }
        // After submitting, the user's feedback list opens.
        assertEquals("com.cynolix.smart.feedback.FeedBackListActivity", awaitNext().component!!.className)
        val list = records()
        assertEquals(1, list.size)
        val sent = thread(list[0].feedbackId!!)
        assertEquals(listOf(1), sent.problemTypeMultiList)
        val content = sent.feedbackContent!!
        // The server keeps the text first, then the two photos, then the video.
        assertEquals(listOf("TEXT", "PICTURE", "PICTURE", "VIDEO"), content.map { it.elementType })
        assertEquals("The backrest squeaks", content[0].content)
        // Photo sizes are compared as a set, so the order of the two photos does not matter. The
        // video must come back byte for byte.
        assertEquals(setOf(2000, 3000), setOf(get(content[1].content!!).size, get(content[2].content!!).size))
        assertArrayEquals(video.readBytes(), get(content[3].content!!))
    }

    @Test
    fun feedbackListShowsAndClearsTheUnreadBadge() {
        val home = me()
        // Made after the app has started, so the help screen's own query finds the reply.
        answeredFeedback(ByteArray(10))
        val help = home.run { tap("btHelp"); next() }
        idle(500)
        // The help screen marks the answered feedback as having a new reply.
        assertEquals(View.VISIBLE, help.view<View>("ivFeedBackNewReply").visibility)
        help.tap("btHelpToFeedBack")
        val list = next()
        idle(500)
        val row = list.view<RecyclerView>("recyclerViewMoreSetting").at(0)
        assertEquals("The chair squeaks", row.findViewById<TextView>(R.id.tvFeedbackContent).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ivFeedBackNewReply).visibility)
        row.tap()
        assertEquals(FeedbackDetailActivity::class.java.name, shadowOf(list).nextStartedActivityForResult.intent.component!!.className)
        // Opening the thread marks it read on the server. The help screen, opened again, then
        // hides the mark.
        waitUntil { records()[0].isRead == true }
        val again = home.run { tap("btHelp"); next() }
        idle(500)
        assertEquals(View.GONE, again.view<View>("ivFeedBackNewReply").visibility)
    }

    @Test
    fun feedbackThreadReadReplyCloseAndPlayVideo() {
        val home = me()
        // The clip is used so the player can read a length from it.
        val id = answeredFeedback(clip())
        home.run { tap("btHelp"); next() }.run { tap("btHelpToFeedBack") }
        val list = next()
        idle(500)
        list.view<RecyclerView>("recyclerViewMoreSetting").at(0).tap()
        // Built from the intent the list started for result, so the test holds the detail activity
        // and can tap in it.
        val detail = Robolectric.buildActivity(FeedbackDetailActivity::class.java,
            shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        idle(1000)
        val thread = detail.view<RecyclerView>("recyclerViewFeedDetail")
        // Three items: the text and the video sent, then the service's reply.
        assertEquals(3, thread.adapter!!.itemCount)
        assertEquals("Please tighten the screws", thread.at(2).findViewById<TextView>(R.id.tvFeedbackCustomContent).text.toString())
        // the video plays full screen
        thread.at(1).tap()
        val play = next()
        assertEquals(VideoPlayActivity::class.java, play.javaClass)
        assertTrue(play.intent.getStringExtra("FEED_VIDEO_URL")!!.contains("feedback-video/"))
        // tvMusicMax shows the clip's 60 s length once the player has read it.
        waitUntil { play.view<TextView>("tvMusicMax").text.toString() == "01:00" }
        waitUntil { play.view<View>("ivVideoPlay").isSelected }
        play.tap("ivVideoOff")
        assertTrue(play.isFinishing)
        // reply
        detail.tap("btnDetailFeed")
        val reply = detail.view<EditText>("editFeedBackContent")
        reply.setText("Done, thanks")
        detail.tap("tvFeedBackSumbit")
        waitUntil { thread(id).feedbackContent!!.size == 4 }
        idle(1000)
        assertEquals(4, thread.adapter!!.itemCount)
        assertEquals(View.VISIBLE, detail.view<View>("llFeedBackOp").visibility)
        // close
        detail.tap("btnDetailClose")
        waitUntil { detail.isFinishing }
        assertEquals("CLOSED", records()[0].feedbackStatus)
    }

    @Test
    fun rateTheApp() {
        val home = me()
        // btScore shows the rating prompt. btDisFinish leads to the app's store page, and
        // btAppUpdateCancel leads to the feedback form.
        home.tap("btScore")
        // good: the store page of the app
        home.tap("btDisFinish")
        val store = awaitNext()
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        // bad: the feedback form
        home.tap("btScore")
        home.tap("btAppUpdateCancel")
        assertEquals(FeedBackActivity::class.java.name, awaitNext().component!!.className)
    }

    @Test
    fun buyInTheShopAppOrOnTheWeb() {
        val home = me()
        home.tap("btToBuy")
        assertEquals("JD.com store", home.view<TextView>("btTobuyJd").text.toString())
        // no JD app: the shop opens as a web page
        home.tap("btIconCamera")
        val web = awaitNext()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://mall.jd.com/index-1000399808.html", web.getStringArrayExtra("Key_Url")!![0])
        // with the JD app installed, its shop page opens there
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.jingdong.app.mall"
            applicationInfo = ApplicationInfo().apply { packageName = "com.jingdong.app.mall" }
        })
        home.tap("btToBuy")
        home.tap("btIconCamera")
        // With that package installed, the intent carries the shop app's own URI scheme instead of
        // a web URL.
        assertEquals("openApp.jdMobile", awaitNext().data!!.scheme)
    }

    @Test
    fun registerAWarrantyWithSnFromABoundDevice() {
        // The same hex digits give the bound device's SN suffix and, split into colon-separated
        // pairs, the address passed to addDevice.
        val hex = "%012X".format(++serial)
        val bound = "C06A01A01$hex"
        val home = me {
            backend.addDevice(hex.chunked(2).joinToString(":"), "C06A01A01", user.user.phone)
            // the device download that ends a login
            CommonApp.getIntance().refreshBindEquipmentInfo(app, null)
            // Waits until the bound device is stored in Room, so the form's device dialog has a
            // row to offer.
            waitUntil { DbHelper.getInstance().bindEquipmentInfoDao!!.loadAllBindDevices().isNotEmpty() }
        }
        // A fresh SN is scanned, but the bound device's SN replaces it, so the server stores the
        // bound one.
        register(home, sn(), bound)
        val w = warranties().single()
        assertEquals(bound, w.sn)
        // The channel name picked in the form is stored as this short code.
        assertEquals("JD", w.purchaseChannel)
        assertEquals("JD20240518", w.orderNumber)
        assertEquals(user.user.phone, w.contactInformation)
        assertEquals(LocalDate.now().toString(), w.purchaseDate)
        val proof = w.purchaseProof!!
        // The receipt is stored under warranty/ with the user id. It is fetched back through a
        // signed download URL and compared by its 5000 bytes.
        assertTrue(proof.startsWith("warranty/${user.user.userId}_"))
        val url = runBlocking { RetrofitUtils.api.getDownloadSignedAddress(GetSignAddress(proof, user.token, user.user.userId)) }.content!!.signedAddress
        assertEquals(5000, get(url).size)
    }

    @Test
    fun warrantyListShowsEachPartsStatus() {
        val home = me()
        // a chair bought three years ago: its electronic parts are out of warranty
        runBlocking {
            RetrofitUtils.api.addWarranty(AddWarranty(user.user.phone!!, null, null, "TMALL", arrayListOf(), sn(), user.token, user.user.userId)
                .apply { purchaseDate = LocalDate.now().minusYears(3).toString() })
        }
        val list = register(home, sn())
        val rows = list.view<RecyclerView>("recyclerViewWarranty")
        waitUntil { rows.adapter!!.itemCount == 2 }
        val status = (0..1).map { rows.at(it) }.map {
            it.findViewById<TextView>(R.id.tvWarrantyDeviceName).text.toString() + ": " +
                it.findViewById<TextView>(R.id.tvElectronicStatus).text + ", " + it.findViewById<TextView>(R.id.tvMechanicalStatus).text
        }
        // Compared as a set, since the list order is not assumed. The older chair is out of
        // warranty only for its electronic parts.
        assertEquals(setOf("X5 Pro i Smart Gaming Chair: In warranty, In warranty", "X5 Pro i Smart Gaming Chair: Out of warranty, In warranty"), status.toSet())
        // the list is kept on the phone: the me tab now opens it
        home.tap("btWarranty")
        val again = next()
        assertEquals(WarrantyListActivity::class.java, again.javaClass)
        assertEquals(2, again.view<RecyclerView>("recyclerViewWarranty").adapter!!.itemCount)
    }

    @Test
    fun warrantyDetailShowsDaysLeft() {
        val sn = sn()
        val list = register(me(), sn)
        val rows = list.view<RecyclerView>("recyclerViewWarranty")
        rows.at(0).tap()
        val detail = next()
        val items = detail.view<RecyclerView>("recyclerViewDetail")
        waitUntil { items.adapter!!.itemCount == 5 }
        // Days from today to the same date two years later: 730, or 731 when a 29 February falls
        // in between.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusYears(2))
        assertEquals("In warranty", detail.view<TextView>("tvExpireTitle").text.toString())
        assertEquals("Electronic parts:$days days left", detail.view<TextView>("tvElectronicExpire").text.toString())
        val shown = (0..4).map { items.at(it) }.map {
            it.findViewById<TextView>(R.id.tvDetailTitle).text.toString() + "=" + it.findViewById<TextView>(R.id.tvDetailValue).text
        }
        // The detail shows the channel by its display name, not by the stored code.
        assertEquals(listOf("Serial number=$sn", "Purchase channel=JD.com", "Purchase date=${LocalDate.now()}",
            "Order number=JD20240518", "Phone number=${user.user.phone}"), shown)
        // the detail is kept on the phone, rows and all: opened again, it shows before the server answers
        rows.at(0).tap()
        // create() only, with no resume. The 5 rows come from the phone's stored copy before any
        // server answer.
        val cached = Robolectric.buildActivity(WarrantyDetailActivity::class.java, awaitNext()).create().get()
        assertEquals(5, cached.view<RecyclerView>("recyclerViewDetail").adapter!!.itemCount)
        // "Report a problem" opens the feedback form
        val link = detail.view<TextView>("tvToFeedBack").text as Spanned
        // The single clickable span in tvToFeedBack opens the feedback form.
        link.getSpans(0, link.length, ClickableSpan::class.java).single().onClick(detail.view("tvToFeedBack"))
        assertEquals(FeedBackActivity::class.java.name, awaitNext().component!!.className)
    }
}

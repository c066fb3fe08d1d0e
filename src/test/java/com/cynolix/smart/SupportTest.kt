package com.cynolix.smart

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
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
import com.cynolix.smart.TestSupport.nextIntent
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.entiy.FeedBackBean
import com.cynolix.smart.entiy.FeedBackContent
import com.cynolix.smart.entiy.FeedBackDetailQueryBean
import com.cynolix.smart.entiy.FeedBackQueryBean
import com.cynolix.smart.entiy.GetSignAddress
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.feedback.FeedbackDetailActivity
import com.cynolix.smart.feedback.VideoPlayActivity
import com.cynolix.smart.support.FeedBackActivity
import com.cynolix.smart.support.JalralorJSBridge
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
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

@RunWith(AppTestRunner::class)
class SupportTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var user: LoginResult

    @Before
    fun grant() = org.robolectric.shadows.ShadowLog.setupLogging().also { org.robolectric.shadows.ShadowLog.stream = System.out }.let { shadowOf(app) }.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    /** A phone account of the mainland region (+86), logged in; the app started. */
    private fun home(): Activity {
        user = TestSupport.login()
        MMKV.defaultMMKV().encode("KEY_Region", "86")
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        return next().also { idle(1000) }
    }

    private fun me() = home().also { it.tap("llSetting") }

    private val tapped = HashMap<View, Long>()

    /** Taps a view (at least 400 ms after its last tap, as the app's click guards need). */
    private fun Activity.tap(id: String) {
        val v = view<View>(id)
        tapped[v]?.let { Thread.sleep(maxOf(0, it + 450 - System.currentTimeMillis())) }
        tapped[v] = System.currentTimeMillis()
        v.performClick()
        idle(500)
    }

    private fun RecyclerView.at(pos: Int): View {
        idle(100)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private inline fun <reified T : View> Activity.popup(): T =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<T>().last()

    /** Picks [text] in the wheel picker on screen and confirms. */
    private fun Activity.pick(text: String) {
        val p = popup<DmDialogPickerPopup>()
        p.wheelView.currentItem = p.list.indexOf(text).also { assertTrue("$text in ${p.list}", it >= 0) }
        p.findViewById<View>(com.lxj.xpopupext.R.id.btnConfirm).performClick()
        idle(500)
    }

    /** Answers the media picker (the Matisse stand-in) the activity started with these files. */
    private fun Activity.choose(vararg files: File) {
        val req = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.action)
        shadowOf(this).receiveResult(req.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, ArrayList(files.map { it.path })))
        idle(500)
    }

    private fun file(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { (it * 31).toByte() }) }

    private fun get(url: String) = (URL(url).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }

    private fun thread(id: Int) = runBlocking { RetrofitUtils.api.queryFeedBackDetail(FeedBackDetailQueryBean(user.token, user.user.userId, id)) }.content!!

    /** The user's feedback as the backend lists it, newest first. */
    private fun records() = runBlocking { RetrofitUtils.api.queryFeedBackList(FeedBackQueryBean(1, 20, user.token, user.user.userId)) }.content!!.records!!

    /** A feedback the user sent earlier (text and a video), answered by customer service. */
    private fun answeredFeedback(video: ByteArray): Int {
        val name = "feedback-video/${user.user.userId}_1.mp4"
        val put = runBlocking { RetrofitUtils.api.getUploadSignedAddress(GetSignAddress(name, user.token, user.user.userId)) }.content!!.signedAddress
        (URL(put).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(video) }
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
        val id = runBlocking { RetrofitUtils.api.feedback(bean) }.content!!.toInt()
        backend.replyFeedback(id, "Please tighten the screws")
        return id
    }

    @Test
    fun helpShowsFaqPerProductWithItsManual() {
        val help = me().run { tap("btHelp"); next() }
        idle(500)
        val products = help.view<RecyclerView>("recyclerViewHelper")
        assertEquals(3, products.adapter!!.itemCount)
        assertEquals("X5 Pro i Smart Gaming Chair", products.at(0).findViewById<TextView>(R.id.btHelpDeviceName).text.toString().replace("\n", ""))
        products.at(0).performClick()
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
        assertEquals(backend.baseUrl() + "page/manual-x5pro", manual.getStringArrayExtra("Key_Url")!![0])
    }

    @Test
    fun callCustomerServiceOpensTheDialer() {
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
        form.view<RecyclerView>("recyclerViewFeedBack").at(0).performClick()
        form.tap("btFeedBackDeviceType")
        form.pick("X5 Pro i Smart Gaming Chair")
        assertEquals("X5 Pro i Smart Gaming Chair", form.view<TextView>("tvSelectedName").text.toString())
        // no text yet: submitting is refused
        assertFalse(submit.isEnabled)
        form.view<EditText>("editFeedBackContent").setText("The backrest squeaks")
        assertTrue(submit.isEnabled)
        // two photos from the gallery
        val media = form.view<RecyclerView>("recyclerViewMediaEdit")
        media.at(0).performClick()
        idle(300)
        form.tap("btIconPhone")
        val photos = arrayOf(file("a.jpg", 2000), file("b.jpg", 3000))
        form.choose(*photos)
        assertEquals("Pictures (2) and video (0)", form.view<TextView>("tvMediaCount").text.toString())
        // a 6 MB video goes through the compressor
        media.at(media.adapter!!.itemCount - 1).performClick()
        val video = file("v.mp4", 6 shl 20)
        form.choose(video)
        assertEquals("Pictures (2) and video (1)", form.view<TextView>("tvMediaCount").text.toString())
        assertEquals(user.user.phone, form.view<EditText>("editTextUserPhone").text.toString())
        submit.performClick()
        waitUntil { form.isFinishing }
        assertEquals("com.cynolix.smart.feedback.FeedBackListActivity", awaitNext().component!!.className)
        val list = records()
        assertEquals(1, list.size)
        val sent = thread(list[0].feedbackId!!)
        assertEquals(listOf(1), sent.problemTypeMultiList)
        val content = sent.feedbackContent!!
        assertEquals(listOf("TEXT", "PICTURE", "PICTURE", "VIDEO"), content.map { it.elementType })
        assertEquals("The backrest squeaks", content[0].content)
        assertEquals(setOf(2000, 3000), setOf(get(content[1].content!!).size, get(content[2].content!!).size))
        assertArrayEquals(video.readBytes(), get(content[3].content!!))
    }

    @Test
    fun feedbackListShowsAndClearsTheUnreadBadge() {
        val home = me()
        answeredFeedback(ByteArray(10))
        val help = home.run { tap("btHelp"); next() }
        idle(500)
        assertEquals(View.VISIBLE, help.view<View>("ivFeedBackNewReply").visibility)
        help.tap("btHelpToFeedBack")
        val list = next()
        idle(500)
        val row = list.view<RecyclerView>("recyclerViewMoreSetting").at(0)
        assertEquals("The chair squeaks", row.findViewById<TextView>(R.id.tvFeedbackContent).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ivFeedBackNewReply).visibility)
        row.performClick()
        idle(500)
        assertEquals(FeedbackDetailActivity::class.java.name, shadowOf(list).nextStartedActivityForResult.intent.component!!.className)
        waitUntil { records()[0].isRead == true }
        val again = home.run { tap("btHelp"); next() }
        idle(500)
        assertEquals(View.GONE, again.view<View>("ivFeedBackNewReply").visibility)
    }

    @Test
    fun feedbackThreadReadReplyCloseAndPlayVideo() {
        val home = me()
        val video = ByteArray(2048) { it.toByte() }
        val id = answeredFeedback(video)
        home.run { tap("btHelp"); next() }.run { tap("btHelpToFeedBack") }
        val list = next()
        idle(500)
        list.view<RecyclerView>("recyclerViewMoreSetting").at(0).performClick()
        idle(300)
        val detail = Robolectric.buildActivity(FeedbackDetailActivity::class.java,
            shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        idle(1000)
        val thread = detail.view<RecyclerView>("recyclerViewFeedDetail")
        assertEquals(3, thread.adapter!!.itemCount)
        assertEquals("Please tighten the screws", thread.at(2).findViewById<TextView>(R.id.tvFeedbackCustomContent).text.toString())
        // the video plays full screen
        thread.at(1).performClick()
        val play = next()
        assertEquals(VideoPlayActivity::class.java, play.javaClass)
        assertTrue(play.intent.getStringExtra("FEED_VIDEO_URL")!!.contains("feedback-video/"))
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
        waitUntil { records()[0].feedbackStatus == "CLOSED" }
    }

    @Test
    fun rateTheApp() {
        val home = me()
        home.tap("btScore")
        home.tap("btDisFinish")
        val store = awaitNext()
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        home.tap("btScore")
        home.tap("btAppUpdateCancel")
        assertEquals(FeedBackActivity::class.java.name, awaitNext().component!!.className)
    }

    @Test
    fun buyInTheShopAppOrOnTheWeb() {
        val home = me()
        home.tap("btToBuy")
        assertEquals("JD.com store", home.view<TextView>("btTobuyJd").text.toString())
        home.tap("btIconCamera")
        val web = awaitNext()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://mall.jd.com/index-1000399808.html", web.getStringArrayExtra("Key_Url")!![0])
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.jingdong.app.mall"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.jingdong.app.mall" }
        })
        home.tap("btToBuy")
        home.tap("btIconCamera")
        assertEquals("openApp.jdMobile", awaitNext().data!!.scheme)
    }
}

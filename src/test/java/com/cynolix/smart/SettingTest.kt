/*
 * Drives the app's me tab and the screens reached from it under Robolectric, against the backend
 * that TestSupport exposes. Each test checks what a screen shows, what it starts, and what it
 * writes to MMKV, the Room database or the server. Every test begins with me() or settings(),
 * which log in, start the splash screen, take the home activity it opens and switch to the me tab.
 * The other helpers use the login and home fields that me() sets, so me() must run first. Messages
 * are seeded on the server before the app starts, and results are read back through
 * RetrofitUtils.api or the backend's stored user fields.
 */
package com.cynolix.smart

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.setting.R
import com.cynolix.smart.TestSupport.awaitNext
import com.cynolix.smart.TestSupport.backend
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.nextIntent
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.darkMode.DarkModeActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.smart.notifyInfo.PushSettingActivity
import com.cynolix.smart.settingPage.PrivacyActivity
import com.cynolix.smart.setttingActivity.SettingActivity
import com.cynolix.smart.support.HelpActivity
import com.cynolix.smart.userInfo.UserInfoActivity
import com.cynolix.smart.warranty.WarrantyAddActivity
import com.example.common.permission.PermissionTipsDialog
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AppTestRunner::class)
class SettingTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by me(). messages() and the seeding lambdas use its token and user id; used before me()
     * runs, it throws UninitializedPropertyAccessException.
     */
    private lateinit var login: LoginResult
    /**
     * The home activity the splash screen started, kept by me() so tests can go back to its tabs
     * after other screens have opened.
     */
    private lateinit var home: Activity

    /** Logged in, the app's start opens home; the "me" tab is shown. */
    private fun me(before: () -> Unit = {}): Activity {
        // Login comes before the splash starts, so the splash finds a saved session and goes
        // straight to home. before() runs after the region is stored and after login, so it can
        // use login.user.userId to put messages on the server before the app first asks for them.
        login = TestSupport.login()
        // a phone account of the +86 region
        MMKV.defaultMMKV().encode("KEY_Region", "86")
        before()
        // Makes the shadowed ActivityManager report one running task whose top activity is
        // HomePageActivity, for any code that asks which screen is in front.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, HomePageActivity::class.java)
        }))
        // setup() takes the splash through create, start and resume. With the saved login it
        // starts home, and next() takes that activity.
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        home = next()
        // Gives home's start-up work 500 ms to settle before the me tab is clicked.
        idle(500)
        // Views are looked up by their resource id name; llSetting is the tab button that shows
        // the me page.
        home.view<View>("llSetting").performClick()
        idle(500)
        return home
    }

    /**
     * Opens the settings list from the me tab and returns the screen it starts. Tests then open a
     * row by its position in recyclerViewSetting, 0 to 6, in the order settingsListShowsItsRows
     * checks.
     */
    private fun settings(): Activity {
        me().view<View>("btToSetting").performClick()
        return next()
    }

    /** Clicks the row [index] of the list [id]. */
    private fun Activity.row(id: String, index: Int) {
        // A row that is off screen has no view holder. So the list is scrolled first, and the test
        // waits until the holder is bound; without the wait, findViewHolderForAdapterPosition
        // could still return null and the !! would throw.
        val list = view<RecyclerView>(id)
        list.scrollToPosition(index)
        waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle(100)
    }

    /**
     * Reads a TextView's text as a plain String, dropping any spans, so it can be compared with
     * string literals.
     */
    private fun Activity.text(id: String) = view<TextView>(id).text.toString()

    /**
     * Asks the backend directly for this user's push messages, blocking the test thread, to check
     * server-side flags such as isRead and isUserDeleted. The !! operators throw if the answer has
     * no content or no message array.
     */
    private fun messages() = runBlocking { RetrofitUtils.api.queryPushList(UserTokenBean(login.token, login.user.userId)) }.content!!.msgArray!!

    /**
     * Selecting the tab makes its page fragment exist. The fragment is then looked up by the tag
     * "f" plus the page index; in these tests page 0 lists device messages (type 1) and page 1
     * lists notices (type 0).
     */
    private fun fragmentList(centre: Activity, page: Int): RecyclerView {
        centre.view<TabLayout>("tabLayoutPushInfo").getTabAt(page)!!.select()
        idle(300)
        val f = (centre as FragmentActivity).supportFragmentManager.findFragmentByTag("f$page")!!
        return f.requireView().findViewById(R.id.recyclerViewPushInfo)
    }

    /**
     * Clicks a child of the row, found by its id name: rlPushInfo opens the message, btPushDelete
     * asks to delete it. The child's id is resolved at run time through getIdentifier.
     */
    private fun RecyclerView.click(index: Int, child: String) {
        waitUntil { findViewHolderForAdapterPosition(index) != null }
        findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(resources.getIdentifier(child, "id", context.packageName)).performClick()
        idle(300)
    }

    /**
     * Titles of all rows, in adapter order. Each row must already have a bound holder, which holds
     * for the short lists here; otherwise the !! throws.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map {
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvPushTitle).text.toString()
    }

    /**
     * Seeds three messages before the app starts: one of type 1 with no link, one type 0 notice
     * linking to a backend page, and one notice with a store URI. It then opens the message centre
     * from the bell.
     */
    private fun messageCentre(): Activity {
        me {
            backend.pushMessage(login.user.userId, 1, "Desk moved", "The desk reached its standing height", null)
            backend.pushMessage(login.user.userId, 0, "New manual", "Read the new manual", backend.baseUrl() + "page/manual")
            backend.pushMessage(login.user.userId, 0, "Rate us", "Tell us what you think", "market://details?id=x")
        }
        home.view<View>("btToPushInfo").performClick()
        val centre = next()
        // The centre stores fetched messages in the Room push table. Waiting until all 3 are there
        // means both tab lists are built from the full set.
        waitUntil { DbHelper.instance.pushInfoDao!!.loadAllPushInfo().size == 3 }
        idle(300)
        return centre
    }

    @Test
    fun messageCentreListsDeviceAndNoticeMessagesAndMeTabShowsUnread() {
        // One device message (type 1) and one notice (type 0), so each tab of the centre should
        // list exactly one title.
        me {
            backend.pushMessage(login.user.userId, 1, "Desk moved", "The desk reached its standing height", null)
            backend.pushMessage(login.user.userId, 0, "Welcome", "Thanks for joining", null)
        }
        val bell = home.view<ImageView>("btToPushInfo")
        // the tab's first local and online answers race (the later one sets the icon); showing the
        // tab again asks the backend again, as a user's return to it does
        idle(500)
        // A real-time pause so the tab clicks below are not swallowed by the app's click guards,
        // which SupportTest gives as 400 ms.
        Thread.sleep(450)
        home.view<View>("llDevice").performClick()
        home.view<View>("llSetting").performClick()
        // createdFromResId names the drawable resource the bell's image came from. The bell
        // switches to the unread icon once the refreshed answer reports unread messages.
        waitUntil { shadowOf(bell.drawable).createdFromResId == R.drawable.my_notice_news_notread }
        // the device tab's message icon opens the same centre by its route
        Thread.sleep(450)
        home.view<View>("llDevice").performClick()
        home.view<View>("ivDeviceScan").performClick()
        val centre = next()
        assertEquals("Messages", centre.text("tvHistoryTitle"))
        waitUntil { DbHelper.instance.pushInfoDao!!.loadAllPushInfo().size == 2 }
        idle(300)
        // Page 0 lists the type 1 message and page 1 lists the type 0 one, one title each.
        assertEquals(listOf("Desk moved"), fragmentList(centre, 0).titles())
        assertEquals(listOf("Welcome"), fragmentList(centre, 1).titles())
        centre.view<View>("ivPushSetting").performClick()
        // awaitNext gives the Intent the centre started; its component names the push settings
        // screen.
        assertEquals(PushSettingActivity::class.java.name, awaitNext().component!!.className)
    }

    @Test
    fun openingMessagesShowsDetailWebPageOrOutsideApp() {
        val centre = messageCentre()
        // Opening the device message starts the detail screen, which shows its title and content.
        fragmentList(centre, 0).click(0, "rlPushInfo")
        val detail = next()
        assertEquals("Desk moved", detail.text("tvPushDetailTitle"))
        assertEquals("The desk reached its standing height", detail.text("tvPushDetailContent"))
        // Opening a message marks it read on the server. The flag is polled because the update
        // reaches the server after the click returns.
        waitUntil { messages().single { it.title == "Desk moved" }.isRead }
        val notices = fragmentList(centre, 1)
        // Notices are found by title, because the order of the two notices in the list is not
        // assumed.
        notices.click(notices.titles().indexOf("New manual"), "rlPushInfo")
        val web = awaitNext()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // A notice that links to a backend page opens WebViewActivity. The URL and the title are
        // passed as a two-element string array under Key_Url.
        assertEquals(listOf(backend.baseUrl() + "page/manual", "New manual"), web.getStringArrayExtra("Key_Url")!!.toList())
        waitUntil { messages().single { it.title == "New manual" }.isRead }
        notices.click(notices.titles().indexOf("Rate us"), "rlPushInfo")
        val outside = awaitNext()
        // A link with any other scheme is handed to the system as an ACTION_VIEW intent carrying
        // the link unchanged.
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("market://details?id=x", outside.dataString)
        val bell = home.view<ImageView>("btToPushInfo")
        // With all three messages opened, the bell on the me tab goes back to the plain drawable.
        waitUntil { shadowOf(bell.drawable).createdFromResId == R.drawable.my_notice }
    }

    @Test
    fun deletingAMessageRemovesItHereAndOnTheServer() {
        val centre = messageCentre()
        val notices = fragmentList(centre, 1)
        // btPushDelete only asks for confirmation; tv_confirm is that dialog's confirm button.
        // Only after it is the message flagged as user-deleted on the server and dropped from the
        // list, which leaves New manual.
        notices.click(notices.titles().indexOf("Rate us"), "btPushDelete")
        centre.view<View>("tv_confirm").performClick()
        waitUntil { messages().single { it.title == "Rate us" }.isUserDeleted }
        waitUntil { notices.adapter!!.itemCount == 1 }
        assertEquals(listOf("New manual"), notices.titles())
    }

    @Test
    fun notificationSwitchesUpdateServerAndPushTag() {
        // Row 4 is Notification settings. The let ignores the settings activity and keeps the
        // screen the click started.
        val push = settings().apply { row("recyclerViewSetting", 4) }.let { next() }
        val sys = push.view<SwitchCompat>("checkboxSysNotify")
        val device = push.view<SwitchCompat>("checkboxDeviceNotify")
        assertTrue(sys.isChecked && device.isChecked)
        // Checked with the +86 phone account that me() sets up.
        assertEquals(View.GONE, push.view<View>("rlPushEmail").visibility)
        sys.performClick()
        // Turning system notices off writes false to the server's user record and adds the
        // NoSystemNotifyMsg push tag. The main user row in Room is updated to false as well.
        waitUntil { backend.userField(login.user.userId, "isSystemNotifyMsgPushSwitchOn") == "false" }
        waitUntil { "NoSystemNotifyMsg" in PushAgent.getInstance(app).tags }
        assertFalse(DbHelper.instance.userDao!!.getMainUser()!!.isSystemNotifyMsgPushSwitchOn!!)
        // Device notices off, then system notices back on. The server gets the device switch as
        // false, and the tag is removed, so the tag follows only the system switch.
        device.performClick()
        sys.performClick()
        waitUntil { backend.userField(login.user.userId, "isEquipmentMsgPushSwitchOn") == "false" }
        waitUntil { "NoSystemNotifyMsg" !in PushAgent.getInstance(app).tags }
    }

    @Test
    fun notificationsOffPromptOpensSystemSettings() {
        // Notifications are disabled for the app before it starts, so the message centre shows its
        // enable prompt.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val centre = messageCentre()
        assertEquals(View.VISIBLE, centre.view<View>("rlNotifyEnable").visibility)
        centre.view<View>("tvNotifyEnable").performClick()
        val intent = awaitNext()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The prompt opens the app's own details page in system settings, addressed by a package:
        // URI with the app's package name.
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    @Test
    fun settingsListShowsItsRows() {
        val settings = settings()
        val list = settings.view<RecyclerView>("recyclerViewSetting")
        // Each of the seven rows is scrolled into view and bound before its title is read, since a
        // long list may not bind them all at once.
        val rows = (0..6).map {
            list.scrollToPosition(it)
            waitUntil { list.findViewHolderForAdapterPosition(it) != null }
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.btSettingTitle).text.toString()
        }
        assertEquals(listOf("Account security", "Language", "Units", "Clear cache", "Notification settings", "Permissions", "About"), rows)
        assertEquals("Settings", settings.text("tvTitle"))
        settings.view<View>("ivCancel").performClick()
        // ivCancel finishes the settings screen.
        assertTrue(settings.isFinishing)
    }

    @Test
    fun choosingALanguageRestartsHomeInIt() {
        // Row 1 is Language; row 1 of the language list is the zh-CN entry.
        val languages = settings().apply { row("recyclerViewSetting", 1) }.let { next() }
        languages.row("recyclerViewLanguage", 1)
        // The code is stored in MMKV at once, before the restart intent is checked.
        assertEquals("zh-CN", MMKV.defaultMMKV().decodeString("KEY_LanguageCode"))
        val restart = awaitNext()
        assertEquals(HomePageActivity::class.java.name, restart.component!!.className)
        // Masking the flags checks only that NEW_TASK and CLEAR_TASK are both set, whatever other
        // flags the intent carries. Together they make home the start of a fresh task, so old
        // screens in the old language are gone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(languages.isFinishing)
        // The server's copy of the language, the _lang field, is written after the restart and is
        // polled.
        waitUntil { backend.userField(login.user.userId, "_lang") == "zhCn" }
        // Home built from the restart intent labels its me tab in the chosen language.
        assertEquals("我的", Robolectric.buildActivity(HomePageActivity::class.java, restart).setup().get().text("tvSetting"))
    }

    @Test
    fun unitsSwitchToImperial() {
        // Row 2 is Units; metric is checked by default.
        val units = settings().apply { row("recyclerViewSetting", 2) }.let { next() }
        assertTrue(units.view<RadioButton>("radioUnitNormal").isChecked)
        assertTrue(units.text("radioUnitEnglish").startsWith("Imperial"))
        units.view<View>("radioUnitEnglish").performClick()
        // Imperial is stored as 1 under KEY_UNIT_MEASURE. The 0 passed here is only the value
        // returned if the key were unset.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0))
    }

    @Test
    fun clearCacheDeletesFilesButKeepsImageCache() {
        // A 2 MB file next to a file in the image cache directory: clearing must delete the first
        // and keep the second.
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(2 * 1024 * 1024)) }
        val images = File(app.cacheDir, "image_manager_disk_cache/a.0").apply { parentFile!!.mkdirs(); writeText("img") }
        val settings = settings()
        // Row 3 is Clear cache, which asks for confirmation before deleting.
        settings.row("recyclerViewSetting", 3)
        settings.view<View>("tv_confirm").performClick()
        idle(300)
        assertFalse(junk.exists())
        assertTrue(images.exists())
        // tvToastMsg is looked up in the settings activity's own views, so the result message is
        // shown inside that screen.
        assertEquals("Cache cleared", settings.text("tvToastMsg"))
    }

    @Test
    fun permissionsListAndRequestOne() {
        // Row 5 is Permissions; row 2 of its list requests the camera.
        val perms = settings().apply { row("recyclerViewSetting", 5) }.let { next() }
        val list = perms.view<RecyclerView>("recyclerViewPermission")
        perms.row("recyclerViewPermission", 2)
        val req = shadowOf(perms).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), req.requestedPermissions.toList())
        // The grant is recorded in the shadow before the result callback, so a later permission
        // check sees it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        perms.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(300)
        // Reads the status from the bound holder after the callback has updated the row.
        assertEquals("Allowed", list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvPermissionGranted).text.toString())
        // A real-time pause so the second click gets past the click guard.
        Thread.sleep(300)
        perms.row("recyclerViewPermission", 2)
        // With the permission already granted, the same row opens the app's system settings page
        // for result instead of asking again.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(perms).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun permissionRefusedForGoodShowsTheDeniedTips() {
        val perms = settings().apply { row("recyclerViewSetting", 5) }.let { next() }
        perms.row("recyclerViewPermission", 2)
        val req = shadowOf(perms).lastRequestedPermission
        // Denied, with no grant in the shadow: the screen treats the camera as refused for good.
        // It shows PermissionTipsDialog, whose view binding gives the title and button text.
        perms.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(300)
        val tips = ShadowDialog.getLatestDialog() as PermissionTipsDialog
        assertEquals(listOf("Permission denied", "I understand"), listOf(tips.binding.tvTitle.text.toString(), tips.binding.tvConfirm.text.toString()))
    }

    @Test
    fun darkModeIsSavedAndApplied() {
        // Only a login is needed; the dark-mode screen is built directly, not opened from the me
        // tab.
        TestSupport.login()
        val dark = Robolectric.buildActivity(DarkModeActivity::class.java).setup().get()
        // The radio group is hidden at first. Clicking the box stores MODE_NIGHT_NO, and the
        // screen starts again, this time showing the group.
        assertEquals(View.GONE, dark.view<View>("radioGroupDarkMode").visibility)
        // isPressed is set before each click, as a user's touch would leave it, so the change
        // reads as a user's rather than a programmatic one.
        dark.view<CheckBox>("checkboxDarkMode").apply { isPressed = true; performClick() }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, MMKV.defaultMMKV().decodeInt("KEY_DARKMODE", -1))
        // The screen restarts itself after the change; next() takes the new instance.
        val again = next()
        assertEquals(View.VISIBLE, again.view<View>("radioGroupDarkMode").visibility)
        again.view<RadioButton>("radioButtonDark").apply { isPressed = true; performClick() }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MMKV.defaultMMKV().decodeInt("KEY_DARKMODE", -1))
        // The dark choice is stored in MMKV and also applied as AppCompat's default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aboutChecksVersionAndOpensAgreementsAndLinks() {
        // Row 6 is About. The version check asks the backend, so its text is polled.
        val about = settings().apply { row("recyclerViewSetting", 6) }.let { next() }
        assertEquals("V2.1.0", about.text("tvAppVersion"))
        waitUntil { about.text("btNeedUpdate") == "You have the latest version" }
        waitUntil { about.view<View>("rlPrivacy").tag != null }
        about.view<View>("rlPrivacy").performClick()
        val privacy = next()
        assertEquals("Privacy Policy", privacy.text("tvTitle"))
        // The privacy policy opens in a WebView on the backend's agreement-2 page; the WebView
        // shadow records the last URL it loaded.
        assertEquals(backend.baseUrl() + "page/agreement-2", shadowOf(privacy.view<WebView>("webView")).lastLoadedUrl)
        about.view<View>("ivAboutBilibili").performClick()
        // The social icon hands a deep link to the system rather than opening a screen of the app.
        assertEquals("bilibili://space/1000000001", awaitNext().dataString)
    }

    @Test
    fun agreementsListOpensTheChosenAgreement() {
        // btToAbout opens the agreement list. It is filled from the backend, so the test waits for
        // two items and a bound second row.
        me().view<View>("btToAbout").performClick()
        val agreements = next()
        val list = agreements.view<RecyclerView>("recyclerViewPrivacy")
        waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("User Agreement", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.btPrivacyName).text.toString())
        agreements.row("recyclerViewPrivacy", 0)
        val page = next()
        assertEquals("User Agreement", page.text("tvTitle"))
        // Row 0, the user agreement, loads the agreement-1 page.
        assertEquals(backend.baseUrl() + "page/agreement-1", shadowOf(page.view<WebView>("webView")).lastLoadedUrl)
    }

    @Test
    fun buyOpensTheShopInTheWebPage() {
        // btToBuy opens a choice on home. With no shop app installed, its btIconCamera button
        // opens the shop as a web page.
        me().view<View>("btToBuy").performClick()
        idle(300)
        home.view<View>("btIconCamera").performClick()
        val web = next()
        assertEquals("星河旗舰店", web.text("tvWebTitle"))
        assertEquals("https://mall.jd.com/index-1000399808.html", shadowOf(web.view<WebView>("webView")).lastLoadedUrl)
        // The web page's back button finishes it.
        web.view<View>("ivWebViewBack").performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun meRowsFollowTheirHandlers() {
        me()
        // Each row must start its own screen. awaitNext takes that intent, so the next click is
        // checked on its own.
        mapOf("btHelp" to HelpActivity::class.java, "btWarranty" to WarrantyAddActivity::class.java, "btToSetting" to SettingActivity::class.java,
            "btToAbout" to PrivacyActivity::class.java, "btToUserInfo" to UserInfoActivity::class.java).forEach { (id, screen) ->
            home.view<View>(id).performClick()
            assertEquals(screen.name, awaitNext().component!!.className)
        }
        // Neither of these two clicks starts a screen, so no intent is waiting afterwards.
        home.view<View>("btPersimmion").performClick()
        home.view<View>("ivSettingMedalWear").performClick()
        idle(300)
        assertNull(nextIntent())
        home.view<View>("btScore").performClick()
        idle(300)
        // btScore shows a rating prompt on home; its btDisFinish button opens the app's store
        // page.
        assertEquals("Enjoying the app? Tell us what you think.", home.text("tvPrivacyUpdateContent"))
        home.view<View>("btDisFinish").performClick()
        assertEquals("market://details?id=" + app.packageName, awaitNext().dataString)
    }
}

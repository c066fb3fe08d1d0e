/*
 * Checks home, the profile screen and account security against the test backend under Robolectric.
 * Most tests log in first and then start the app from its splash. home() sets up the task list so
 * the splash sees home on top, clears stale started intents, runs the splash and returns the home
 * it starts; profile and accountSecurity walk on from there by taps. Popups are found by view id
 * name, server state is read through direct API calls, and local state through MMKV and the
 * database. Tests that change the backend's agreement or app versions put them back in finally
 * blocks, because the backend outlives each test.
 */
package com.cynolix.smart

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.cynolix.account.R
import com.cynolix.smart.TestSupport.awaitNext
import com.cynolix.smart.TestSupport.backend
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.login
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.spin
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.Ad
import com.cynolix.smart.entiy.LoginBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.smart.userInfo.CustomCorpActivity
import com.cynolix.smart.utils.SHA1
import com.cynolix.smart.utils.getIconRootPath
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getUserDataMMkv
import com.lxj.xpopup.core.BasePopupView
import com.ralravan.common.service.AccountUserService
import com.ralravan.common.service.CommonRouteServiceManager
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.Banner
import com.umeng.analytics.MobclickAgent
import com.zallelin.jclife.NetWork.RetrofitUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's start with a saved login: the splash opens home, which the system reports as the top activity. */
    private fun home(): HomePageActivity {
        // Set before the splash runs, so whatever it reads from the task list already names home.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, HomePageActivity::class.java)
        }))
        // Drains intents left by earlier steps, so next() below returns the activity this splash
        // starts and not a stale one.
        while (TestSupport.nextIntent() != null) Unit
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        // The cast fails the test if the next started activity is not home.
        return next() as HomePageActivity
    }

    /**
     * Tab "0" is the device tab and "1" the me tab, as homeOpensWithBothTabsAndSwitches shows.
     * findFragmentByTag gives null for a tab not yet added.
     */
    private fun tab(home: Activity, tag: String) = (home as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    /**
     * content!! fails the test when the server answers without content.
     */
    private fun agreements(token: UserTokenBean) = runBlocking { RetrofitUtils.api.queryAgreementUpdateInfo(token) }.content!!

    /** The password login of an existing phone or e-mail account (password as [login] sets it). */
    private fun relogin(account: String): LoginResult {
        // An @ in the account marks an e-mail login.
        val mail = '@' in account
        // Phone logins send the number in the first field. E-mail logins send an empty string
        // there and set email instead; both send the same hashed password.
        val bean = LoginBean(if (mail) "" else account, SHA1.SHA256("abc12345passxh"), app.getPhoneInfo()).apply {
            // For e-mail, also sets verificationType to EMAIL while still returning the address
            // for email. Phone accounts get area code 86.
            if (mail) email = account.also { verificationType = "EMAIL" } else areaCode = "86"
        }
        return runBlocking { RetrofitUtils.api.pwdLogin(bean) }.content!!
    }

    /** Finishes a login as the login screens do. */
    private fun finish(login: LoginResult) = CommonRouteServiceManager.provide(AccountUserService::class.java)!!.finishLoginAccount(login, app)

    /**
     * Resolves the id name against the activity's package and searches the whole decor view. It
     * returns null when the view is absent, so waits can poll for a popup to appear or to go.
     */
    private fun find(home: Activity, id: String): View? = home.window.decorView.findViewById(home.resources.getIdentifier(id, "id", home.packageName))

    private fun popupText(home: Activity, id: String) = home.view<TextView>(id).text.toString()

    @Test
    fun homeOpensWithBothTabsAndSwitches() {
        login()
        val home = home()
        idle()
        // Home opens on tab "0". Tapping llSetting shows "1" and hides "0", and tapping llDevice
        // switches back.
        assertTrue(tab(home, "0")!!.isVisible)
        assertEquals("Devices", home.view<TextView>("tvDevice").text.toString())
        home.view<View>("llSetting").performClick()
        idle()
        assertTrue(tab(home, "1")!!.isVisible)
        assertFalse(tab(home, "0")!!.isVisible)
        assertTrue(home.view<TextView>("tvSetting").isSelected)
        home.view<View>("llDevice").performClick()
        idle()
        assertTrue(tab(home, "0")!!.isVisible)
        assertFalse(tab(home, "1")!!.isVisible)
    }

    @Test
    fun recommendTabOnlyForEmailAccounts() {
        login()
        // the region as the region screen stores it: mainland accounts use a phone number, others e-mail
        MMKV.defaultMMKV().encode("KEY_Region", "86")
        // Each home() is a fresh splash start, so it reads the region stored just before it: 86
        // hides the recommend tab and 65 shows it.
        assertEquals(View.GONE, home().view<View>("llCommend").visibility)
        MMKV.defaultMMKV().encode("KEY_Region", "65")
        assertEquals(View.VISIBLE, home().view<View>("llCommend").visibility)
    }

    @Test
    fun bannerAdsOnDeviceAndMeTabs() {
        login()
        // the app starting again with the saved login fetches the ads of both tabs
        app.onCreate()
        // Ads are kept per tab in the user MMKV. The waits pass once both keys hold a value,
        // before home reads them.
        waitUntil { getUserDataMMkv()!!.decodeString("KEY_AD_DATA6af2b3b84c7ae438b05362f2cbce307a") != null }
        waitUntil { getUserDataMMkv()!!.decodeString("KEY_AD_DATA29ea64d10be02e3ce963f003a1edfa1b") != null }
        val home = home()
        idle()
        val deviceAds = home.view<Banner<Ad, *>>("deviceBanner").adapter
        // The device banner holds two ads; realCount counts the ads themselves.
        assertEquals(2, deviceAds.realCount)
        // Ad targets are built from the test backend's base URL, so the expected link follows
        // whatever address the backend runs on.
        assertEquals(backend.baseUrl() + "page/xd1pro", (deviceAds.getData(0) as Ad).jumpValue)
        // tapping an ad opens its page, with the ad's analytics event
        home.view<View>("ivDeviceBanner").performClick()
        assertEquals(WebViewActivity::class.java.name, awaitNext().component!!.className)
        // RECORDS collects analytics calls as "onEvent" plus the event name, so the banner event
        // can be checked by its text.
        assertTrue("onEvent Home_T6_Banner" in MobclickAgent.RECORDS)
        // Switching to the me tab shows the second banner, whose first ad leads to the store page.
        home.view<View>("llSetting").performClick()
        idle()
        val meAds = home.view<Banner<Ad, *>>("banner").adapter
        assertEquals(backend.baseUrl() + "page/store", (meAds.getData(0) as Ad).jumpValue)
    }

    @Test
    fun agreementUpdateAgreeCallsAgree() {
        // The token pair is kept so agreements can be queried directly after the popup is
        // answered.
        val token = login().let { UserTokenBean(it.token, it.user.userId) }
        // Publishes a newer version of agreement 2. The finally block puts back 1.0.0 so later
        // tests see no pending update.
        backend.publishAgreement(2, "1.1.0")
        try {
            val home = home()
            waitUntil { find(home, "tvPrivacyUpdateContent") != null }
            assertTrue(popupText(home, "tvPrivacyUpdateContent").contains("Privacy Policy"))
            // btDisFinish is the agree button; after it, the server's update list must become
            // empty.
            home.view<View>("btDisFinish").performClick()
            waitUntil { agreements(token).getUpdateList().isNullOrEmpty() }
            idle(1000)
            // After a pause, the popup is gone from the window.
            assertNull(find(home, "tvPrivacyUpdateContent"))
        } finally {
            backend.publishAgreement(2, "1.0.0")
        }
    }

    @Test
    fun agreementUpdateRefuseWithdrawsAndLogsOut() {
        val phone = login().user.phone!!
        // Agreement 1 gets a newer version. Refusing it must withdraw consent and log the user
        // out.
        backend.publishAgreement(1, "1.1.0")
        try {
            val home = home()
            waitUntil { find(home, "btAppUpdateCancel") != null }
            home.view<View>("btAppUpdateCancel").performClick()
            // Refusing opens the one-key login screen.
            assertEquals("com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity", awaitNext().component!!.className)
            idle(1000)
            // The saved login is removed from MMKV.
            assertNull(MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java))
            // signed in again, the withdrawn agreement is one still to agree to
            val again = relogin(phone)
            // single() also checks that agreement 1 is the only entry left to agree to.
            assertEquals(1, agreements(UserTokenBean(again.token, again.user.userId)).getAddList()!!.single().agreementId)
        } finally {
            backend.publishAgreement(1, "1.0.0")
        }
    }

    @Test
    fun appUpdatePromptNotForcedThrottled() {
        login()
        // The first value is the version the title shows. Raising the second from 2.0.0 to 2.2.0,
        // as appUpdatePromptForced does, makes the prompt forced; the finally block restores both.
        backend.setAppVersion("2.2.0", "2.0.0")
        try {
            val home = home()
            waitUntil { find(home, "tvUpdateContent") != null }
            // The optional prompt puts its version line in the force-title view and hides the
            // other title.
            assertEquals("New version availableV2.2.0", popupText(home, "tvAppUpdateForceTitle"))
            assertEquals(View.GONE, home.view<View>("tvAppUpdateTitle").visibility)
            // Cancel dismisses the prompt and starts the throttle window that the next home() runs
            // into.
            home.view<View>("btAppUpdateCancel").performClick()
            idle(1000)
            assertNull(find(home, "tvUpdateContent"))
            // within notificationDeltaTime (24 h) home asks again but shows nothing
            val again = home()
            idle(2000)
            assertNull(find(again, "tvUpdateContent"))
        } finally {
            backend.setAppVersion("2.1.0", "2.0.0")
        }
    }

    @Test
    fun appUpdatePromptForced() {
        login()
        backend.setAppVersion("2.3.0", "2.2.0")
        try {
            val home = home()
            waitUntil { find(home, "tvUpdateContent") != null }
            // The forced prompt puts the must-update line in the force title and moves the version
            // line to the other title. It hides cancel but keeps its space, as INVISIBLE.
            assertEquals("Please update to keep using the app.", popupText(home, "tvAppUpdateForceTitle"))
            assertEquals("New version availableV2.3.0", popupText(home, "tvAppUpdateTitle"))
            assertEquals(View.INVISIBLE, home.view<View>("btAppUpdateCancel").visibility)
            home.view<View>("btDisFinish").performClick()
            // Agreeing opens the app's store page through a market URI with the package id.
            assertEquals("market://details?id=com.cynolix.smart", awaitNext().data.toString())
            idle(1000)
            // Walks up the parent chain from the content view to the first BasePopupView, which is
            // the dialog itself; first throws if none is found.
            val dialog = generateSequence(home.view<View>("tvUpdateContent")) { it.parent as? View }.first { it is BasePopupView }
            // the dialog stays; it is dismissed here only because the dialog queue is process-wide
            (dialog as BasePopupView).dismiss()
        } finally {
            backend.setAppVersion("2.1.0", "2.0.0")
        }
    }

    /** Home, then the "me" tab, then a tap on the avatar: the profile screen. */
    private fun profile(): Activity {
        val home = home()
        home.view<View>("llSetting").performClick()
        idle()
        home.view<View>("ivSettingAvatar").performClick()
        // Idles once the profile screen has started, so its list is filled before any row is read.
        return next().also { idle() }
    }

    private fun row(a: Activity, i: Int): View {
        val list = a.view<RecyclerView>("recyclerViewMemberEdit")
        // Scrolls first and waits, because findViewHolderForAdapterPosition returns null for a row
        // with no bound holder; the !! then fails on a row that never appeared.
        list.scrollToPosition(i)
        idle(100)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Rows are read by position, as the tests use them: 0 avatar, 1 nickname, 3 gender, 4
     * birthday, 5 height, 6 weight, 7 career.
     */
    private fun rowValue(a: Activity, i: Int) = row(a, i).findViewById<TextView>(R.id.tvMemberValue).text.toString()

    private fun serverUser(login: LoginResult) = runBlocking { RetrofitUtils.api.queryUserInfo(UserTokenBean(login.token, login.user.userId)) }.content!!

    private fun shown(a: Activity, text: String): TextView? {
        // A depth-first search for a shown TextView with exactly that text. Children are tried
        // from last to first, so among several matches the one drawn latest, such as a dialog's
        // button, is found.
        fun scan(v: View): TextView? = if (v.isShown && v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { scan(g.getChildAt(it)) } }
        return scan(a.window.decorView)
    }

    @Test
    fun profileNicknameRefusesEmptyName() {
        val user = login()
        val info = profile()
        assertEquals(user.user.nickname, rowValue(info, 1))
        row(info, 1).performClick()
        idle()
        val name = info.view<EditText>("etNickName")
        name.setText("")
        info.view<View>("tv_confirm").performClick()
        // An empty name is refused with a message, and the server keeps the old nickname.
        assertNotNull(shown(info, "Name cannot be empty"))
        assertEquals(user.user.nickname, serverUser(user).nickname)
        name.setText("Ann")
        info.view<View>("tv_confirm").performClick()
        // The save finishes later, so the server is polled first and the row is read only after a
        // pause.
        waitUntil { serverUser(user).nickname == "Ann" }
        idle(1000)
        assertEquals("Ann", rowValue(info, 1))
    }

    @Test
    fun profilePickersGenderBirthdayWeightCareer() {
        val user = login()
        val info = profile()
        row(info, 3).performClick()
        idle()
        // Spinning the wheel to 1 stores gender 2 on the server and shows Female.
        spin(info.view("commonWheel"), 1)
        info.view<View>("btnConfirm").performClick()
        waitUntil { serverUser(user).gender == 2 }
        idle(1000)
        assertEquals("Female", rowValue(info, 3))

        row(info, 4).performClick()
        idle()
        spin(info.view("commonWheelData1"), 90)
        info.view<View>("btnConfirm").performClick()
        // Only the first wheel is turned, and only the year prefix is checked.
        waitUntil { serverUser(user).birthday?.startsWith("1990-") == true }
        idle(1000)
        assertTrue(rowValue(info, 4).startsWith("1990-"))

        row(info, 6).performClick()
        idle()
        spin(info.view("commonWheelData1"), 35)
        spin(info.view("commonWheelData2"), 5)
        info.view<View>("btnConfirm").performClick()
        // Weight is stored in tenths of a kilogram: 655 on the server shows as 65.5kg.
        waitUntil { serverUser(user).weight == 655 }
        idle(1000)
        assertEquals("65.5kg", rowValue(info, 6))

        row(info, 7).performClick()
        idle()
        spin(info.view("commonWheel"), 2)
        info.view<View>("btnConfirm").performClick()
        // Wheel item 2 is stored as GAMER and shown as Gamer.
        waitUntil { serverUser(user).career == "GAMER" }
        idle(1000)
        assertEquals("Gamer", rowValue(info, 7))
    }

    @Test
    fun profileHeightMetricAndImperial() {
        val user = login()
        val info = profile()
        row(info, 5).performClick()
        idle()
        spin(info.view("commonWheel"), 80)
        info.view<View>("btnConfirm").performClick()
        // Metric height is stored in whole centimetres: 180 shows as 180cm.
        waitUntil { serverUser(user).stature == 180 }
        idle(1000)
        assertEquals("180cm", rowValue(info, 5))
        // imperial units, as the unit setting stores them
        MMKV.defaultMMKV().encode("KEY_UNIT_MEASURE", 1)
        row(info, 5).performClick()
        idle()
        // With imperial units, the feet wheel opens at item 2, placed from the stored 180 cm.
        assertEquals(2, info.view<WheelView>("commonWheelData1").currentItem)
        spin(info.view("commonWheelData1"), 3)
        spin(info.view("commonWheelData2"), 0)
        info.view<View>("btnConfirm").performClick()
        // This shows as 6 ft 0 in, which is 72 in × 2.54 = 182.88 cm and is stored as 183.
        waitUntil { serverUser(user).stature == 183 }
        idle(1000)
        assertEquals("6 ft 0 in", rowValue(info, 5))
    }

    /** The profile screen, its avatar row, then [button] of the avatar sheet (album or camera). */
    private fun avatarFrom(button: String): Activity {
        val info = profile()
        // Row 0 is the avatar row; its sheet offers the album and camera buttons passed in as
        // button.
        row(info, 0).performClick()
        idle()
        info.view<View>(button).performClick()
        idle()
        return info
    }

    /** A picture as the gallery or the camera gives it. */
    private fun picture(to: java.io.OutputStream) =
        to.use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    /** The crop screen the profile opened, confirmed and its result handed back; the uploaded avatar's cached file. */
    private fun cropAndUpload(info: Activity, user: LoginResult): File {
        idle()
        // Takes the crop screen the profile started for a result, and builds it with that same
        // intent.
        val crop = shadowOf(info).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CustomCorpActivity::class.java, crop.intent).setup().get()
        // OK must finish the crop screen. Its result code and intent are then handed back to the
        // profile as the system would deliver them.
        shown(cropper, "OK")!!.performClick()
        assertTrue(cropper.isFinishing)
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The upload is polled on the server. The cached file is named by the avatar path after
        // its first slash, so a/b.png maps to b.png under the icon root.
        waitUntil { serverUser(user).avatar != null }
        return File(getIconRootPath(app), serverUser(user).avatar!!.substringAfter("/"))
    }

    @Test
    fun avatarFromAlbumIsCroppedUploadedAndShown() {
        val user = login()
        val info = avatarFrom("btIconPhone")
        // the gallery answers with a picture
        val picked = File(app.cacheDir, "picked.png")
        // Writes a PNG into the cache; picture closes the stream when done.
        picture(picked.outputStream())
        // The profile asked for a pick, which is answered with the file's Uri and RESULT_OK.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val local = cropAndUpload(info, user)
        // The cropped bytes are kept to compare with the file downloaded again later.
        val cropped = local.readBytes()
        // without the cached file (another phone, a cleared cache) the avatar comes back through a signed download
        local.delete()
        // Opening the profile again must fetch the avatar anew; the wait polls until the file has
        // content.
        profile()
        waitUntil { local.length() > 0 }
        assertArrayEquals(cropped, local.readBytes())
    }

    @Test
    fun avatarFromCameraIsCroppedAndUploaded() {
        // Granted first so the camera button can start the capture.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val user = login()
        val info = avatarFrom("btIconCamera")
        // the camera writes its photo to the media entry the app made for it
        val take = shadowOf(info).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.action)
        val photo = java.io.ByteArrayOutputStream().also { picture(it) }.toByteArray()
        // The photo bytes are registered on the output Uri the app put in the capture intent, so
        // reading that Uri returns them.
        shadowOf(app.contentResolver).registerInputStream(take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, photo.inputStream())
        // A capture returns no data intent; the photo is read from the output Uri instead.
        shadowOf(info).receiveResult(take.intent, Activity.RESULT_OK, null)
        // A non-empty cached file shows that the upload went through.
        assertTrue(cropAndUpload(info, user).length() > 0)
    }

    /** Home, the "me" tab, settings, then its first row: account security. */
    private fun accountSecurity(): Activity {
        val home = home()
        home.view<View>("llSetting").performClick()
        idle()
        // btToSetting opens settings, and row 0 of its list is account security.
        home.view<View>("btToSetting").performClick()
        val settings = next()
        idle()
        settings.view<RecyclerView>("recyclerViewSetting").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return next().also { idle() }
    }

    /**
     * The !! fails if row i has no bound holder. Row 0 is the account, 1 the password, and from 2
     * onward come the linked sign-in platforms.
     */
    private fun secureRow(a: Activity, i: Int) = a.view<RecyclerView>("recyclerViewSecure").findViewHolderForAdapterPosition(i)!!.itemView

    private fun secureValue(a: Activity, i: Int) = secureRow(a, i).findViewById<TextView>(com.cynolix.setting.R.id.btSettingContent).text.toString()

    @Test
    fun accountSecurityShowsMaskedPhoneAndChangesPasswordByCode() {
        val user = login()
        val phone = user.user.phone!!
        val secure = accountSecurity()
        // The number keeps its first three digits and everything from the eighth on, with four
        // stars between: 13812345678 shows as +86 138****5678.
        assertEquals("+86 " + phone.take(3) + "****" + phone.drop(7), secureValue(secure, 0))
        // Set means the account has a password, as the login helper gives it one.
        assertEquals("Set", secureValue(secure, 1))
        secureRow(secure, 1).performClick()
        idle()
        // Verify sends a code to the phone and opens the reset screen with the number passed in.
        shown(secure, "Verify")!!.performClick()
        val reset = awaitNext()
        assertEquals("com.cynolix.smart.login.restPwd.ResetPwdActivity", reset.component!!.className)
        assertEquals(phone, reset.getStringExtra("KEY_INPUT_PHONE"))
        assertNotNull(backend.lastCode(phone))
    }

    @Test
    fun accountSecurityMasksEmailAndItsFacebookRowBindsFacebook() {
        // nanoTime makes the address unique per run, so the new account does not clash with
        // earlier ones.
        val mail = "ann${System.nanoTime()}@example.com"
        backend.addUser(mail, "abc12345")
        MMKV.defaultMMKV().encode("isAgreePrivacy", true)
        val login = relogin(mail).also { finish(it) }
        val secure = accountSecurity()
        // The local part keeps its first three letters, followed by four stars, so
        // ann<digits>@example.com shows as ann****@example.com.
        assertEquals("ann****@example.com", secureValue(secure, 0))
        assertEquals("Facebook", secureRow(secure, 2).findViewById<TextView>(com.cynolix.setting.R.id.btSettingTitle).text.toString())
        // ACCOUNTS supplies the uid, openid and name a platform's sign-in returns. The finally
        // block clears it so no other test inherits it.
        UMShareAPI.ACCOUNTS[SHARE_MEDIA.FACEBOOK] = mapOf("uid" to "fb-${login.user.userId}", "openid" to "fb-${login.user.userId}", "name" to "Ann on Facebook")
        try {
            secureRow(secure, 2).performClick()
            waitUntil { secureValue(secure, 2) == "Ann on Facebook" }
            val server = serverUser(login)
            assertEquals("Ann on Facebook", server.facebookName)
            // Binding one platform leaves the others empty on the server.
            assertNull(server.weixinName)
        } finally {
            UMShareAPI.ACCOUNTS.clear()
        }
    }

    @Test
    fun accountSecurityBindsAndUnbindsWechatQqWeibo() {
        val user = login()
        // Marks the two platforms' client apps as installed in the package manager.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val platforms = listOf(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
        // Each platform gets its own uid and a name such as "Ann on " plus the enum value's string
        // form.
        platforms.forEach { UMShareAPI.ACCOUNTS[it] = mapOf("uid" to "$it-${user.user.userId}", "openid" to "$it-${user.user.userId}", "name" to "Ann on $it") }
        try {
            val secure = accountSecurity()
            // Platform i sits at row 2 + i, in the order of the list.
            platforms.forEachIndexed { i, p ->
                assertEquals("Not set", secureValue(secure, 2 + i))
                secureRow(secure, 2 + i).performClick()
                waitUntil { secureValue(secure, 2 + i) == "Ann on $p" }
                // the list takes taps at least 300 ms apart
                Thread.sleep(300)
                secureRow(secure, 2 + i).performClick()
                idle()
                // The second tap asks to confirm the unbind; OK returns the row to Not set.
                shown(secure, "OK")!!.performClick()
                waitUntil { secureValue(secure, 2 + i) == "Not set" }
                Thread.sleep(300)
            }
            val server = serverUser(user)
            // The chained elvis is null only when all three names are null.
            assertNull(server.weixinName ?: server.qqName ?: server.sinaName)
        } finally {
            UMShareAPI.ACCOUNTS.clear()
        }
    }

    @Test
    fun accountSecurityQqRowBindsQqInALanguageWithoutThePlatformTitles() {
        val user = login()
        // the Chinese pack names none of the three platforms, so their titles are alike
        MMKV.defaultMMKV().encode("KEY_LanguageCode", "zh-CN")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        UMShareAPI.ACCOUNTS[SHARE_MEDIA.QQ] = mapOf("uid" to "qq-${user.user.userId}", "openid" to "qq-${user.user.userId}", "name" to "Ann on QQ")
        try {
            val secure = accountSecurity()
            // The tap on row 3 must still bind the platform set up in ACCOUNTS, which the server
            // check confirms.
            secureRow(secure, 3).performClick()
            waitUntil { secureValue(secure, 3) == "Ann on QQ" }
            assertEquals("Ann on QQ", serverUser(user).qqName)
        } finally {
            UMShareAPI.ACCOUNTS.clear()
        }
    }

    @Test
    fun familyMembersLoadedAfterLogin() {
        val phone = login().user.phone!!
        // Adds a family member on the server after the first login, so only the next login can
        // load it.
        backend.addMember(phone, "Kid")
        // the account logs in again, and the login is finished as the login screens do
        val again = relogin(phone)
        finish(again)
        // Members are saved as users in the local database with the new token. The one named Kid
        // must appear, and it must not be the main user.
        waitUntil { DbHelper.getInstance().userDao!!.loadAllUser().any { it.nickname == "Kid" && it.token == again.token } }
        assertFalse(DbHelper.getInstance().userDao!!.loadAllUser().first { it.nickname == "Kid" }.isMain!!)
    }
}

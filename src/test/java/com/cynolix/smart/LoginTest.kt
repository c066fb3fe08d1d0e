/*
 * Tests the app's login, registration, password, region and session flows end to end under
 * AppTestRunner, driving real activities against TestSupport's backend. A test first makes a new
 * account with phone(), seeds it in the backend when it should exist, and enters through hub():
 * hub sets the privacy and region keys in the default MMKV, builds the splash and takes the
 * one-key login screen that follows it. Screens are driven by resource-id name through click, type
 * and enterCode; codes are read from the backend. Results are checked through the next started
 * activity, the UserTokenBean saved in MMKV, direct API calls and backend state.
 */
package com.cynolix.smart

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.smart.TestSupport.awaitNext
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.next
import com.cynolix.smart.TestSupport.onScreen
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.entiy.LoginBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.iml.AccountTokenServiceIml
import com.cynolix.smart.setttingActivity.AccountSecureActivity
import com.cynolix.smart.setttingActivity.SettingActivity
import com.cynolix.smart.utils.SHA1
import com.cynolix.smart.utils.getPhoneInfo
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.view.VerificationCodeInputView
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.onekey.OneKeyLogin

@RunWith(AppTestRunner::class)
class LoginTest {
    /**
     * Both are getters, so every access reads the current TestSupport backend and default MMKV
     * instance rather than one captured when the test instance was made.
     */
    private val backend get() = TestSupport.backend
    private val mmkv get() = MMKV.defaultMMKV()
    private var n = 0

    /**
     * nanoTime/1000 % 80000000 lies in 0..79,999,999 and 10,000,000 is added, which gives eight
     * digits; for example 12,345,678 with n = 1 becomes "137" + 22345679 = "13722345679". The
     * counter keeps numbers from one test instance apart even when the clock part repeats.
     */
    private fun phone() = "137" + (10000000 + System.nanoTime() / 1000 % 80000000 + ++n)

    /** The app's start without a login, up to the login hub with the agreement ticked; china: the region is the Chinese mainland. */
    private fun hub(china: Boolean = true): Activity {
        mmkv.encode("isAgreePrivacy", true)
        // Outside the mainland no region is forced; the test waits until the app has stored a
        // region of its own choosing before the splash is built.
        if (china) mmkv.encode("KEY_Region", "86") else waitUntil { mmkv.decodeString("KEY_Region") != null }
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        val hub = next()
        // The splash is only built, not kept; the login hub is the activity it starts, taken
        // through TestSupport.next.
        assertEquals("com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity", hub.javaClass.name)
        hub.click("btPrivacyClickView")
        return hub
    }

    /** The next screen, once its delayed start-up (focus, keyboard) has run. */
    private fun open() = next().also { idle(500) }

    private fun Activity.click(id: String) {
        onScreen(view<View>(id)).performClick()
        // After each tap, 300 ms of main-looper work runs so that the screen's posted reactions
        // are done before the next step.
        idle(300)
    }

    /**
     * Gives false both when the name is not an id resource (getIdentifier gives 0) and when the
     * view is not in the window yet, so it can be polled while a dialog or row appears.
     */
    private fun Activity.has(id: String) = window.decorView.findViewById<View?>(resources.getIdentifier(id, "id", packageName)) != null

    private fun Activity.type(id: String, text: String) = view<EditText>(id).setText(text)

    /**
     * The code is read from the backend once it has been issued for this account. With wrong set,
     * one is added and the result is kept to six digits, so "123456" becomes "123457" and "999999"
     * becomes "000000", which always differs from the real code.
     */
    private fun Activity.enterCode(account: String, wrong: Boolean = false) {
        waitUntil { backend.lastCode(account) != null }
        idle(300)
        val code = backend.lastCode(account)!!
        // The text is set on the inner mEditText of the custom code view rather than on the view
        // itself.
        view<VerificationCodeInputView>("verifyEditText").mEditText.setText(if (wrong) "%06d".format((code.toInt() + 1) % 1000000) else code)
    }

    private fun Activity.toast(): String {
        // Waits until the toast layout's message view is in the window, then returns its text.
        waitUntil { has("tvToastMsg") }
        return view<TextView>("tvToastMsg").text.toString()
    }

    /** Taps the confirm button of the dialog showing on this screen, after checking its message. */
    private fun Activity.confirm(content: String? = null) {
        waitUntil { has("tv_confirm") }
        content?.let { assertEquals(it, view<TextView>("tv_content").text.toString()) }
        click("tv_confirm")
    }

    private fun RecyclerView.item(text: String): View {
        waitUntil { childCount > 0 }
        // Only rows that are attached now are searched, so the wanted row must be on screen; a row
        // matches when any TextView inside it has exactly this text, and first throws
        // NoSuchElementException when none does.
        return (0 until childCount).map { getChildAt(it) }.first { row -> texts(row).contains(text) }
    }

    /**
     * Depth-first list of the texts of every TextView under v, in child order; other leaf views
     * add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * The app's display text for a key; the !! fails the test if the key has no text.
     */
    private fun text(key: String) = getShowText(key, CommonApp.getIntance())!!

    private fun saved() = mmkv.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

    /**
     * Passes only when the login bean saved in MMKV carries the backend's user id for this
     * account; with nothing saved the null id does not match.
     */
    private fun loggedInAs(account: String) = assertEquals(backend.userId(account), saved()?.userId)

    private fun home() = assertEquals("com.cynolix.smart.mainPage.HomePageActivity", awaitNext().component!!.className)

    private fun pwdLogin(phone: String, pwd: String) = runBlocking {
        // Calls the password-login API directly, with no UI, sending the SHA-256 of the password
        // with a fixed suffix appended; code 0 means the server accepted it.
        RetrofitUtils.api.pwdLogin(LoginBean(phone, SHA1.SHA256(pwd + "passxh"), RuntimeEnvironment.getApplication().getPhoneInfo()))
    }

    @Test
    fun codeLoginByPhoneWithAreaCodeOpensHome() {
        val phone = phone()
        backend.addUser(phone, null)
        hub().click("tvToSmsCodeLogin")
        val page = open()
        page.click("viewAreaCode")
        page.view<RecyclerView>("recyclerViewAreaCode").item("China").performClick()
        idle(300)
        // Choosing the row with "China" must set the displayed area code and also save it as the
        // last-login area code.
        assertEquals("+86", page.view<TextView>("tvAreaCode").text.toString())
        assertEquals("+86", mmkv.decodeString("KEY_LastLoginAreaCode"))
        page.type("editLoginPhone", phone)
        page.click("btPasswordLogin")
        page.enterCode(phone)
        home()
        loggedInAs(phone)
    }

    @Test
    fun codeLoginByEmailOpensHome() {
        val mail = "u${phone()}@example.com"
        backend.addUser(mail, null)
        hub(china = false).click("tvToSmsCodeLogin")
        val page = open()
        // With the region not forced to the mainland, the code-login page shows the email field.
        assertEquals(View.VISIBLE, page.view<View>("rlVerifyEmail").visibility)
        page.type("editLoginEmail", mail)
        page.click("btPasswordLogin")
        page.enterCode(mail)
        home()
        loggedInAs(mail)
    }

    @Test
    fun wrongCodeIsRefusedWithItsMessage() {
        val phone = phone()
        backend.addUser(phone, null)
        hub().click("tvToSmsCodeLogin")
        val page = open()
        page.type("editLoginPhone", phone)
        page.click("btPasswordLogin")
        page.enterCode(phone, wrong = true)
        // The wrong code must bring up the text for server error 20004 and save no login.
        assertEquals(text("service_error_20004"), page.toast())
        assertNull(saved())
    }

    @Test
    fun passwordLoginRefusesAWrongPasswordAndOpensHomeWithTheRightOne() {
        val phone = phone()
        backend.addUser(phone, "abc12345")
        hub().click("tvToPsdLogin")
        val page = open()
        page.type("editLoginPhone", phone)
        page.type("editLoginPwd", "abc99999")
        page.click("btPasswordLogin")
        assertEquals(text("login_account_error"), page.toast())
        Thread.sleep(400)
        page.type("editLoginPwd", "abc12345")
        page.click("btPasswordLogin")
        home()
        loggedInAs(phone)
    }

    @Test
    fun unknownAccountOffersRegistration() {
        val phone = phone()
        hub().click("tvToPsdLogin")
        val page = open()
        page.type("editLoginPhone", phone)
        page.type("editLoginPwd", "abc12345")
        page.click("btPasswordLogin")
        // An account the backend does not know gets a dialog; confirming it leads to the code page
        // with the phone already filled in.
        page.confirm(text("login_account_not_register"))
        val register = open()
        assertEquals("com.cynolix.smart.login.VerifyCodeActivity", register.javaClass.name)
        assertEquals(phone, register.view<EditText>("editLoginPhone").text.toString())
    }

    @Test
    fun registerByCodeThenSetFirstPassword() {
        val phone = phone()
        hub().click("tvToSmsCodeLogin")
        val page = open()
        page.type("editLoginPhone", phone)
        page.click("btPasswordLogin")
        page.enterCode(phone)
        // A new phone that logs in by code is sent on to the set-password screen before home.
        val setPwd = open()
        assertEquals("com.cynolix.smart.login.restPwd.ResetPwdActivity", setPwd.javaClass.name)
        assertEquals(text("login_set_password_title"), setPwd.view<TextView>("tvPsdloginTitle").text.toString())
        setPwd.type("editLoginPwd", "abc12345")
        setPwd.click("btPasswordReset")
        home()
        loggedInAs(phone)
        // The password chosen on that screen must then work for a direct API login.
        assertEquals(0, pwdLogin(phone, "abc12345").code)
    }

    @Test
    fun registerCanSkipThePassword() {
        val phone = phone()
        hub().click("tvToSmsCodeLogin")
        val page = open()
        page.type("editLoginPhone", phone)
        page.click("btPasswordLogin")
        page.enterCode(phone)
        val setPwd = open()
        setPwd.click("tvSkipPassWordSet")
        // Skipping asks for confirmation; confirming goes on to home with the account logged in.
        setPwd.confirm()
        home()
        loggedInAs(phone)
    }

    @Test
    fun resetPasswordThenLogInWithIt() {
        val phone = phone()
        backend.addUser(phone, "old12345")
        hub().click("tvToPsdLogin")
        open().click("tvResetPwd")
        val reset = open()
        reset.type("editLoginPhone", phone)
        reset.click("btPasswordReset")
        reset.enterCode(phone)
        idle(300)
        reset.type("editLoginPwd", "new12345")
        Thread.sleep(400)
        reset.click("btPasswordReset")
        assertEquals(text("login_reset_password_success"), reset.toast())
        val login = open()
        assertEquals("com.cynolix.smart.login.passwordLogin.PasswordLoginActivity", login.javaClass.name)
        assertEquals(phone, login.view<EditText>("editLoginPhone").text.toString())
        login.type("editLoginPwd", "new12345")
        login.click("btPasswordLogin")
        home()
        loggedInAs(phone)
    }

    @Test
    fun thirdPartyLoginBindsAPhoneWhenAsked() {
        val phone = phone()
        backend.addUser(phone, null)
        // Sets the WeChat profile that the login flow receives; the ids contain the phone, so each
        // run gets a distinct third-party account.
        UMShareAPI.ACCOUNTS[SHARE_MEDIA.WEIXIN] = mapOf("openid" to "wx$phone", "uid" to "wx$phone", "name" to "Wei",
            "iconurl" to backend.baseUrl() + "img/wx.png", "gender" to "1", "accessToken" to "at$phone")
        hub().click("ivThirdWeChat")
        val bind = open()
        assertEquals(text("login_bind_phone"), bind.view<TextView>("tvPsdloginTitle").text.toString())
        bind.type("editLoginPhone", phone)
        bind.click("btPasswordLogin")
        bind.confirm()
        // Confirming the dialog keeps the bind-phone screen open, which then waits for the code.
        assertEquals(text("login_bind_phone"), bind.view<TextView>("tvPsdloginTitle").text.toString())
        bind.enterCode(phone)
        home()
        loggedInAs(phone)
    }

    @Test
    fun oneKeyLoginOpensHome() {
        val phone = phone()
        // The number that the one-key login will report for this test.
        OneKeyLogin.setPhoneNumber(phone)
        hub().click("btOneKeyLogin")
        home()
        loggedInAs(phone)
    }

    @Test
    fun chooseRegionBeforeLogin() {
        val region = hub(china = false).apply { click("viewRegion") }.let { open() }
        // The region screen first shows the region it detects, United States here, before a row is
        // chosen.
        waitUntil { region.view<TextView>("tvLocName").text.contains("United States") }
        region.view<RecyclerView>("recyclerViewLanguage").item("United Kingdom").performClick()
        idle(300)
        region.confirm(text("region_change_prompt"))
        // Confirming the change stores the United Kingdom's code, 44, as the region, and the login
        // screen that opens next shows its name.
        assertEquals("44", mmkv.decodeString("KEY_Region"))
        assertEquals("United Kingdom", open().view<TextView>("tvLoginRegion").text.toString())
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        val login = TestSupport.login()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Scrolling to the last row gets the log-out button bound; the rows are bound after the
        // scroll, so has() is polled.
        settings.view<RecyclerView>("recyclerViewSetting").apply { scrollToPosition(adapter!!.itemCount - 1) }
        waitUntil { settings.has("btSettingLogOut") }
        settings.click("btSettingLogOut")
        settings.confirm()
        assertEquals("com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity", awaitNext().component!!.className)
        assertNull(saved())
        // After logout the server must refuse the old token, which the token check reports with
        // code 20016; it is polled because the logout request may still be in flight.
        waitUntil { runBlocking { RetrofitUtils.api.tokenCheck(UserTokenBean(login.token, login.user.userId)) }.code == 20016 }
    }

    @Test
    fun deleteAccountByCode() {
        val login = TestSupport.login()
        val phone = login.user.phone!!
        val secure = Robolectric.buildActivity(AccountSecureActivity::class.java).setup().get()
        // The row is found by its displayed text after scrolling to the end of the list.
        secure.view<RecyclerView>("recyclerViewSecure").apply { scrollToPosition(adapter!!.itemCount - 1) }.item(text("setting_delete_account")).performClick()
        val page = open()
        page.click("btDeleteAccount")
        page.click("btDeleteAccountGetCode")
        page.enterCode(phone)
        page.confirm(text("delete_account_secondary_confirmation"))
        assertEquals("com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity", awaitNext().component!!.className)
        // The backend gives -1 as the id of an account that no longer exists.
        assertEquals(-1, backend.userId(phone))
        assertNull(saved())
    }

    /** Home (opened from the splash with a saved login) is the screen on top, as the system reports it. */
    private fun homeOnTop(): Activity {
        // The static last-query time would otherwise keep its value between tests in the same JVM,
        // so it is cleared to 0 before each relaunch.
        AccountTokenServiceIml::class.java.getDeclaredField("lastQueryTokenTime").apply { isAccessible = true }.setLong(null, 0)
        mmkv.encode("isAgreePrivacy", true)
        val app = RuntimeEnvironment.getApplication()
        val top = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, "com.cynolix.smart.mainPage.HomePageActivity") }
        // The shadow ActivityManager then reports HomePageActivity as the top task of the running
        // tasks.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(top))
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        return next()
    }

    @Test
    fun expiredTokenOnResumeForcesReLogin() {
        val login = TestSupport.login()
        backend.expireToken(login.user.userId)
        homeOnTop()
        // Home is started by the splash; the hub is the activity home starts after the token check
        // fails.
        val hub = next()
        assertEquals("com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity", hub.javaClass.name)
        waitUntil { hub.has("tv_content") }
        assertEquals(text("login_token_failed"), hub.view<TextView>("tv_content").text.toString())
        assertNull(saved())
    }

    @Test
    fun loginOnAnotherPhoneForcesReLoginWithTheRELOGINDialog() {
        val login = TestSupport.login()
        // A second password login for the same account, made directly against the API, must
        // succeed before the app is relaunched.
        assertEquals(0, pwdLogin(login.user.phone!!, "abc12345").code)
        homeOnTop()
        val hub = open()
        waitUntil { hub.has("tv_title") }
        assertEquals(text("login_account_warning"), hub.view<TextView>("tv_title").text.toString())
        assertTrue(hub.view<TextView>("tv_content").text.contains("another phone"))
        assertNull(saved())
    }

    @Test
    fun languagePackIsDownloadedAtStart() {
        // only the server's pack links the FAQ pages to the backend stand-in
        waitUntil { getShowText("faq_xd1_pro", CommonApp.getIntance())?.startsWith(backend.baseUrl()) == true }
        assertEquals(backend.baseUrl() + "page/faq-xd1pro", text("faq_xd1_pro"))
    }
}

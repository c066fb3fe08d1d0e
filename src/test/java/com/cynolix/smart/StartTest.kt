/*
 * Checks the app's start-up under Robolectric: what the process sets up before any screen, and how
 * the splash screen branches on MMKV state. Without privacy consent it shows a consent dialog.
 * With saved consent and a login it goes to home. With a splash ad config in KEY_Link it shows the
 * ad with a countdown. Tests write MMKV before splash() builds the activity, since the splash
 * reads these values when it starts.
 */
package com.cynolix.smart

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cynolix.smart.TestSupport.awaitNext
import com.cynolix.smart.TestSupport.idle
import com.cynolix.smart.TestSupport.nextIntent
import com.cynolix.smart.TestSupport.view
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getShowText
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.EquipmentService
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class StartTest {
    /**
     * setup() runs create, start and resume, so the splash's start-up logic has run before the
     * test inspects it.
     */
    private fun splash() = Robolectric.buildActivity(JalralorSplashActivity::class.java).setup().get()

    @Test
    fun processSetUpLoadsRoutesLanguageAndConfig() {
        // The route services and the RxJava error handler are set while the application starts,
        // before any activity exists.
        assertNotNull(CommonRouteServiceManager.provide(EquipmentService::class.java))
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // the bundled language pack is in Room before any download
        assertEquals("Cancel", getShowText("common_cancel", CommonApp.getIntance()))
        // the GLOBAL config is checked and downloaded from the backend at start
        waitUntil { MMKV.defaultMMKV().decodeString("KEY_Link")?.contains("127.0.0.1") == true }
    }

    @Test
    fun firstRunAsksConsentAndAgreeOpensLogin() {
        val splash = splash()
        idle(200)
        // Without saved consent, the splash first shows the agreement dialog.
        assertTrue(splash.view<TextView>("tv_title").text.toString().contains("User Agreement"))
        splash.view<View>("tv_confirm").performClick()
        idle(1000)
        // Agreeing stores the consent, initialises the Umeng SDK and opens the one-key login
        // screen.
        assertTrue(MMKV.defaultMMKV().decodeBool("isAgreePrivacy", false))
        assertTrue(UMConfigure.isInit)
        assertEquals("com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity", awaitNext().component!!.className)
    }

    @Test
    fun declineClosesAndLinksOpenTheWebPage() {
        val splash = splash()
        idle(200)
        val text = splash.view<TextView>("tv_title").text as Spanned
        // The first clickable span in the dialog text is an agreement link. Clicking it starts the
        // web page without closing the dialog.
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(splash.view("tv_title"))
        assertEquals("com.cynolix.smart.WebViewActivity", nextIntent()!!.component!!.className)
        splash.view<View>("tv_cancel").performClick()
        idle(500)
        assertTrue(splash.isFinishing)
        // Declining finishes the splash and leaves consent unset.
        assertFalse(MMKV.defaultMMKV().decodeBool("isAgreePrivacy", false))
    }

    @Test
    fun savedLoginOpensHome() {
        MMKV.defaultMMKV().encode("isAgreePrivacy", true)
        // Consent and a saved token together send the splash straight to home.
        MMKV.defaultMMKV().encode("KEY_LoginResult_Bean", UserTokenBean("token", 7))
        splash()
        assertEquals("com.cynolix.smart.mainPage.HomePageActivity", awaitNext().component!!.className)
    }

    @Test
    fun splashAdCountsDownAndSkips() {
        MMKV.defaultMMKV().encode("isAgreePrivacy", true)
        val base = TestSupport.backend.baseUrl()
        // An ad config that is shown, counts down from 3, and has both a picture and a link on the
        // backend.
        MMKV.defaultMMKV().encode("KEY_Link", """{"isSplashShow":true,"splashCountDownTime":3,
            "splashPicture":"${base}img/ad.png","splashLink":"${base}page/ad"}""")
        val splash = splash()
        idle(400)
        val skip = splash.view<Button>("btSplashSkip")
        assertEquals(View.VISIBLE, skip.visibility)
        // The countdown starts from 3, so "Skip 2" means one step has passed.
        waitUntil { skip.text.toString() == "Skip 2" }
        splash.view<View>("btSplashToThrid").performClick()
        // The ad link opens WebViewActivity for result, so the splash can go on when that page
        // returns.
        val adPage = shadowOf(splash).nextStartedActivityForResult
        assertEquals("com.cynolix.smart.WebViewActivity", adPage.intent.component!!.className)
        // back from the ad page, the app moves on to login
        shadowOf(splash).receiveResult(adPage.intent, Activity.RESULT_CANCELED, null)
        idle(500)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashAdWithoutALinkMovesOn() {
        MMKV.defaultMMKV().encode("isAgreePrivacy", true)
        // the start's config download lands first; this config is then current, so it stays
        waitUntil { MMKV.defaultMMKV().decodeString("KEY_Link")?.contains("127.0.0.1") == true }
        // This config has no splashLink and sets isSplashLinkExternal to true. Tapping the ad then
        // finishes the splash instead of opening a page.
        MMKV.defaultMMKV().encode("KEY_Link", """{"version":"1.0.5","environment":"prod","isSplashShow":true,"splashCountDownTime":3,
            "splashPicture":"${TestSupport.backend.baseUrl()}img/ad.png","isSplashLinkExternal":true}""")
        val splash = splash()
        waitUntil { splash.view<View>("btSplashToThrid").visibility == View.VISIBLE }
        splash.view<View>("btSplashToThrid").performClick()
        idle(500)
        assertTrue(splash.isFinishing)
    }
}

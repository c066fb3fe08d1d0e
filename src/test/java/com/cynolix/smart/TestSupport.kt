package com.cynolix.smart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cynolix.smart.entiy.LoginBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.utils.SHA1
import com.cynolix.smart.utils.getPhoneInfo
import com.ralravan.common.service.AccountUserService
import com.ralravan.common.service.CommonRouteServiceManager
import com.tencent.mmkv.MMKV
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/** Shared by the tests: the backend stand-in in this process, and running the main looper. */
object TestSupport {
    val backend: Backend = Backend.start()

    /** Runs the main looper for [ms] of app time, letting background work (network) finish too. */
    fun idle(ms: Long = 500) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            left -= 50
        }
    }

    /** Runs the main looper until [done] holds (or fails after [timeoutMs] of real time). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private var accounts = 0

    /**
     * Registers a fresh phone account on the backend and logs it in as the password login screen
     * does on success (pwdLogin, then AccountUserService.finishLoginAccount); gives the login.
     */
    fun login(password: String = "abc12345"): LoginResult {
        val app = RuntimeEnvironment.getApplication()
        val phone = "139" + (10000000 + System.nanoTime() / 1000 % 80000000 + ++accounts)
        backend.addUser(phone, password)
        MMKV.defaultMMKV().encode("isAgreePrivacy", true)
        val result = runBlocking {
            RetrofitUtils.api.pwdLogin(LoginBean(phone, SHA1.SHA256(password + "passxh"), app.getPhoneInfo()).apply { areaCode = "86" })
        }.content!!
        CommonRouteServiceManager.provide(AccountUserService::class.java)!!.finishLoginAccount(result, app)
        return result
    }

    fun <T : View> Activity.view(name: String): T =
        window.decorView.findViewById<T>(resources.getIdentifier(name, "id", packageName))

    /** The next activity the app started (from any context), or null. */
    fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start an activity and gives its intent. */
    fun awaitNext(): Intent {
        var next: Intent? = null
        waitUntil { nextIntent()?.also { next = it } != null }
        return next!!
    }

    /** The next activity the app started, created and resumed. */
    fun next(): Activity {
        val intent = awaitNext()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}

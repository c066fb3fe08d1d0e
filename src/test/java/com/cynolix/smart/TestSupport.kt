package com.cynolix.smart

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.cynolix.smart.mainPage.HomePageActivity
import com.cynolix.smart.entiy.LoginBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.utils.SHA1
import com.cynolix.smart.utils.getPhoneInfo
import com.ralravan.common.service.AccountUserService
import com.ralravan.common.service.CommonRouteServiceManager
import com.tencent.mmkv.MMKV
import com.zallelin.jclife.NetWork.RetrofitUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.backend.Backend
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** Shared by the tests: the backend stand-in in this process, and running the main looper. */
object TestSupport {
    val backend: Backend = Backend.start()

    /** Runs the main looper for [ms] of app time, letting background work (network) finish too. */
    fun idle(ms: Long = 500) {
        var left = ms
        while (left > 0) {
            step(50)
            Thread.sleep(5)
            left -= 50
        }
    }

    /**
     * Runs the main looper [stepMs] at a time until [done] holds (or fails after [timeoutMs] of
     * real time); small steps keep app delays from outrunning work on other threads (BLE writes).
     */
    fun waitUntil(timeoutMs: Long = 10000, stepMs: Long = 50, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            step(stepMs)
            Thread.sleep(20)
        }
    }

    /** The app's HTTP client; its calls run in real time, so the looper waits for them (up to 3 s). */
    private val http by lazy { ReflectionHelpers.getStaticField<OkHttpClient>(RetrofitUtils::class.java, "okHttpClient").dispatcher }

    /** Room's and LiveData's background work in flight: the looper waits for it too. */
    private val diskIo = AtomicInteger()

    init {
        val pool = Executors.newFixedThreadPool(4) { Thread(it).apply { isDaemon = true } }
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) {
                diskIo.incrementAndGet()
                pool.execute { try { runnable.run() } finally { diskIo.decrementAndGet() } }
            }
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
    }

    private fun step(ms: Long) {
        val end = System.currentTimeMillis() + 3000
        while ((http.runningCallsCount() > 0 || diskIo.get() > 0) && System.currentTimeMillis() < end) Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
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

    /** Fails unless [v] shows, with room to tap it, as a control that a user taps must (a view just shown is laid out at the next frames). */
    fun onScreen(v: View): View {
        repeat(10) { if (v.isShown && v.width > 0 && v.height > 0) return v else step(16) }
        throw IllegalStateException("not on screen: $v")
    }

    /** The next activity the app started (from any context), or null. */
    fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start an activity and gives its intent (a busy machine may take long). */
    fun awaitNext(): Intent {
        var next: Intent? = null
        waitUntil(30000) { nextIntent()?.also { next = it } != null }
        return next!!
    }

    /** The next activity the app started, created and resumed. */
    fun next(): Activity {
        val intent = awaitNext()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A MAC no other test uses (devices and their BLE objects outlive a test). */
    fun mac(prefix: String = "C3") = "$prefix:%02X:%02X:%02X:%02X:%02X".format(*(0..4).map { (System.nanoTime() / (it * 7 + 1)).toInt() and 0xFF }.toTypedArray())

    /** The app's start with a saved login: the splash opens home. */
    fun home(): HomePageActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, HomePageActivity::class.java)
        }))
        Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        return next() as HomePageActivity
    }

    /** Every text view shown, popups included. */
    fun textViews(a: Activity): List<TextView> {
        val out = ArrayList<TextView>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    fun texts(a: Activity) = textViews(a).map { it.text.toString() }

    /** The view [id] in the device list's cards on home. */
    fun card(home: Activity, id: String): View = home.view<RecyclerView>("recyclerViewDeviceList").let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<View>(home.resources.getIdentifier(id, "id", home.packageName)) }
    }

    /** The list row holding [v]. */
    fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    /** Drags a wheel, as a finger does, until it stands on [index]. */
    fun spin(wheel: WheelView, index: Int) {
        val t = SystemClock.uptimeMillis()
        var y = 0f
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y, 0))
        while (wheel.currentItem != index) {
            y += if (wheel.currentItem < index) -4f else 4f
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0f, y, 0))
        }
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, y, 0))
    }
}

package com.cynolix.smart

import android.app.ActivityManager
import android.content.ComponentName
import androidx.startup.InitializationProvider
import com.cynolix.smart.TestSupport.awaitNext
import com.cynolix.smart.TestSupport.waitUntil
import com.cynolix.smart.mainPage.HomePageActivity
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app going to the background and back: CommonApp reports both from the process lifecycle, which
 * the manifest's androidx.startup entry starts. That is set up once a process, as on a phone, so this
 * class keeps its one test in a process of its own (Robolectric keeps a sandbox per graphics mode).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLifecycleTest {
    @Test
    fun backgroundAndForegroundAreReported() {
        // the system creates the manifest's providers as the process starts; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cynolix.smart.androidx-startup")
        TestSupport.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, HomePageActivity::class.java)
        }))
        val splash = Robolectric.buildActivity(JalralorSplashActivity::class.java).setup()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, awaitNext()).setup()
        waitUntil { "onEvent Global_App_To_Foregroud" in MobclickAgent.RECORDS }
        MobclickAgent.RECORDS.clear()
        splash.pause().stop()
        home.pause().stop()
        waitUntil { "onEvent Global_App_To_Backgroud" in MobclickAgent.RECORDS }
        assertFalse("onEvent Global_App_To_Foregroud" in MobclickAgent.RECORDS)
        home.start().resume()
        waitUntil { "onEvent Global_App_To_Foregroud" in MobclickAgent.RECORDS }
    }
}

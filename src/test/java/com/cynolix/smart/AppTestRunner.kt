package com.cynolix.smart

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.backend.Backend
import java.lang.reflect.Method

/**
 * Robolectric with the backend stand-in running before the app starts (the app reads the
 * cynolix.api.url setting when it starts); the stand-in stays outside the sandboxes, so every test
 * talks to the one server.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        Backend.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stubs.backend").build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = AppTestLifecycle::class.java
}

/**
 * Closes the activities a test opened when it ends, as leaving the app does: the app's buses are
 * static and outlive a test, and a page left open would still act on the next test's events (a
 * token failure there clears the next test's saved login).
 */
class AppTestLifecycle : DefaultTestLifecycle() {
    private val opened = ArrayList<Activity>()

    override fun beforeTest(method: Method) {
        super.beforeTest(method)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) { opened += a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            override fun onActivityDestroyed(a: Activity) { opened -= a }
        })
    }

    override fun afterTest(method: Method) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (a in opened.reversed()) runCatching {
            if (a is LifecycleOwner) {
                val state = a.lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(a)
                if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(a)
            }
            instrumentation.callActivityOnDestroy(a)
        }
        opened.clear()
        super.afterTest(method)
    }
}

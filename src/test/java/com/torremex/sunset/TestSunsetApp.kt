package com.torremex.sunset

import androidx.compose.ui.platform.AndroidUiDispatcher
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.TestLifecycleApplication

/**
 * SunsetApp for the tests. Compose's UI dispatcher is one per JVM: when a test ends with its
 * callback still queued on the main looper, Robolectric's reset drops the callback, the dispatcher
 * stays marked "scheduled" and never runs again, so snapshot changes are never applied and the
 * next screen never gets idle. Running the callback before each test revives it.
 */
class TestSunsetApp : SunsetApp(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (callback.get(dispatcher) as Runnable).run()
    }

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) = Unit
}

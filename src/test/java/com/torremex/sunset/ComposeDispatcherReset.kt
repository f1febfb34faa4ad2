/*
 * A Robolectric lifecycle plugin that uses reflection to reset Compose's shared main dispatcher
 * before each test's application state is set up.
 */
package com.torremex.sunset

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric drops the main looper's messages between tests, but Compose's AndroidUiDispatcher.Main outlives
 * them: a test that ends with its dispatch posted leaves it marked as scheduled for good, so global snapshot
 * changes are never applied again and later tests hang in "Compose did not get idle". Before each test, run
 * what it still holds and let it schedule anew. (Found through META-INF/services.)
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = AndroidUiDispatcher::class.java
        // Main is a lazy property, so its backing field holds the Lazy itself; reading that field
        // does not create the dispatcher.
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        // Nothing has used Compose yet, so there is nothing to reset.
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Both flags are cleared before the dispatch below, so the work it runs and any later
            // posts can schedule again.
            type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        type.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
    }
}

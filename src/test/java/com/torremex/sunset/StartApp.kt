/*
 * Starts the stub servers, runs FirstScreen through JUnitCore, prints any failure traces, and ends
 * the JVM with 0 on success or 1 on failure.
 */
package com.torremex.sunset

import com.torremex.sunset.stubs.servers.StubServers
import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The start command (README): the stub servers, then SunsetApp and MainActivity under Robolectric
 * through FirstScreen, which saves a PNG of the first screen and prints its texts.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        StubServers.start()
        val result = JUnitCore.runClasses(FirstScreen::class.java)
        result.failures.forEach { println(it.trace) }
        // exitProcess stops the JVM even while server threads are still running.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

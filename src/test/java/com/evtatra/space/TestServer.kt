package com.evtatra.space

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.Server

/** The server stand-in, started once for the test run; the app's repositories keep the base URL they were built with. */
object TestServer {
    val server: Server by lazy {
        Server.start(0).also { System.setProperty("app.server", "http://127.0.0.1:${it.port()}/app/") }
    }
}

/** Runs the main looper until [done] holds; requests and the splash's timer run on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

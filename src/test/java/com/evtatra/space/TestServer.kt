package com.evtatra.space

import server.Server

/** The server stand-in, started once for the test run; the app's repositories keep the base URL they were built with. */
object TestServer {
    val server: Server by lazy {
        Server.start(0).also { System.setProperty("app.server", "http://127.0.0.1:${it.port()}/app/") }
    }
}

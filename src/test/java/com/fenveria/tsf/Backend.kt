package com.fenveria.tsf

import stubs.StubServer
import java.net.URI
import java.nio.file.Paths

/** The stand-in backend for the whole test run, at the address the app's setting (backend.url, pom.xml) names. */
object Backend {
    private val port = URI(System.getProperty("backend.url")).port
    var server: StubServer = StubServer(port, Paths.get("stubs/data"))
        private set

    /** Runs [block] while nothing answers at the backend's address. */
    fun down(block: () -> Unit) {
        server.stop()
        try { block() } finally { server = StubServer(port, Paths.get("stubs/data")) }
    }
}

/** What the manifest's FirebaseInitProvider does when a device starts the app; Robolectric starts no providers. */
fun startFirebase() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(app)
}

/** Lets the main looper run until [until] holds or 5 s pass: answers come on OkHttp's threads and reach the app through it. */
fun settle(until: () -> Boolean) {
    for (i in 0 until 50) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        if (until()) return
        Thread.sleep(100)
    }
}

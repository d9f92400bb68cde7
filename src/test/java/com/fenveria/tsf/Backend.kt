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

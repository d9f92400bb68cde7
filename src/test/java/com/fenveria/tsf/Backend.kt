package com.fenveria.tsf

import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import stubs.StubServer
import java.net.URI
import java.nio.file.Paths
import java.time.LocalDate
import java.util.Collections

/** The stand-in backend for the whole test run, at the address the app's setting (backend.url, pom.xml) names. */
object Backend {
    private val port = URI(System.getProperty("backend.url")).port
    var server: StubServer = StubServer(port, Paths.get("stubs/data"))
        private set

    init {
        ArchTaskExecutor.getInstance().setDelegate(Posts)
    }

    /** Runs [block] while nothing answers at the backend's address. */
    fun down(block: () -> Unit) {
        server.stop()
        try { block() } finally { server = StubServer(port, Paths.get("stubs/data")) }
    }
}

/** The day [offset] days from the one the backend's data counts from (its "${'$'}{today+N}"). */
fun day(offset: Long): LocalDate = Backend.server.today.plusDays(offset)

/**
 * LiveData's posts to the main thread, kept until they run. Robolectric empties the main queue after
 * each test, and a LiveData whose post an answer came too late for never posts again.
 */
object Posts : TaskExecutor() {
    private val waiting: MutableSet<Runnable> = Collections.synchronizedSet(LinkedHashSet())
    private val default = DefaultTaskExecutor()
    override fun executeOnDiskIO(runnable: Runnable) = default.executeOnDiskIO(runnable)
    override fun isMainThread() = default.isMainThread
    override fun postToMainThread(runnable: Runnable) {
        waiting.add(runnable)
        Handler.createAsync(Looper.getMainLooper()).post { if (waiting.remove(runnable)) runnable.run() }
    }

    /** Runs, on the main thread, the posts that an earlier test's end dropped. */
    fun runDropped() = waiting.toList().forEach { if (waiting.remove(it)) it.run() }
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

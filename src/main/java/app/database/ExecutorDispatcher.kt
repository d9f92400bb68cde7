/*
 * Gives one class several roles, chosen by constructor, with owner, source, target and mSelected
 * typed differently in each: a News DAO over Room, a weak-reference tracker of active resources
 * drained by a background thread, a call dispatcher over three deques, a Factory that builds a
 * WorkInitializer from four providers, and a ViewBinding whose root is mSelected. Each method
 * casts the fields to what its own role needs, so using it on an instance built for another role
 * fails on a cast. In the dispatcher, enqueue and finished end in promoteAndExecute, which moves
 * ready calls to running.
 */
package app.database

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.EntityInsertAdapter
import com.fenveria.tsf.imuse.api.bean.News
import converter.Converters
import kotlin.jvm.internal.FunctionReferenceImpl as FunctionCallback
import okhttp3.internal.EMPTY_BYTE_ARRAY
import okhttp3.internal.threadFactory
import app.transport.FragmentHelper
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import javax.inject.Provider
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.MemoryCache
import com.fenveria.tsf.imuse.db.AppDatabase_Impl
import java.io.InterruptedIOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.internal.connection.RealCall
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

@Suppress("UNCHECKED_CAST")
class ExecutorDispatcher : Factory<Any>, ViewBinding {

    /**
     * Set by every constructor: 0 for the News DAO, 6 for the channel holder, and otherwise the
     * value passed in; the Int constructor builds dispatcher deques for 7 and the resource tracker
     * for any other value.
     */
    val kind: Int
    /**
     * Holds the ready-call deque for the dispatcher, the key-to-ref map for the tracker, the
     * insert adapter for the DAO, or the event-store provider for the Factory.
     */
    val owner: Any?
    val source: Any?
    var mSelected: Any? = null
    /**
     * Holds the synchronous-call deque for the dispatcher, the update adapter for the DAO, or the
     * guard provider for the Factory; the tracker constructor leaves it null, so the memory cache
     * must be assigned before any release is handled.
     */
    var target: Any? = null

    /**
     * Stores all five values unchanged; get needs four Providers here, and getRoot needs a
     * ConstraintLayout in mSelected.
     */
    constructor(mSelected: Any?, owner: Any?, source: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.mSelected = mSelected
        this.owner = owner
        this.source = source
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Dispatcher role: owner holds ready async calls, source holds running async calls and
            // target holds running synchronous calls, while mSelected stays null until
            // executorService builds the pool.
            7 -> {
                owner = ArrayDeque<Any?>()
                source = ArrayDeque<Any?>()
                target = ArrayDeque<Any?>()
            }
            else -> {
                // Tracker role: owner maps keys to ResourceRef, source is the queue that the weak
                // refs register with, and mSelected keeps the draining thread's executor.
                val executor: Executor = Executors.newSingleThreadExecutor()
                owner = HashMap<Any?, Any?>()
                source = ReferenceQueue<Any?>()
                mSelected = executor
                // The single thread blocks in ReferenceQueue.remove until the collector clears a
                // tracked resource and enqueues its ref, then passes the ref to
                // onResourceReleased; the loop has no exit.
                executor.execute { while (true) onResourceReleased((source as ReferenceQueue<*>).remove() as ResourceRef) }
            }
        }
    }

    /**
     * DAO role: mSelected is the database the transactions run on, owner inserts rows and target
     * updates them.
     */
    constructor(database: AppDatabase_Impl) {
        kind = 0
        source = FragmentHelper()
        mSelected = database
        owner = EntityInsertAdapter(this, database, 2)
        // The statement has 11 parameters, the ten columns in order and then a_id again for the
        // WHERE clause; a null a_id binds NULL there, and because NULL = NULL is not true in SQL,
        // no row is updated.
        target = object : EntityDeletionOrUpdateAdapter<News>(database) {
            override fun createQuery() =
                "UPDATE OR ABORT `News` SET `a_id` = ?,`title` = ?,`content` = ?,`image` = ?,`link_title` = ?,`link` = ?,`zone` = ?,`create_time` = ?,`last_modify_time` = ?,`post_time` = ? WHERE `a_id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: News) {
                if (entity.a_id == null) statement.bindNull(1) else statement.bindLong(1, entity.a_id!!.toLong())
                if (entity.title == null) statement.bindNull(2) else statement.bindString(2, entity.title!!)
                if (entity.content == null) statement.bindNull(3) else statement.bindString(3, entity.content!!)
                // image and zone are always bound as strings through Converters.list2String, with
                // no null branch, unlike the other text columns.
                statement.bindString(4, Converters.list2String(entity.image))
                if (entity.link_title == null) statement.bindNull(5) else statement.bindString(5, entity.link_title!!)
                if (entity.link == null) statement.bindNull(6) else statement.bindString(6, entity.link!!)
                statement.bindString(7, Converters.list2String(entity.zone))
                if (entity.create_time == null) statement.bindNull(8) else statement.bindString(8, entity.create_time!!)
                if (entity.last_modify_time == null) statement.bindNull(9) else statement.bindString(9, entity.last_modify_time!!)
                if (entity.post_time == null) statement.bindNull(10) else statement.bindString(10, entity.post_time!!)
                // Parameter 11 is the key that selects the row, so the row keeps the same a_id it
                // is matched on.
                if (entity.a_id == null) statement.bindNull(11) else statement.bindLong(11, entity.a_id!!.toLong())
            }
        }
    }

    /** Kind 0 (the news DAO): the database it was built on. */
    val database: RoomDatabase
        get() = mSelected as RoomDatabase

    /**
     * setTransactionSuccessful runs only if the insert does not throw, and endTransaction in
     * finally then commits or rolls back, so a failed insert leaves no partial row.
     */
    fun insert(news: News) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (owner as EntityInsertAdapter).insert(news)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * handle runs the UPDATE bound above for this entity, inside the same commit-or-roll-back
     * pattern as insert.
     */
    fun update(news: News) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (target as EntityDeletionOrUpdateAdapter<News>).handle(news)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** The saved news with this a_id, or null. */
    fun getByANid(nid: Int): News? {
        // acquire takes the statement from Room's pool, which is why release sits in the finally
        // with the cursor close.
        val sql = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE a_id = ?", 1)
        sql.bindLong(1, nid.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = query(database, sql, false, null)
        try {
            // Only the first row is read, and when no row has this a_id the method returns null
            // after the finally closes the cursor and releases the query.
            if (!cursor.moveToFirst()) return null
            val news = News()
            // Looks the column index up on every call, so a missing column throws
            // IllegalArgumentException, and an SQL NULL becomes a Kotlin null.
            fun text(column: String): String? = getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            val idIndex = getColumnIndexOrThrow(cursor, "a_id")
            news.a_id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
            news.title = text("title")
            news.content = text("content")
            // The list columns are rebuilt from their stored text by FragmentHelper.fromString,
            // and a NULL column reaches it as null.
            news.image = FragmentHelper.fromString(text("image"))
            news.link_title = text("link_title")
            news.link = text("link")
            news.zone = FragmentHelper.fromString(text("zone"))
            news.create_time = text("create_time")
            news.last_modify_time = text("last_modify_time")
            news.post_time = text("post_time")
            return news
        } finally {
            cursor.close()
            sql.release()
        }
    }

    /**
     * Channel-holder role, kind 6: mSelected keeps the channel and owner, source and target keep
     * the three function references as given.
     */
    constructor(
        channel: kotlinx.coroutines.channels.Channel<*>?,
        first: FunctionCallback?,
        second: FunctionCallback?,
        third: FunctionCallback?
    ) {
        kind = 6
        mSelected = channel
        owner = first as FunctionReferenceImpl?
        source = second as FunctionReferenceImpl?
        target = third
    }

    /**
     * The ref registers with the queue in source, so the tracker thread sees it once the collector
     * clears the resource.
     */
    @Synchronized
    fun registerResource(key: Key?, resource: Resource<*>?) {
        val newRef = ResourceRef(key, resource, source as ReferenceQueue<Resource<*>>?)
        // Registering a key twice leaves one entry, the new ref, and hands the replaced ref back
        // to be disarmed.
        val oldRef = (owner as HashMap<Any?, Any?>).put(key, newRef) as ResourceRef?
        if (oldRef != null) {
            oldRef.c = null
            // Nulling c drops the strong hold on the old resource so it is never given to the
            // cache, and Reference.clear does not enqueue the ref, so it does not reach the
            // tracker thread through the queue.
            oldRef.clear()
        }
    }

    /**
     * The map removal happens under the lock. Handing the resource back to the memory cache in
     * target happens outside it, and is skipped when ref.b is false or ref.c is null.
     */
    fun onResourceReleased(ref: ResourceRef) {
        // The synchronized block is inline and yields the resource as its value, so the cache put
        // below runs after the lock is released.
        val resource: Resource<*> = synchronized(this) {
            (owner as HashMap<Any?, Any?>).remove(ref.a)
            if (!ref.b) {
                // This return leaves onResourceReleased itself, not just the block, and the lock
                // is released on the way out.
                return
            }
            ref.c ?: return
        }

        (target as MemoryCache).put(ref.a!!, resource)
    }

    /** A weak reference to an active resource: its key a, whether it may be cached b, and the
     * resource c, kept while it may be cached. */
    class ResourceRef(@JvmField val a: Key?, resource: Resource<*>?, queue: ReferenceQueue<Resource<*>>?) : WeakReference<Resource<*>>(resource, queue) {
        /**
         * Set to true for every ref built here, so the check in onResourceReleased passes for all
         * of them.
         */
        @JvmField val b = true
        /**
         * The only strong reference that keeps a resource alive for caching after the weak
         * referent is cleared.
         */
        @JvmField var c: Resource<*>? = resource
    }

    /**
     * The call joins the ready deque before the host search, so when no other call shares its host
     * the search finds the call itself and it keeps its own counter; otherwise it takes the first
     * match's counter, and every call to that host then counts against one AtomicInteger.
     */
    fun enqueue(call: AsyncCall) {
        synchronized(this) {
            (owner as ArrayDeque<Any?>).add(call)
            val existing: AsyncCall? = findCallForHost(call.host)
            if (existing != null) {
                call.reuseCallsPerHostFrom(existing)
            }
        }
        // Promotion runs after the lock is released because promoteAndExecute takes the lock
        // itself and then starts calls outside it.
        promoteAndExecute()
    }

    /**
     * Synchronous calls are only recorded in target: they count in runningAndReadyCount but are
     * not checked against promoteAndExecute's limits of 64 running calls and 5 calls per host.
     */
    @Synchronized
    fun executed(call: RealCall) {
        (target as ArrayDeque<Any?>).add(call)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        if (mSelected == null) {
            val unit: TimeUnit = TimeUnit.SECONDS
            val queue: SynchronousQueue<Runnable> = SynchronousQueue<Runnable>()
            val bytes: ByteArray = EMPTY_BYTE_ARRAY
            val factory = threadFactory("OkHttp Dispatcher", false)
            // No core threads, no upper bound, 60 s idle keep-alive and a SynchronousQueue: each
            // task goes to an idle thread or to a new thread named "OkHttp Dispatcher", which is
            // not a daemon thread.
            mSelected = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, factory)
        }
        return mSelected as ExecutorService
    }

    /**
     * Reads both deques without taking the lock, so the caller must hold it, as enqueue does; it
     * checks running calls before ready ones and returns the first call whose host string is
     * equal.
     */
    fun findCallForHost(host: String?): AsyncCall? {
        for (call in source as ArrayDeque<AsyncCall>) {
            if (call.host == host) {
                return call
            }
        }
        for (call in owner as ArrayDeque<AsyncCall>) {
            if (call.host == host) {
                return call
            }
        }
        return null
    }

    /**
     * A call missing from the deque, for example one finished twice, throws AssertionError;
     * otherwise the freed slot is offered to waiting calls by promoteAndExecute.
     */
    fun finished(deque: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!deque.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }

        promoteAndExecute()
    }

    /**
     * Each call takes one fresh instance from every provider and builds a new WorkInitializer from
     * the executor (mSelected), the event store (owner), the scheduler (source) and the guard
     * (target).
     */
    override fun get(): Any {
        val executor: Executor = (mSelected as Provider<*>).get() as Executor
        val eventStorage: EventStore = (owner as Provider<*>).get() as EventStore
        val backend: WorkScheduler = (source as Provider<*>).get() as WorkScheduler
        val guard: SynchronizationGuard = (target as Provider<*>).get() as SynchronizationGuard
        return WorkInitializer_Factory.newInstance(executor, eventStorage, backend, guard)
    }

    /**
     * Every kind returns mSelected cast to ConstraintLayout, so a different root type fails here.
     */
    override fun getRoot(): View {
        return when (kind) {
            3 -> mSelected as ConstraintLayout
            4 -> mSelected as ConstraintLayout
            else -> mSelected as ConstraintLayout
        }
    }

    /**
     * The host counter drops before the call is removed from running, so the next
     * promoteAndExecute can already give that host the slot.
     */
    fun finishedCall(call: AsyncCall) {
        call.callsPerHost.decrementAndGet()
        finished(source as ArrayDeque<Any?>, call)
    }

    /**
     * Walks the ready deque in order: it stops once 64 calls are running, skips and leaves queued
     * a call whose host already has 5, and otherwise moves the call to running. Example: A1 to A6
     * all for host A, with nothing running, gives A1 to A5 moved and the shared counter at 5,
     * while A6 waits for a finishedCall.
     */
    fun promoteAndExecute() {
        val executableCalls: ArrayList<AsyncCall> = ArrayList<AsyncCall>()
        synchronized(this) {
            val iterator = (owner as ArrayDeque<AsyncCall>).iterator()
            while (iterator.hasNext()) {
                val call: AsyncCall = iterator.next()
                if ((source as ArrayDeque<*>).size >= 64) {
                    break
                }
                if (call.callsPerHost.get() >= 5) {
                    continue
                }
                iterator.remove()
                call.callsPerHost.incrementAndGet()
                executableCalls.add(call)
                (source as ArrayDeque<AsyncCall>).add(call)
            }
            runningAndReadyCount()
        }

        // Calls are started after the lock is released, so executor hand-off and any rejection
        // callback never run while this dispatcher is held.
        val size: Int = executableCalls.size
        for (index in 0 until size) {
            val call: AsyncCall = executableCalls[index]
            // Synchronized, but after the first call it returns the same pool every time.
            val executorService: ExecutorService = executorService()
            // executeOn runs the call; a call the executor rejects fails through its callback
            // with an InterruptedIOException and then releases its slot.
            call.executeOn(executorService)
        }
    }

    /** A call queued with its callback through the public Call API; calls to one host share the
     * counter callsPerHost. */
    inner class AsyncCall(val call: Call, val callback: Callback) {
        /**
         * Read from the request URL on every access, and compared by plain string equality in
         * findCallForHost.
         */
        val host: String get() = call.request().url.host
        @Volatile var callsPerHost = AtomicInteger(0)
            private set

        fun reuseCallsPerHostFrom(other: AsyncCall) {
            callsPerHost = other.callsPerHost
        }

        /**
         * On the pool thread an IOException becomes onFailure, and the finally calls finishedCall
         * whatever happens, so the running slot and host count are always returned.
         */
        fun executeOn(executorService: ExecutorService) {
            try {
                executorService.execute {
                    try {
                        callback.onResponse(call, call.execute())
                    } catch (e: IOException) {
                        callback.onFailure(call, e)
                    } finally {
                        finishedCall(this)
                    }
                }
            } catch (e: RejectedExecutionException) {
                callback.onFailure(call, InterruptedIOException("executor rejected").apply { initCause(e) })
                finishedCall(this)
            }
        }
    }

    /**
     * Adds the running async deque to the synchronous deque; calls still waiting in owner are not
     * counted.
     */
    @Synchronized
    fun runningAndReadyCount(): Int {
        return (source as ArrayDeque<*>).size + (target as ArrayDeque<*>).size
    }
}

/*
 * Gathers several unrelated jobs into one class whose four untyped slots (root, handler, callback,
 * helper) are filled differently by each constructor, and whose methods cast those slots to
 * whatever their own job expects. The database constructor wires Room adapters for the push table
 * used by the save and query methods; the kind 3 constructor builds a main-thread Handler and a
 * lock object for the notice timeout methods; bind fills the slots with views; the Volley
 * constructor sets up a cache-key map that queueIfInFlight, onRequestFinished and processResponse
 * share under this object's monitor. A method called on a holder built for another job fails with
 * ClassCastException or NullPointerException.
 */
package app.db

import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.R
import com.fenveria.tsf.db.AppDatabase_Impl
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.event.EventDetailFragment
import app.priletra.ArNotifier
import com.android.volley.CacheDispatcher
import com.android.volley.Request
import com.android.volley.RequestCompletion
import com.android.volley.Response
import com.android.volley.VolleyLog
import notice.ActivityClickListener
import notice.CountdownTime
import notice.NoticeBar
import notice.NoticeRecord
import app.event.TabSetupCallback
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.PriorityBlockingQueue

// One holder serving several roles; what the four slots contain depends on `kind`.
class MultiTypeHolder : YouTubePlayer.OnInitializedListener, ViewBinding {

    /**
     * Meaning depends on the constructor: the Room database, a plain lock object, the bound
     * ConstraintLayout, or the map of in-flight cache keys; getRoot only works when it holds a
     * ConstraintLayout.
     */
    @JvmField
    var root: Any? = null
    var handler: Any? = null
    var callback: Any? = null
    var helper: Any? = null
    val kind: Int

    /**
     * Fills every slot directly. bind uses it with kind 6, and it is the only constructor that can
     * supply what onInitializationSuccess casts to: an EventDetailFragment, an EventInfo, a
     * YouTubePlayerSupportFragment and a String.
     */
    constructor(root: Any?, handler: Any?, callback: Any?, helper: Any?, kind: Int) {
        this.kind = kind
        this.root = root
        this.handler = handler
        this.callback = callback
        this.helper = helper
    }

    /**
     * Room role: savePush inserts through the adapter in handler, saveAll goes through the adapter
     * in helper, and the query methods read through the database held in root.
     */
    constructor(database: AppDatabase_Impl) {
        this.kind = 0
        this.callback = PushConverters()
        this.root = database
        this.handler = EntityInsertAdapter(this, database, 1)
        this.helper = EntityDeleteUpdateAdapter(database, 0)
        DeleteTableStatement(database, 1)
    }

    /**
     * With kind 3, root becomes the monitor for pauseItem and resumeItem, and the Handler runs its
     * ActivityClickListener on the main looper, so timeouts posted by scheduleTimeout are handled
     * on the main thread. Any other kind leaves every slot null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                this.root = Any()
                this.handler = Handler(Looper.getMainLooper(), ActivityClickListener(this, 0))
            }
        }
    }

    companion object {
        /**
         * Created by getInstance on first call with kind 3, so the shared holder always has the
         * notice Handler and lock object.
         */
        var sInstance: MultiTypeHolder? = null

        /**
         * Each required child is looked up by ID and a missing one throws NullPointerException
         * naming the resource; the root is cast to ConstraintLayout, so any other root type throws
         * ClassCastException. The progress bar goes to handler and the two texts to callback and
         * helper.
         */
        fun bind(rootView: View): MultiTypeHolder {
            val pbRetries = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.pbRetries)
            if (pbRetries == null) {
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pbRetries))
            }
            val txtIntermittent = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtIntermittent)
            if (txtIntermittent == null) {
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txtIntermittent))
            }
            val txtNoConnection = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtNoConnection)
            if (txtNoConnection == null) {
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txtNoConnection))
            }
            val txtRetries = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtRetries)
            return if (txtRetries != null) {
                 MultiTypeHolder(rootView as ConstraintLayout, pbRetries, txtIntermittent, txtNoConnection, 6)
            } else throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txtRetries))
        }

        fun getInstance(): MultiTypeHolder {
            if (sInstance == null) {
                val instance = MultiTypeHolder(3)
                sInstance = instance
            }
            return sInstance!!
        }
    }

    /**
     * Map semantics: no key means nothing in flight for that cache key, a key mapped to null means
     * one request in flight with no waiters, and a list holds the requests waiting for it.
     */
    constructor(cache: CacheDispatcher?,
                waitingRequestManager: PriorityBlockingQueue<Request<*>>,
                delivery: ArNotifier) {
        this.root = HashMap<String, MutableList<Request<*>>?>()
        this.handler = delivery
        this.callback = cache
        this.helper = waitingRequestManager

        kind = 8
    }

    override fun getRoot(): View {
        return this.root as ConstraintLayout
    }

    /**
     * The queued timeout for the record is removed before the retry message (what 1, carrying i
     * and the target) goes to NoticeBar.handler. Returns false with nothing sent when the weak
     * reference has already been cleared.
     */
    fun sendRetry(record: NoticeRecord, i: Int): Boolean {
        val countdownTime = record.callbackRef.get()
        if (countdownTime != null) {
            (handler as Handler).removeCallbacksAndMessages(record)
            NoticeBar.handler.sendMessage(NoticeBar.handler.obtainMessage(1, i, 0, (countdownTime as CountdownTime).target))
            return true
        }
        return false
    }

    /**
     * assertNotSuspendingTransaction throws if a suspending transaction is open on this thread;
     * endTransaction in finally rolls back whenever handleMultiple throws before
     * setTransactionSuccessful is reached.
     */
    fun saveAll(pushes: List<Push>) {
        val _db = root as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (helper as EntityDeleteUpdateAdapter).handleMultiple(pushes)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayerSupportFragment, youTubeInitializationResult: YouTubeInitializationResult?) {
    }

    /**
     * The player is stored on the fragment before anything else. On a restored player the video
     * already loaded is kept, so loadVideo is skipped; otherwise a null video throws
     * NullPointerException. play runs in both cases.
     */
    override fun onInitializationSuccess(provider: YouTubePlayerSupportFragment, _youTubePlayer: YouTubePlayer, restored: Boolean) {
        (root as EventDetailFragment).youTubePlayer = _youTubePlayer
        if (!restored) {
            val videoId = (handler as EventInfo).video
            _youTubePlayer.loadVideo(videoId!!)
        }
        _youTubePlayer.play()
        // The fullscreen listener receives the support fragment, the string from helper, the
        // event, the player and the owning fragment.
        _youTubePlayer.setOnFullscreenListener(TabSetupCallback(callback as YouTubePlayerSupportFragment, helper as String, handler as EventInfo, _youTubePlayer, root as EventDetailFragment))
    }

    /**
     * Same transaction pattern as saveAll: a failing insert leaves nothing committed.
     */
    fun savePush(push: Push) {
        val _db = root as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (handler as EntityInsertAdapter).insert(push)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /**
     * Compares by identity, not equals; false when there is no current record, the argument is
     * null, or the record's reference has been cleared.
     */
    fun isCurrent(countdownTime: CountdownTime?): Boolean {
        val current = callback as NoticeRecord?
        return current != null && countdownTime != null && current.callbackRef.get() === countdownTime
    }

    /**
     * A null source binds SQL NULL, and `source = NULL` is never true in SQLite, so a null
     * argument yields an empty list rather than rows with a null source.
     */
    fun getPushesBySource(source: String?): ArrayList<Push> {
        val _sql = "select * from push where source = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        if (source == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, source)
        }
        val _db = root as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        // Runs without cancellation; the cursor is closed and the statement released back to
        // Room's pool in finally even when reading throws.
        val _cursor = query(_db, _statement, false, null)
        try {
            return readPushes(_cursor)
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Same NULL rule as getPushesBySource: `source != NULL` is never true, so a null argument
     * returns an empty list, and rows whose source is NULL are never returned for any argument.
     */
    fun getPushesExcludingSource(source: String?): ArrayList<Push> {
        val _sql = "select * from push where source != ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        if (source == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, source)
        }
        val _db = root as AppDatabase_Impl
        _db.assertNotSuspendingTransaction()
        val _cursor = query(_db, _statement, false, null)
        try {
            return readPushes(_cursor)
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Column positions are resolved by name once per cursor, so column order in the table does not
     * matter; a missing column throws IllegalArgumentException before any row is read.
     */
    private fun readPushes(_cursor: Cursor): ArrayList<Push> {
        val _cursorIndexOfTheKey = getColumnIndexOrThrow(_cursor, "theKey")
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfPushType = getColumnIndexOrThrow(_cursor, "pushType")
        val _cursorIndexOfPublicPush = getColumnIndexOrThrow(_cursor, "publicPush")
        val _cursorIndexOfGeofencePush = getColumnIndexOrThrow(_cursor, "geofencePush")
        val _cursorIndexOfBeaconPush = getColumnIndexOrThrow(_cursor, "beaconPush")
        val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfTitleEn = getColumnIndexOrThrow(_cursor, "titleEn")
        val _cursorIndexOfSubTitle = getColumnIndexOrThrow(_cursor, "subTitle")
        val _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image")
        val _cursorIndexOfAudio = getColumnIndexOrThrow(_cursor, "audio")
        val _cursorIndexOfVideo = getColumnIndexOrThrow(_cursor, "video")
        val _cursorIndexOfContent = getColumnIndexOrThrow(_cursor, "content")
        val _cursorIndexOfContentEn = getColumnIndexOrThrow(_cursor, "contentEn")
        val _cursorIndexOfTimeStamp = getColumnIndexOrThrow(_cursor, "timeStamp")
        val _cursorIndexOfTimeInfo = getColumnIndexOrThrow(_cursor, "timeInfo")
        val _cursorIndexOfOpened = getColumnIndexOrThrow(_cursor, "opened")
        val _cursorIndexOfSource = getColumnIndexOrThrow(_cursor, "source")
        // Sized to the row count up front so adding the rows never resizes the list.
        val _result = ArrayList<Push>(_cursor.count)
        while (_cursor.moveToNext()) {
            val _item: Push
            val _tmpTheKey: String?
            if (_cursor.isNull(_cursorIndexOfTheKey)) {
                _tmpTheKey = null
            } else {
                _tmpTheKey = _cursor.getString(_cursorIndexOfTheKey)
            }
            val _tmpId: Int
            // Read without a null check, unlike the nullable columns around it.
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpPushType: Int?
            if (_cursor.isNull(_cursorIndexOfPushType)) {
                _tmpPushType = null
            } else {
                _tmpPushType = _cursor.getInt(_cursorIndexOfPushType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPublicPush)) {
                _tmp = null
            } else {
                _tmp = _cursor.getString(_cursorIndexOfPublicPush)
            }
            // The stored strings, null included, are handed to PushConverters, which turns them
            // into the map fields.
            val _tmpPublicPush = PushConverters.toPublicPushMap(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfGeofencePush)) {
                _tmp_1 = null
            } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfGeofencePush)
            }
            val _tmpGeofencePush = PushConverters.toGeofencePushMap(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfBeaconPush)) {
                _tmp_2 = null
            } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBeaconPush)
            }
            val _tmpBeaconPush = PushConverters.toBeaconPushMap(_tmp_2)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null
            } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpTitleEn: String?
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                _tmpTitleEn = null
            } else {
                _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn)
            }
            val _tmpSubTitle: String?
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                _tmpSubTitle = null
            } else {
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null
            } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpAudio: String?
            if (_cursor.isNull(_cursorIndexOfAudio)) {
                _tmpAudio = null
            } else {
                _tmpAudio = _cursor.getString(_cursorIndexOfAudio)
            }
            val _tmpVideo: String?
            if (_cursor.isNull(_cursorIndexOfVideo)) {
                _tmpVideo = null
            } else {
                _tmpVideo = _cursor.getString(_cursorIndexOfVideo)
            }
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null
            } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpContentEn: String?
            if (_cursor.isNull(_cursorIndexOfContentEn)) {
                _tmpContentEn = null
            } else {
                _tmpContentEn = _cursor.getString(_cursorIndexOfContentEn)
            }
            val _tmpTimeStamp: Long?
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmpTimeStamp = null
            } else {
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
            }
            val _tmpTimeInfo: String?
            if (_cursor.isNull(_cursorIndexOfTimeInfo)) {
                _tmpTimeInfo = null
            } else {
                _tmpTimeInfo = _cursor.getString(_cursorIndexOfTimeInfo)
            }
            val _tmpOpened: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpened)
            // Stored as an integer: 0 becomes false and any other value, such as 1 or 2, becomes
            // true.
            _tmpOpened = _tmp_3 != 0
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null
            } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            _item = Push().apply {
                // A row whose theKey is NULL throws NullPointerException here and aborts the whole
                // read.
                theKey = _tmpTheKey!!
                id = _tmpId
                pushType = _tmpPushType
                publicPush = _tmpPublicPush
                geofencePush = _tmpGeofencePush
                beaconPush = _tmpBeaconPush
                title = _tmpTitle
                titleEn = _tmpTitleEn
                subTitle = _tmpSubTitle
                image = _tmpImage
                audio = _tmpAudio
                video = _tmpVideo
                content = _tmpContent
                contentEn = _tmpContentEn
                timeStamp = _tmpTimeStamp
                timeInfo = _tmpTimeInfo
                opened = _tmpOpened
                source = _tmpSource
            }

            _result.add(_item)
        }
        return _result
    }

    // Returns true when a request with the same cache key is already in flight and this one was put on hold.
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun queueIfInFlight(request: Request<*>): Boolean {
        // Example: A with key k arrives, k is absent, so k maps to null and A goes on to the
        // network (false). B with key k then finds k present, a new list [B] is made, and B is
        // held (true).
        val cacheKey = request.getCacheKey()
        val map = root as HashMap<String, MutableList<Request<*>>?>
        return if (map.containsKey(cacheKey)) {
            var requestWaitList = map[cacheKey]
            if (requestWaitList == null) {
                requestWaitList = ArrayList<Request<*>>()
            }

            request.addMarker("waiting-for-response")
            requestWaitList.add(request)
            map[cacheKey] = requestWaitList
            if (VolleyLog.DEBUG) {
                VolleyLog.d("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            true
        } else {
            // Null here marks k as in flight with no waiters yet; the request and this holder are
            // handed to RequestCompletion.listen.
            map[cacheKey] = null
            RequestCompletion.listen(request, this)
            if (VolleyLog.DEBUG) {
                VolleyLog.d("new request, sending to network %s", cacheKey)
            }
            false
        }
    }


    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun onRequestFinished(request: Request<*>) {
        val cacheKey = request.getCacheKey()
        // Removing the entry first means that with no waiters the key disappears and the next
        // request for it goes to the network. With waiters [B, C], B is resent and k maps to [C],
        // so k stays marked in flight; a lone waiter leaves an empty list, which still marks it.
        val waitingRequests = (root as HashMap<String, MutableList<Request<*>>?>).remove(cacheKey)
        if (!waitingRequests.isNullOrEmpty()) {
            if (VolleyLog.DEBUG) {
                VolleyLog.v(
                    "%d waiting requests for cacheKey=%s; resend to network",
                    waitingRequests.size, cacheKey
                )
            }
            val nextInLine = waitingRequests.removeAt(0)
            (root as HashMap<String, MutableList<Request<*>>?>)[cacheKey] = waitingRequests
            RequestCompletion.listen(nextInLine, this)
            val cacheDispatcher = callback as CacheDispatcher?
            if (cacheDispatcher != null) {
                val cacheQueue = helper as PriorityBlockingQueue<Request<*>>?
                if (cacheQueue != null) {
                    try {
                        // On interruption the thread's interrupt flag is set again and the cache
                        // dispatcher is told to quit.
                        cacheQueue.put(nextInLine)
                    } catch (e: InterruptedException) {
                        VolleyLog.d("Couldn't add request to queue. %s", e.toString())
                        Thread.currentThread().interrupt()
                        cacheDispatcher.quit()
                    }
                }
            }
        }
    }

    // A still-valid cached response is delivered to every request waiting on the same key.
    @Suppress("UNCHECKED_CAST")
    fun processResponse(request: Request<*>, response: Response<*>) {
        val entry = response.cacheEntry
        // A missing entry or one whose ttl is already before now is handled like a finished
        // request, so one waiter is resent instead of being given stale data.
        if (entry == null || entry.ttl < System.currentTimeMillis()) {
            onRequestFinished(request)
        } else {
            val cacheKey = request.getCacheKey()
            var parsed: MutableList<Request<*>>? = null
            // Locks the same monitor as the @Synchronized methods, so the removal cannot
            // interleave with queueIfInFlight or onRequestFinished; responses are posted after the
            // lock is released.
            synchronized(this) {
                parsed = (root as HashMap<String, MutableList<Request<*>>?>).remove(cacheKey)
            }
            if (parsed != null) {
                if (VolleyLog.DEBUG) {
                    VolleyLog.v("Releasing %d waiting requests for cacheKey=%s.", parsed!!.size, cacheKey)
                }
                for (parseRequest in parsed!!) {
                    (handler as ArNotifier).postResponse(
                        parseRequest, response, null
                    )
                }
            }
        }
    }

    /**
     * Locks on root, the object created by the kind 3 constructor; a holder without root throws
     * NullPointerException. Pausing drops the pending timeout, so a paused record never times out.
     */
    fun pauseItem(countdownTime: CountdownTime) {
        synchronized(this.root!!) {
            if (this.isCurrent(countdownTime)) {
                val item = this.callback as NoticeRecord
                if (!item.paused) {
                    item.paused = true
                    (this.handler as Handler).removeCallbacksAndMessages(item)
                }
            }
        }
    }

    /**
     * Resuming reschedules the full duration, not what was left: a 4000 ms record paused after
     * 3000 ms times out 4000 ms after resume.
     */
    fun resumeItem(countdownTime: CountdownTime) {
        synchronized(this.root!!) {
            if (this.isCurrent(countdownTime)) {
                val item = this.callback as NoticeRecord
                if (item.paused) {
                    item.paused = false
                    this.scheduleTimeout(item)
                }
            }
        }
    }

    /**
     * Traced values: -1 gives 1500 ms, 0 or -5 give 2750 ms, 3000 gives 3000 ms, and -2 returns at
     * once without touching any timeout already queued.
     */
    fun scheduleTimeout(item: NoticeRecord) {
        val timeout = item.duration
        // -2 means the item never times out
        if (timeout == -2) {
            return
        }

        // other non-positive values select one of the two default durations
        val effectiveTimeout = if (timeout <= 0) {
            if (timeout == -1) 1500 else 2750
        } else {
            timeout
        }

        val h = this.handler as Handler
        // Clearing earlier messages for the item first keeps at most one timeout pending per
        // record, so repeated calls restart the countdown.
        h.removeCallbacksAndMessages(item)
        h.sendMessageDelayed(Message.obtain(h, 0, item), effectiveTimeout.toLong())
    }

    /**
     * Does nothing when no record is waiting in helper. Otherwise the waiting record becomes
     * current and helper is emptied; if its reference was already cleared, callback goes back to
     * null so no record is current, and otherwise message 0 with the target is sent to
     * NoticeBar.handler.
     */
    fun promoteNext() {
        val next = this.helper as NoticeRecord?
        if (next != null) {
            this.callback = next
            this.helper = null
            val countdownTime = next.callbackRef.get() as CountdownTime?
            if (countdownTime != null) {
                NoticeBar.handler.sendMessage(NoticeBar.handler.obtainMessage(0, countdownTime.target))
            } else {
                this.callback = null
            }
        }
    }
}

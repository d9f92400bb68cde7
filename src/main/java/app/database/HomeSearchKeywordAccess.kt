/*
 * Serves several roles through the fields owner, source and target: a Room DAO for
 * HomeSearchKeyword rows (owner the database, source the insert side, target the delete adapter,
 * updater the update adapter), a YouTube player initialization listener feeding a MapFragment, a
 * Retrofit callback that adds fetched QA entries to a NorteZaRepository and then calls its
 * fetchNorteZaQAs, and a ViewBinding rooted at owner. Each method casts the fields for its own
 * role, so calling one on an instance built for another role fails on a cast. The DAO methods each
 * wrap one statement in a commit-or-roll-back transaction.
 */
package app.database

import android.database.Cursor
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.viewbinding.ViewBinding
import app.db.EntityDeleteUpdateAdapter
import dao.HomeSearchKeywordSource
import app.norteza.NorteZaRepository
import com.bumptech.glide.load.engine.Engine
import com.bumptech.glide.request.ResourceCallback
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.QA
import com.fenveria.tsf.imuse.db.AppDatabase_Impl
import com.fenveria.tsf.imuse.db.HomeSearchKeyword
import com.fenveria.tsf.imuse.ui.tab.VideoLaunchCallback
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.map.MapFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeSearchKeywordAccess : YouTubePlayer.OnInitializedListener, ViewBinding, Callback<IMuseResponse<List<QA>>> {
    /**
     * Delete adapter for the DAO, a String for the player listener, or a HouseType for the
     * Retrofit callback.
     */
    @JvmField var target: Any? = null
    /**
     * Insert source for the DAO, the player fragment for the listener, or the MutableLiveData for
     * the callback.
     */
    @JvmField var source: Any? = null
    /**
     * AppDatabase_Impl for the DAO, MapFragment for the listener, NorteZaRepository for the
     * callback, or the ConstraintLayout root for getRoot.
     */
    @JvmField var owner: Any? = null

    constructor(owner: Any?, source: Any?, target: Any?) {
        this.owner = owner
        this.source = source
        this.target = target
    }

    // owner is the engine's job for the request, a type Glide keeps to its own package.
    constructor(target: Engine?, source: ResourceCallback?, owner: Any?) {
        // The parameters arrive in the opposite field order from the first constructor, so
        // positional arguments must match the constructor that is chosen.
        this.target = target
        this.source = source
        this.owner = owner
    }

    /**
     * Leaves every field null, so the fields a method casts must be assigned before that method
     * runs.
     */
    constructor()

    /**
     * Returns the rows for one zone, newest first by time_stamp; a null zone binds NULL, and
     * because zone = NULL is never true in SQL the list comes back empty.
     */
    fun findByZone(zone: String?): ArrayList<HomeSearchKeyword> {
        val _sql: String =
            "SELECT * FROM homesearchkeyword WHERE zone= ? ORDER BY time_stamp DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (zone == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, zone)
        }
        val db: RoomDatabase = owner as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
            val _cursorIndexOfKeyword: Int = getColumnIndexOrThrow(_cursor, "keyword")
            val _cursorIndexOfZone: Int = getColumnIndexOrThrow(_cursor, "zone")
            val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "time_stamp")
            // Sized from the cursor's row count, so the list does not grow while it is filled.
            val _result: ArrayList<HomeSearchKeyword> =
                ArrayList<HomeSearchKeyword>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: HomeSearchKeyword
                val _tmpKeyword: String?
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword)
                }
                val _tmpZone: String?
                if (_cursor.isNull(_cursorIndexOfZone)) {
                    _tmpZone = null
                } else {
                    _tmpZone = _cursor.getString(_cursorIndexOfZone)
                }
                val _tmpTimeStamp: Long
                // time_stamp is read as a primitive long, without the null branch that the text
                // columns get.
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
                _item = HomeSearchKeyword(_tmpKeyword, _tmpZone, _tmpTimeStamp)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the first row matching both values, or null; if either argument is null it binds
     * NULL and nothing matches.
     */
    fun findByZoneAndKeyword(zone: String?, keyword: String?): HomeSearchKeyword? {
        val _sql: String = "SELECT * from homesearchkeyword WHERE zone= ? AND keyword= ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        if (zone == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, zone)
        }
        _argIndex = 2
        if (keyword == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, keyword)
        }
        val db: RoomDatabase = owner as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
            val _cursorIndexOfKeyword: Int = getColumnIndexOrThrow(_cursor, "keyword")
            val _cursorIndexOfZone: Int = getColumnIndexOrThrow(_cursor, "zone")
            val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "time_stamp")
            // The query has no ORDER BY, so if several rows share a zone and keyword, SQLite
            // decides which one is first, and the rest are ignored.
            val _result: HomeSearchKeyword?
            if (_cursor.moveToFirst()) {
                val _tmpKeyword: String?
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword)
                }
                val _tmpZone: String?
                if (_cursor.isNull(_cursorIndexOfZone)) {
                    _tmpZone = null
                } else {
                    _tmpZone = _cursor.getString(_cursorIndexOfZone)
                }
                val _tmpTimeStamp: Long
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
                _result = HomeSearchKeyword(_tmpKeyword, _tmpZone, _tmpTimeStamp)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The insert commits only if it does not throw, and endTransaction in finally rolls back
     * otherwise.
     */
    fun insert(keyword: HomeSearchKeyword) {
        val db: RoomDatabase = owner as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (source as HomeSearchKeywordSource).insert(keyword)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Initialization failure is ignored: no field, fragment or player is touched.
     */
    override fun onInitializationFailure(
        provider: YouTubePlayerSupportFragment, result: YouTubeInitializationResult
    ) {
    }

    /** The UPDATE adapter (AppDatabase_Impl sets it); the row is found by keyword and zone. */
    @JvmField var updater: Any? = null

    /**
     * Uses the separate updater field rather than target, so updater must be set even when target
     * is.
     */
    fun update(keyword: HomeSearchKeyword) {
        val db: RoomDatabase = owner as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (updater as EntityDeleteUpdateAdapter).handle(keyword)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * target's adapter deletes the row, and the transaction commits only if handle returns
     * normally.
     */
    fun delete(keyword: HomeSearchKeyword) {
        val db: RoomDatabase = owner as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (target as EntityDeleteUpdateAdapter).handle(keyword)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayerSupportFragment, player: YouTubePlayer, wasRestored: Boolean
    ) {
        // owner must be the MapFragment whose binding holds the event shown on the map.
        val mapFragment: MapFragment = owner as MapFragment
        val eventInfo: EventInfo? = mapFragment.binding.eventInfo
        // A video is loaded only when the event reports one, but the player is stored and play is
        // called either way.
        if (eventInfo != null && eventInfo.hasVideo()) {
            val video: String = eventInfo.video!!
            player.loadVideo(video)
        }
        // The player is stored on the fragment before the fullscreen listener is attached.
        mapFragment.videoPlayer = player
        player.play()
        // The fullscreen listener receives the fragment from source, the String from target, the
        // map fragment and the player, together with 1.
        player.setOnFullscreenListener(
            VideoLaunchCallback(
                source as YouTubePlayerSupportFragment,
                target as String,
                mapFragment,
                player,
                1
            ))
    }

    /**
     * owner must be the ConstraintLayout in this role, or the cast throws.
     */
    override fun getRoot(): View {
        return owner as ConstraintLayout
    }

    /**
     * The Throwable is not inspected; the failure path makes the same fetchNorteZaQAs call as the
     * success path, with the same LiveData and HouseType.
     */
    override fun onFailure(call: Call<IMuseResponse<List<QA>>>, t: Throwable) {
        val liveData = source as MutableLiveData<*>
        val houseType = target as HouseType
        (owner as NorteZaRepository).fetchNorteZaQAs(liveData, houseType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<IMuseResponse<List<QA>>>, response: Response<IMuseResponse<List<QA>>>) {
        // All three casts happen before the response is examined, so a field of the wrong type
        // fails here on success and on error alike.
        val houseType = target as HouseType
        val liveData = source as MutableLiveData<*>
        val qaRepository = owner as NorteZaRepository
        // Only a successful, non-empty body adds its data list to entries. Every outcome ends in
        // the same fetchNorteZaQAs call.
        if (response.isSuccessful && response.body() != null) {
            // The data list is added to entries without an element type check, so entries receives
            // whatever the body's list holds.
            val imResp = response.body() as IMuseResponse<*>?
            val list = imResp?.data as List<*>?
            if (list != null) {
                (qaRepository.entries as MutableCollection<Any?>).addAll(list)
            }
            qaRepository.fetchNorteZaQAs(liveData, houseType)
        } else {
            qaRepository.fetchNorteZaQAs(liveData, houseType)
        }
    }
}

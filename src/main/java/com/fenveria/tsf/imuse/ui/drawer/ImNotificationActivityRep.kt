/*
 * Reads every row of the push table through a hand-written Room query and publishes them as a list
 * of Push objects on a LiveData. Column indexes are resolved once by name, then each row is copied
 * field by field, with nullable columns checked before reading and the three push-map columns
 * passed through PushConverters. Results go out with postValue, so the caller may run it from any
 * thread; nothing is posted when the database instance or its second DAO is null.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.db.PushConverters
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Push
import kotlinx.coroutines.coroutineScope

class ImNotificationActivityRep {
    /**
     * coroutineScope switches no dispatcher, so the blocking query runs on whatever dispatcher the
     * caller uses.
     */
    suspend fun dbGetPush(livePush: MutableLiveData<List<Push>>) = coroutineScope {
        val dtb = AppDatabase.instance
        dtb?.getSecondDao()?.run {
            // Zero bind arguments because the statement has no placeholders; the pooled query
            // object is released in the finally block.
            val query = RoomSQLiteQuery.acquire("select * from push", 0)
            val db: RoomDatabase = dtb
            // Throws if the calling coroutine is inside a suspending Room transaction.
            db.assertNotSuspendingTransaction()
            // maybeCopy is false, so the live database cursor is returned instead of a copy held
            // in memory.
            val cursor: Cursor = query(db, query, false, null)
            val list: ArrayList<Push>
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
                // schema mismatch fails before any row is read.
                val theKeyIndex = getColumnIndexOrThrow(cursor, "theKey")
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val pushTypeIndex = getColumnIndexOrThrow(cursor, "pushType")
                val publicPushIndex = getColumnIndexOrThrow(cursor, "publicPush")
                val geofencePushIndex = getColumnIndexOrThrow(cursor, "geofencePush")
                val beaconPushIndex = getColumnIndexOrThrow(cursor, "beaconPush")
                val titleIndex = getColumnIndexOrThrow(cursor, "title")
                val titleEnIndex = getColumnIndexOrThrow(cursor, "titleEn")
                val subTitleIndex = getColumnIndexOrThrow(cursor, "subTitle")
                val imageIndex = getColumnIndexOrThrow(cursor, "image")
                val audioIndex = getColumnIndexOrThrow(cursor, "audio")
                val videoIndex = getColumnIndexOrThrow(cursor, "video")
                val contentIndex = getColumnIndexOrThrow(cursor, "content")
                val contentEnIndex = getColumnIndexOrThrow(cursor, "contentEn")
                val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")
                val timeInfoIndex = getColumnIndexOrThrow(cursor, "timeInfo")
                val openedIndex = getColumnIndexOrThrow(cursor, "opened")
                val sourceIndex = getColumnIndexOrThrow(cursor, "source")
                // Sized from the row count up front, so the list does not need to grow while rows
                // are added.
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val push = Push()
                    push.theKey = cursor.getString(theKeyIndex)
                    // Unlike most columns, theKey, id and opened are read without an isNull check.
                    push.id = cursor.getInt(idIndex)
                    push.pushType = if (cursor.isNull(pushTypeIndex)) null else cursor.getInt(pushTypeIndex)
                    push.publicPush = PushConverters.toPublicPushMap(
                        if (cursor.isNull(publicPushIndex)) null else cursor.getString(publicPushIndex)
                    )
                    push.geofencePush = PushConverters.toGeofencePushMap(
                        if (cursor.isNull(geofencePushIndex)) null else cursor.getString(geofencePushIndex)
                    )
                    push.beaconPush = PushConverters.toBeaconPushMap(
                        if (cursor.isNull(beaconPushIndex)) null else cursor.getString(beaconPushIndex)
                    )
                    push.title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    push.titleEn = if (cursor.isNull(titleEnIndex)) null else cursor.getString(titleEnIndex)
                    push.subTitle = if (cursor.isNull(subTitleIndex)) null else cursor.getString(subTitleIndex)
                    push.image = if (cursor.isNull(imageIndex)) null else cursor.getString(imageIndex)
                    push.audio = if (cursor.isNull(audioIndex)) null else cursor.getString(audioIndex)
                    push.video = if (cursor.isNull(videoIndex)) null else cursor.getString(videoIndex)
                    push.content = if (cursor.isNull(contentIndex)) null else cursor.getString(contentIndex)
                    push.contentEn = if (cursor.isNull(contentEnIndex)) null else cursor.getString(contentEnIndex)
                    push.timeStamp = if (cursor.isNull(timeStampIndex)) null else cursor.getLong(timeStampIndex)
                    push.timeInfo = if (cursor.isNull(timeInfoIndex)) null else cursor.getString(timeInfoIndex)
                    // opened is stored as an integer; any non-zero value gives true, so 1 or 2
                    // both read as true and 0 as false.
                    push.opened = cursor.getInt(openedIndex) != 0
                    push.source = if (cursor.isNull(sourceIndex)) null else cursor.getString(sourceIndex)
                    list.add(push)
                }
            } finally {
                // Closing and releasing in finally also runs when a column lookup throws, so the
                // cursor and pooled query are not leaked.
                cursor.close()
                query.release()
            }
            // A new list is posted, separate from the one filled above; postValue delivers it on
            // the main thread, and if several posts land before delivery only the last one reaches
            // observers.
            livePush.postValue(ArrayList<Push>().apply {
                addAll(list)
            })
        }
    }
}

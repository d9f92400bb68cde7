/*
 * Loads every stored news row, newest create_time first, on an IO coroutine and posts the list to
 * the given live data. The query runs directly against the Room database behind the news DAO. Each
 * column is read by name and mapped onto a News object, with image and zone passed through a
 * string converter. The cursor and the query are released even when reading fails.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.fenveria.tsf.imuse.api.bean.News
import app.database.AppDatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.transport.FragmentHelper

class ImHistoryActivityRep {

    fun getNewsRecord(application: Application, liveNews: MutableLiveData<List<News>>) {
        // Each call starts a fresh scope tied to no lifecycle, so the load runs to the end even if
        // the caller is gone; postValue is needed because this runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val newsDao = AppDatabaseProvider.getDatabase(application).newsDao()
            val db: RoomDatabase = newsDao.mSelected as RoomDatabase
            val query = RoomSQLiteQuery.acquire("SELECT * FROM news ORDER BY create_time DESC", 0)
            // Throws if reached inside a suspending transaction, where these blocking cursor reads
            // are not allowed.
            db.assertNotSuspendingTransaction()
            val cursor = query(db, query, false, null)
            val list = try {
                // A single missing column throws here and fails the whole load; the exception
                // leaves the coroutine and nothing is posted.
                val idIndex = getColumnIndexOrThrow(cursor, "a_id")
                val titleIndex = getColumnIndexOrThrow(cursor, "title")
                val contentIndex = getColumnIndexOrThrow(cursor, "content")
                val imageIndex = getColumnIndexOrThrow(cursor, "image")
                val linkTitleIndex = getColumnIndexOrThrow(cursor, "link_title")
                val linkIndex = getColumnIndexOrThrow(cursor, "link")
                val zoneIndex = getColumnIndexOrThrow(cursor, "zone")
                val createTimeIndex = getColumnIndexOrThrow(cursor, "create_time")
                val lastModifyTimeIndex = getColumnIndexOrThrow(cursor, "last_modify_time")
                val postTimeIndex = getColumnIndexOrThrow(cursor, "post_time")
                // Sized to the row count up front; an empty table gives an empty list, which is
                // still posted.
                val result = ArrayList<News>(cursor.count)
                while (cursor.moveToNext()) {
                    val news = News()
                    // Each field becomes null for a SQL NULL instead of a zero or empty default.
                    news.a_id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    news.title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    news.content = if (cursor.isNull(contentIndex)) null else cursor.getString(contentIndex)
                    // The converter is handed null when the column is NULL.
                    news.image = FragmentHelper.fromString(if (cursor.isNull(imageIndex)) null else cursor.getString(imageIndex))
                    news.link_title = if (cursor.isNull(linkTitleIndex)) null else cursor.getString(linkTitleIndex)
                    news.link = if (cursor.isNull(linkIndex)) null else cursor.getString(linkIndex)
                    news.zone = FragmentHelper.fromString(if (cursor.isNull(zoneIndex)) null else cursor.getString(zoneIndex))
                    news.create_time = if (cursor.isNull(createTimeIndex)) null else cursor.getString(createTimeIndex)
                    news.last_modify_time = if (cursor.isNull(lastModifyTimeIndex)) null else cursor.getString(lastModifyTimeIndex)
                    news.post_time = if (cursor.isNull(postTimeIndex)) null else cursor.getString(postTimeIndex)
                    result.add(news)
                }
                result
            } finally {
                cursor.close()
                // Returns the query object to Room's shared pool, so it must not be touched after
                // this.
                query.release()
            }
            liveNews.postValue(list)
        }
    }
}

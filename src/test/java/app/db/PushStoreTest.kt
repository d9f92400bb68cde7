/*
 * Exercises the push DAO on an in-memory Room database that allows main-thread queries, so tests
 * call the DAO directly. JUnit builds a new instance, and so a new database, for each test, and
 * the After method closes it.
 */
package app.db

import androidx.room.Room
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Source
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Push messages in "mydb", through the pushes' DAO as the push screens call it. */
@RunWith(RobolectricTestRunner::class)
class PushStoreTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.pushDao()

    @After
    fun close() = db.close()

    /**
     * The key doubles as the title, and the source is stored as the enum's value.
     */
    private fun push(key: String, time: Long, from: Source) =
        Push().apply { theKey = key; timeStamp = time; source = from.value; title = key }

    @Test
    fun storedPushesAreListedNewestFirst() {
        dao.savePush(push("old", 1_000, Source.Science).apply { publicPush = hashMapOf("url" to "https://a") })
        dao.savePush(push("new", 2_000, Source.Science))
        dao.savePush(push("hub", 3_000, Source.IMuseum))
        // The push list (DataLoadTask) leaves the museum hub's pushes out and orders by Push's order.
        val list = dao.getPushesExcludingSource(Source.IMuseum.value).sorted()
        // new at 2000 sorts before old at 1000. The IMuseum push at 3000 is left out although it
        // is the newest.
        assertEquals(listOf("new", "old"), list.map { it.theKey })
        // The publicPush map survives the round trip and is read back on old, now at index 1.
        assertEquals("https://a", list[1].publicPush["url"])
        assertEquals(listOf("hub"), dao.getPushesBySource(Source.IMuseum.value).map { it.theKey })
    }

    @Test
    fun anOpenedPushIsRewrittenAndTheConfirmedSelectionDeleted() {
        val a = push("a", 1_000, Source.Science)
        val b = push("b", 2_000, Source.Science)
        dao.savePush(a)
        dao.savePush(b)
        a.opened = true
        // Saving a again under the same key replaces its row instead of adding one, as the count
        // of 2 shows.
        dao.savePush(a)
        val stored = dao.getPushesExcludingSource(Source.IMuseum.value)
        assertEquals(2, stored.size)
        assertTrue(stored.single { it.theKey == "a" }.opened)
        // Afterwards only a is listed, so this call removes the pushes it is given.
        dao.saveAll(listOf(b))
        assertEquals(listOf("a"), dao.getPushesExcludingSource(Source.IMuseum.value).map { it.theKey })
    }
}

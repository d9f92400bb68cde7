package app.database

import com.fenveria.tsf.imuse.db.HomeSearchKeyword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The keyword screens' search history, on the hub's database as they open it and on IO as they run. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchKeywordAccessTest {
    @Test
    fun aKeywordIsStoredOnceAndListedNewestFirst() = runBlocking(Dispatchers.IO) {
        val db = AppDatabaseProvider.getDatabase(RuntimeEnvironment.getApplication())
        val dao = db.homeSearchKeywordDao()
        // What the keyword screens do on a search: refresh a stored keyword's time, else add it.
        fun search(word: String, zone: String, time: Long) {
            val keyword = HomeSearchKeyword(word, zone, time)
            if (dao.findByZoneAndKeyword(zone, word) != null) dao.update(keyword) else dao.insert(keyword)
        }
        search("robot", "all", 1_000)
        search("dinosaur", "all", 2_000)
        search("robot", "all", 3_000)
        search("robot", "East", 4_000)
        assertEquals(
            listOf(HomeSearchKeyword("robot", "all", 3_000), HomeSearchKeyword("dinosaur", "all", 2_000)),
            dao.findByZone("all")
        )
        db.close()
    }
}

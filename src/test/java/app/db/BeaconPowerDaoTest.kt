package app.db

import androidx.room.Room
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.BeaconPowerRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The beacon scanner's power record: the addresses already reported today. */
@RunWith(RobolectricTestRunner::class)
class BeaconPowerDaoTest {
    @Test
    fun reportedAddressesAreKeptInTheDaysRecord() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.firstDao
        // Nothing stored yet: the scanner starts a new record.
        assertNull(dao.getRecord())
        val record = BeaconPowerRecord()
        record.reportedMac.add("AA:01")
        dao.insert2(record)
        // Each set_beacon reply stores the same day's record again.
        record.reportedMac.add("AA:02")
        dao.insert2(record)
        val back = dao.getRecord()!!
        assertEquals(record.date, back.date)
        assertEquals(listOf("AA:01", "AA:02"), back.reportedMac)
        db.close()
    }
}

/*
 * Builds small in-memory SQLite databases at an older version, each holding the old table with one
 * row. It then runs ColumnAddMigration and reads the row back with the added column. The helper's
 * onUpgrade does nothing, so the schema is only what each test's create block writes.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The migrations the two databases register: rows of the old version stay. */
@RunWith(RobolectricTestRunner::class)
class ColumnAddMigrationTest {
    /**
     * name(null) makes the framework helper open an in-memory database, so each call starts empty
     * and create runs once, on first open.
     */
    private fun open(version: Int, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                override fun onCreate(db: SupportSQLiteDatabase) = create(db)
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        // Asking for the writable database is what opens it and runs onCreate.
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun pushMigration6To7KeepsRowsAndAddsAnEmptySource() {
        val db = open(6) {
            it.execSQL("CREATE TABLE `Push` (`theKey` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`theKey`))")
            it.execSQL("INSERT INTO `Push` (`theKey`, `title`) VALUES ('k1', 'Night at the museum')")
        }
        // The third argument selects the change. In these tests 0 adds Push's source column and 1
        // adds News's post_time.
        val migration = ColumnAddMigration(6, 7, 0)
        migration.migrate(db)
        // run again on a table that has the column: the failing ALTER is swallowed
        migration.migrate(db)
        db.query("SELECT theKey, title, source FROM Push").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("k1", it.getString(0))
            assertEquals("Night at the museum", it.getString(1))
            // On the row written before the migration, the added column reads as an empty string,
            // not null.
            assertEquals("", it.getString(2))
        }
    }

    @Test
    fun newsMigrationAddsAnEmptyPostTime() {
        val db = open(1) {
            it.execSQL("CREATE TABLE `News` (`a_id` INTEGER, `title` TEXT, PRIMARY KEY(`a_id`))")
            it.execSQL("INSERT INTO `News` (`a_id`, `title`) VALUES (3, 'Opening hours')")
        }
        ColumnAddMigration(1, 2, 1).migrate(db)
        db.query("SELECT a_id, post_time FROM News").use {
            it.moveToFirst()
            assertEquals(3, it.getInt(0))
            // post_time likewise reads as an empty string on the existing row.
            assertEquals("", it.getString(1))
        }
    }
}

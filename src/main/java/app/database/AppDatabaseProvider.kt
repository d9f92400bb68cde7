/*
 * Builds a Room database named "imuse" from the given context with AppDatabase.VERSION registered
 * as its migration, and creates a new instance on every call.
 */
package app.database

import android.content.Context
import androidx.room.Room
import com.fenveria.tsf.imuse.db.AppDatabase

object AppDatabaseProvider {
    fun getDatabase(applicationContext: Context): AppDatabase = Room.databaseBuilder(
        applicationContext,
        AppDatabase::class.java, "imuse"
    ).addMigrations(AppDatabase.VERSION).build()
}

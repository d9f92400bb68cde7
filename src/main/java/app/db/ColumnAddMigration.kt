package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * kind 為 0 時為 Push 加上 source 欄位，其餘為 News 加上 post_time 欄位。
 */
class ColumnAddMigration(start: Int, end: Int, val kind: Int) : Migration(start, end) {

  override fun migrate(database: SupportSQLiteDatabase) {
    // Every kind other than 0 targets News.
    when (kind) {
      0 -> {
        // If ALTER TABLE throws, for example because the column already exists, the migration
        // still completes.
        try {
          database.execSQL("ALTER TABLE Push ADD COLUMN source TEXT DEFAULT ''")
        } catch (e: Exception) {
          // 忽略 ALTER TABLE 失敗
        }
      }

      else -> {
        try {
          database.execSQL("ALTER TABLE News ADD COLUMN post_time TEXT DEFAULT ''")
        } catch (e: Exception) {
          // 忽略 ALTER TABLE 失敗
        }
      }
    }
  }

}

/*
 * Builds and checks the two-table schema for Room's open helper. createAllTables makes
 * HomeSearchKeyword, News and Room's master table; dropAllTables removes the two tables and then
 * tells the database's callbacks. onOpen attaches the opened connection to the database before
 * open callbacks run, and onValidateSchema compares each live table against a hand-built
 * expectation. Every method reaches the owning database through the one field set at construction.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenveria.tsf.imuse.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room hook that creates, drops, opens and validates the schema of the museum hub's database
 * (version 2): search keywords and news.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
   /**
    * The database whose connection and callback lists every lifecycle method uses; set once, here.
    */
   public final AppDatabase_Impl database;

   public OpenHelperDelegate(AppDatabase_Impl database) {
      super(2);
      this.database = database;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase db) {
      // keyword and zone together form the primary key, so inserting the same pair again conflicts
      // with the existing row.
      db.execSQL("CREATE TABLE IF NOT EXISTS `HomeSearchKeyword` (`keyword` TEXT NOT NULL, `zone` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`keyword`, `zone`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`a_id` INTEGER, `title` TEXT, `content` TEXT, `image` TEXT, `link_title` TEXT, `link` TEXT, `zone` TEXT, `create_time` TEXT, `last_modify_time` TEXT, `post_time` TEXT, PRIMARY KEY(`a_id`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Stores the schema identity hash in Room's master table; this literal must change whenever
      // the table definitions above change.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e009897a24c17a50aaa8c98b0bc4dcff')");
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `HomeSearchKeyword`");
      db.execSQL("DROP TABLE IF EXISTS `News`");
      // Callbacks learn of the destructive migration only after both tables are gone; a null list
      // is skipped.
      List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.callbacksForDrop(database);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : callbacks) {
            callback.onDestructiveMigration(db);
         }
      }
   }

   @Override
   public void onCreate(SupportSQLiteDatabase db) {
      List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.callbacksForCreate(database);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : callbacks) {
            callback.onCreate(db);
         }
      }
   }

   @Override
   public void onOpen(SupportSQLiteDatabase db) {
      // The connection is stored and the invalidation tracker set up before any open callback
      // runs, so callbacks see a ready database.
      AppDatabase_Impl.setDatabase(database, db);
      database.internalInitInvalidationTracker(db);
      List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.callbacksForOpen(database);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : callbacks) {
            callback.onOpen(db);
         }
      }
   }

   @Override
   public void onPreMigrate(SupportSQLiteDatabase db) {
      DBUtil.dropFtsSyncTriggers(db);
   }

   @Override
   public void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // All three columns are NOT NULL; keyword has key position 1 and zone position 2, matching
      // PRIMARY KEY(`keyword`, `zone`), while time_stamp has 0 and is outside the key.
      HashMap<String, TableInfo.Column> keywordColumns = new HashMap<>(3);
      keywordColumns.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, 1));
      keywordColumns.put("zone", new TableInfo.Column("zone", "TEXT", true, 2, null, 1));
      keywordColumns.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
      TableInfo keywordExpected = new TableInfo("HomeSearchKeyword", keywordColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo keywordFound = TableInfo.read(db, "HomeSearchKeyword");
      // Returns at the first mismatch, so News is not read when HomeSearchKeyword already fails.
      if (!keywordExpected.equals(keywordFound)) {
         return new RoomOpenHelper.ValidationResult(false, "HomeSearchKeyword(com.fenveria.tsf.imuse.db.HomeSearchKeyword).\n Expected:\n" + keywordExpected + "\n Found:\n" + keywordFound);
      }
      // Ten nullable columns: a_id as the only key column and nine TEXT columns; neither table
      // expects foreign keys or indices.
      HashMap<String, TableInfo.Column> newsColumns = new HashMap<>(10);
      newsColumns.put("a_id", new TableInfo.Column("a_id", "INTEGER", false, 1, null, 1));
      for (String name : new String[]{"title", "content", "image", "link_title", "link", "zone", "create_time", "last_modify_time", "post_time"}) {
         newsColumns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, 1));
      }
      TableInfo newsExpected = new TableInfo("News", newsColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo newsFound = TableInfo.read(db, "News");
      if (!newsExpected.equals(newsFound)) {
         return new RoomOpenHelper.ValidationResult(false, "News(com.fenveria.tsf.imuse.api.bean.News).\n Expected:\n" + newsExpected + "\n Found:\n" + newsFound);
      }
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}

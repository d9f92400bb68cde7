/*
 * Room's concrete database for AppDatabase. It builds the SQLite open helper and the invalidation
 * tracker for the two tables, and wipes both tables in one transaction. It also creates each DAO
 * once, on first request, under the instance lock. Static bridges let the open-helper delegate
 * read and set RoomDatabase's protected callbacks and database handle. The open helper must exist
 * before any DAO query can reach a writable database.
 */
package com.fenveria.tsf.imuse.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.ExecutorDispatcher;
import app.database.HomeSearchKeywordAccess;
import dao.HomeSearchKeywordSource;
import dao.OpenHelperDelegate;
import app.db.EntityDeleteUpdateAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
   // Volatile so a DAO published inside the synchronized block is fully visible to threads taking
   // the unlocked fast path.
   public volatile HomeSearchKeywordAccess homeSearchKeywordDao;
   public volatile ExecutorDispatcher newsDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The two strings are schema identity hashes that RoomOpenHelper compares with the ones
      // stored in the database file; on a mismatch without a migration, opening fails.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this), "e009897a24c17a50aaa8c98b0bc4dcff", "c6656fddf3f50777dc8a57f471c8ecd1");
      SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
      return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.name(config.name).callback(_openCallback).build());
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap<String, Set<String>> _viewTables = new HashMap(0);
      // No shadow tables and no views, so writes to HomeSearchKeyword or News only notify
      // observers of those two tables.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeSearchKeyword", "News");
   }

   @Override
   public final void clearAllTables() {
      // Throws when called on the main thread, unless main-thread queries were allowed in the
      // builder.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `HomeSearchKeyword`");
         _db.execSQL("DELETE FROM `News`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Checkpointing the write-ahead log first moves the deletions into the main file, so
         // VACUUM can shrink it.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is nested
         // in a caller's still-open outer transaction.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Both DAOs map to empty lists, meaning neither needs an injected type converter instance.
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(HomeSearchKeywordAccess.class, Collections.emptyList());
      _typeConvertersMap.put(ExecutorDispatcher.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      // No auto-migrations are declared, so the spec set and the list below are both empty.
      Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet();
      return _autoMigrationSpecsSet;
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final HomeSearchKeywordAccess homeSearchKeywordDao() {
      // Unlocked fast path; the null check is repeated inside the lock so two racing threads still
      // build only one instance.
      if (this.homeSearchKeywordDao != null) {
         return this.homeSearchKeywordDao;
      } else {
         HomeSearchKeywordAccess dao;
         synchronized (this) {
            if (this.homeSearchKeywordDao == null) {
               HomeSearchKeywordAccess access = new HomeSearchKeywordAccess();
               // the DAO reads its database, insert adapter and delete adapter from owner, source
               // and target; its delete must get the DELETE adapter (1), its update the UPDATE one (2)
               access.owner = this;
               access.source = new HomeSearchKeywordSource(this);
               access.target = new EntityDeleteUpdateAdapter(this, 1);
               access.updater = new EntityDeleteUpdateAdapter(this, 2);
               this.homeSearchKeywordDao = access;
            }

            dao = this.homeSearchKeywordDao;
         }

         return dao;
      }
   }

   @Override
   public final ExecutorDispatcher newsDao() {
      if (this.newsDao != null) {
         return this.newsDao;
      } else {
         ExecutorDispatcher dao;
         synchronized (this) {
            if (this.newsDao == null) {
               // Same double-checked pattern as homeSearchKeywordDao; the dispatcher takes this
               // database as its only dependency.
               this.newsDao = new ExecutorDispatcher(this);
            }

            dao = this.newsDao;
         }

         return dao;
      }
   }

   // Room's open-helper delegate (dao.OpenHelperDelegate, in another package) reaches
   // RoomDatabase's protected state through these, as Room's generated inner class would.
   public static List<? extends RoomDatabase.Callback> callbacksForDrop(AppDatabase_Impl db) { return db.mCallbacks; }
   public static List<? extends RoomDatabase.Callback> callbacksForCreate(AppDatabase_Impl db) { return db.mCallbacks; }
   public static List<? extends RoomDatabase.Callback> callbacksForOpen(AppDatabase_Impl db) { return db.mCallbacks; }

   // Lets the delegate store the opened database into RoomDatabase's protected field once the
   // helper opens it.
   public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

   // Overridden only to widen access to public, so the open-helper delegate in another package can
   // start tracking after open.
   @Override
   public void internalInitInvalidationTracker(SupportSQLiteDatabase database) { super.internalInitInvalidationTracker(database); }
}

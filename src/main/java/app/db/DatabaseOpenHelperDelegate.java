/*
 * Declares a Room schema of four tables at version 7 and implements the open-helper hooks Room
 * calls around that schema. For a new file, Room runs createAllTables and then onCreate. On
 * upgrade, Room runs onPreMigrate, then either migrations or dropAllTables followed by
 * createAllTables, then onValidateSchema and onPostMigrate. onOpen runs on every open. Each table
 * is described three times, as CREATE SQL, in the DROP list and as expected TableInfo maps, and
 * those three must stay in step. The hooks read callback lists from the shared database object.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenveria.tsf.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the database object whose callback lists and connection field are read by dropAllTables,
 * onCreate and onOpen.
 */
public final class DatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
   public final AppDatabase_Impl database;

   public DatabaseOpenHelperDelegate(AppDatabase_Impl database) {
      // 7 is the schema version Room compares with the version stored in the file to decide
      // whether a migration is needed.
      super(7);
      this.database = database;
   }

   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      // IF NOT EXISTS leaves an existing table untouched. Column names, types, nullability and
      // keys here must match the maps in onValidateSchema, or validation fails after a migration.
      db.execSQL("CREATE TABLE IF NOT EXISTS `ResultShellData` (`api` TEXT NOT NULL, `resultShell` TEXT, PRIMARY KEY(`api`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `Login` (`u_id` INTEGER NOT NULL, `user_email` TEXT, `login_token` TEXT, `user_name` TEXT, `last_login` TEXT, `last_logout` TEXT, `favorite_pois` TEXT NOT NULL, `favorite_master_trip` TEXT NOT NULL, `fb_ts` TEXT, `fb_id` TEXT, `google_ts` TEXT, `google_id` TEXT, `google_image` TEXT, `avatarUrl` TEXT, PRIMARY KEY(`u_id`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `Push` (`theKey` TEXT NOT NULL, `id` INTEGER NOT NULL, `pushType` INTEGER, `publicPush` TEXT NOT NULL, `geofencePush` TEXT NOT NULL, `beaconPush` TEXT NOT NULL, `title` TEXT, `titleEn` TEXT, `subTitle` TEXT, `image` TEXT, `audio` TEXT, `video` TEXT, `content` TEXT, `contentEn` TEXT, `timeStamp` INTEGER, `timeInfo` TEXT, `opened` INTEGER NOT NULL, `source` TEXT, PRIMARY KEY(`theKey`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconPowerRecord` (`date` TEXT NOT NULL, `reportedMac` TEXT NOT NULL, PRIMARY KEY(`date`))");
      // The master table keeps a single row with id 42. INSERT OR REPLACE overwrites that row, so
      // repeated create passes never add a second one.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7baa53c5d96c423e4a71573eed551f92')");
   }

   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      // Drops every table createAllTables makes except the master table, whose row the next create
      // pass overwrites.
      db.execSQL("DROP TABLE IF EXISTS `ResultShellData`");
      db.execSQL("DROP TABLE IF EXISTS `Login`");
      db.execSQL("DROP TABLE IF EXISTS `Push`");
      db.execSQL("DROP TABLE IF EXISTS `BeaconPowerRecord`");
      // Callbacks are notified only when the check returns non-null. The count is read once before
      // the loop, so the list must not change while it runs.
      if(AppDatabase_Impl.callbacksForDropCheck(this.database) != null) {
         int size = AppDatabase_Impl.callbacksForDropSize(this.database).size();
         for(int i = 0; i < size; i++) {
            ((RoomDatabase.Callback)AppDatabase_Impl.callbacksForDrop(this.database).get(i)).onDestructiveMigration(db);
         }
      }
   }

   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      // Creation callbacks run in list order after the tables exist. If the check returns null,
      // none run.
      if(AppDatabase_Impl.callbacksForCreateCheck(this.database) != null) {
         int size = AppDatabase_Impl.callbacksForCreateSize(this.database).size();
         for(int i = 0; i < size; i++) {
            ((RoomDatabase.Callback)AppDatabase_Impl.callbacksForCreate(this.database).get(i)).onCreate(db);
         }
      }
   }

   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      // The connection is stored and the invalidation tracker set up before any open callback
      // runs, so the callbacks run after both steps are done.
      AppDatabase_Impl.setDatabase(this.database, db);
      this.database.internalInitInvalidationTracker(db);
      if(AppDatabase_Impl.callbacksForOpenCheck(this.database) != null) {
         int size = AppDatabase_Impl.callbacksForOpenSize(this.database).size();
         for(int i = 0; i < size; i++) {
            ((RoomDatabase.Callback)AppDatabase_Impl.callbacksForOpen(this.database).get(i)).onOpen(db);
         }
      }
   }

   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      // Room's FTS synchronisation triggers are removed before any migration step runs.
      DBUtil.dropFtsSyncTriggers(db);
   }

   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // Each table is checked in turn. The expected TableInfo built from the maps is compared with
      // what TableInfo.read finds in the file. The first mismatch returns failure with both
      // descriptions, so later tables are not checked.
      HashMap<String, TableInfo.Column> resultShellColumns = new HashMap<>(2);
      // Arguments are name, SQL type, not-null flag, primary-key position, default value and a
      // source marker. For example, api is TEXT, not null and the first key column (position 1);
      // resultShell may be null and has position 0.
      resultShellColumns.put("api", new TableInfo.Column("api", "TEXT", true, 1, null, 1));
      resultShellColumns.put("resultShell", new TableInfo.Column("resultShell", "TEXT", false, 0, null, 1));
      HashSet<TableInfo.ForeignKey> resultShellForeignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> resultShellIndices = new HashSet<>(0);
      TableInfo resultShellExpected = new TableInfo("ResultShellData", resultShellColumns, resultShellForeignKeys, resultShellIndices);
      TableInfo resultShellFound = TableInfo.read(db, "ResultShellData");
      if(!resultShellExpected.equals(resultShellFound)) {
         return new RoomOpenHelper.ValidationResult(false, "ResultShellData(com.fenveria.tsf.model.ResultShellData).\n Expected:\n" + resultShellExpected + "\n Found:\n" + resultShellFound);
      }
      // Capacity 14 matches the fourteen Login columns put below.
      HashMap<String, TableInfo.Column> loginColumns = new HashMap<>(14);
      loginColumns.put("u_id", new TableInfo.Column("u_id", "INTEGER", true, 1, null, 1));
      loginColumns.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, 1));
      loginColumns.put("login_token", new TableInfo.Column("login_token", "TEXT", false, 0, null, 1));
      loginColumns.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
      loginColumns.put("last_login", new TableInfo.Column("last_login", "TEXT", false, 0, null, 1));
      loginColumns.put("last_logout", new TableInfo.Column("last_logout", "TEXT", false, 0, null, 1));
      // favorite_pois and favorite_master_trip are not-null here to match NOT NULL in the CREATE
      // statement. Changing either in one place alone fails validation.
      loginColumns.put("favorite_pois", new TableInfo.Column("favorite_pois", "TEXT", true, 0, null, 1));
      loginColumns.put("favorite_master_trip", new TableInfo.Column("favorite_master_trip", "TEXT", true, 0, null, 1));
      loginColumns.put("fb_ts", new TableInfo.Column("fb_ts", "TEXT", false, 0, null, 1));
      loginColumns.put("fb_id", new TableInfo.Column("fb_id", "TEXT", false, 0, null, 1));
      loginColumns.put("google_ts", new TableInfo.Column("google_ts", "TEXT", false, 0, null, 1));
      loginColumns.put("google_id", new TableInfo.Column("google_id", "TEXT", false, 0, null, 1));
      loginColumns.put("google_image", new TableInfo.Column("google_image", "TEXT", false, 0, null, 1));
      loginColumns.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
      HashSet<TableInfo.ForeignKey> loginForeignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> loginIndices = new HashSet<>(0);
      TableInfo loginExpected = new TableInfo("Login", loginColumns, loginForeignKeys, loginIndices);
      TableInfo loginFound = TableInfo.read(db, "Login");
      if(!loginExpected.equals(loginFound)) {
         return new RoomOpenHelper.ValidationResult(false, "Login(com.fenveria.tsf.model.Login).\n Expected:\n" + loginExpected + "\n Found:\n" + loginFound);
      }
      // Of the 18 Push columns only theKey is the key, while id, publicPush, geofencePush,
      // beaconPush and opened are also not null.
      HashMap<String, TableInfo.Column> pushColumns = new HashMap<>(18);
      pushColumns.put("theKey", new TableInfo.Column("theKey", "TEXT", true, 1, null, 1));
      pushColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
      pushColumns.put("pushType", new TableInfo.Column("pushType", "INTEGER", false, 0, null, 1));
      pushColumns.put("publicPush", new TableInfo.Column("publicPush", "TEXT", true, 0, null, 1));
      pushColumns.put("geofencePush", new TableInfo.Column("geofencePush", "TEXT", true, 0, null, 1));
      pushColumns.put("beaconPush", new TableInfo.Column("beaconPush", "TEXT", true, 0, null, 1));
      pushColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
      pushColumns.put("titleEn", new TableInfo.Column("titleEn", "TEXT", false, 0, null, 1));
      pushColumns.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
      pushColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
      pushColumns.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, 1));
      pushColumns.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
      pushColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
      pushColumns.put("contentEn", new TableInfo.Column("contentEn", "TEXT", false, 0, null, 1));
      pushColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
      pushColumns.put("timeInfo", new TableInfo.Column("timeInfo", "TEXT", false, 0, null, 1));
      pushColumns.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0, null, 1));
      pushColumns.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
      HashSet<TableInfo.ForeignKey> pushForeignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> pushIndices = new HashSet<>(0);
      TableInfo pushExpected = new TableInfo("Push", pushColumns, pushForeignKeys, pushIndices);
      TableInfo pushFound = TableInfo.read(db, "Push");
      if(!pushExpected.equals(pushFound)) {
         return new RoomOpenHelper.ValidationResult(false, "Push(com.fenveria.tsf.model.Push).\n Expected:\n" + pushExpected + "\n Found:\n" + pushFound);
      }
      // Keyed by date, so the table holds at most one record per date string, and reportedMac is
      // required.
      HashMap<String, TableInfo.Column> beaconPowerColumns = new HashMap<>(2);
      beaconPowerColumns.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
      beaconPowerColumns.put("reportedMac", new TableInfo.Column("reportedMac", "TEXT", true, 0, null, 1));
      HashSet<TableInfo.ForeignKey> beaconPowerForeignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> beaconPowerIndices = new HashSet<>(0);
      TableInfo beaconPowerExpected = new TableInfo("BeaconPowerRecord", beaconPowerColumns, beaconPowerForeignKeys, beaconPowerIndices);
      TableInfo beaconPowerFound = TableInfo.read(db, "BeaconPowerRecord");
      if(!beaconPowerExpected.equals(beaconPowerFound)) {
         return new RoomOpenHelper.ValidationResult(false, "BeaconPowerRecord(com.fenveria.tsf.model.BeaconPowerRecord).\n Expected:\n" + beaconPowerExpected + "\n Found:\n" + beaconPowerFound);
      }
      // Reached only when all four tables matched.
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}

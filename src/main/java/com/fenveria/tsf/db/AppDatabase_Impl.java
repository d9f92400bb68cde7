/*
 * Implements AppDatabase for Room: it builds the SQLite open helper around a delegate from app.db,
 * hands out one lazily created instance of each DAO, names the four tables for invalidation
 * tracking, and empties them on request. The delegate lives in another package, so it reaches
 * RoomDatabase's protected callback list and database field through the static accessors at the
 * end. The table names here and in clearAllTables must match the entities declared on AppDatabase.
 */
package com.fenveria.tsf.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.BeaconPowerDao;
import app.db.ConverterHolder;
import app.db.DatabaseOpenHelperDelegate;
import app.db.MultiTypeHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These are volatile so that the unlocked null check in each getter sees a DAO only after
     * another thread has fully published it.
     */
    public volatile BeaconPowerDao firstDao;
    public volatile MultiTypeHolder secondDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // Room receives the two strings as the schema's identity and legacy hashes and checks them
        // against the values recorded in an existing database file.
        RoomOpenHelper supportOpenHelper = new RoomOpenHelper(databaseConfiguration, new DatabaseOpenHelperDelegate(this), "7baa53c5d96c423e4a71573eed551f92", "02456602080b6798987dd69779e658e3");
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(supportOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override
    public final BeaconPowerDao getFirstDao() {
        BeaconPowerDao result;
        // This is the fast path with no lock; on a miss, the lock and a second null check make
        // concurrent first callers share one BeaconPowerDao.
        if (firstDao != null) {
            return firstDao;
        }

        synchronized (this) {
            if (this.firstDao == null) {
                this.firstDao = new BeaconPowerDao(this);
            }
            result = this.firstDao;
        }
        return result;
    }

    @Override
    public final MultiTypeHolder getSecondDao() {
        MultiTypeHolder result;
        // This uses the same double-checked pattern as getFirstDao and yields one MultiTypeHolder
        // per database.
        if (secondDao != null) {
            return secondDao;
        }

        synchronized (this) {
            if (this.secondDao == null) {
                this.secondDao = new MultiTypeHolder(this);
            }
            result = this.secondDao;
        }
        return result;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty because no table is shadowed and no view depends on a table, so
        // only the four entity tables named below are observed.
        HashMap<String, String> hashMap = new HashMap(0);
        HashMap<String, Set<String>> hashMap1 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap1, "ResultShellData", "Login", "Push", "BeaconPowerRecord");
    }

    @Override
    public final void clearAllTables() {
        // This throws on the main thread unless main-thread queries were allowed, since the
        // deletes and VACUUM below run synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ResultShellData`");
            writableDatabase.execSQL("DELETE FROM `Login`");
            writableDatabase.execSQL("DELETE FROM `Push`");
            writableDatabase.execSQL("DELETE FROM `BeaconPowerRecord`");
            // Without this mark, endTransaction rolls back every delete, and that is what happens
            // if any statement above throws.
            super.setTransactionSuccessful();
        }
        finally {
            super.endTransaction();
            // This runs even after a failed delete: a full WAL checkpoint moves logged pages into
            // the main file before VACUUM rebuilds it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared, so each version step needs a manual migration or a
        // destructive fallback given to the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each class maps to an empty list, so none of them asks Room to inject a type converter.
        hashMap.put(ConverterHolder.class, Collections.emptyList());
        hashMap.put(BeaconPowerDao.class, Collections.emptyList());
        hashMap.put(MultiTypeHolder.class, Collections.emptyList());

        return hashMap;
    }

    // Room's open-helper delegate (app.db.DatabaseOpenHelperDelegate, in another package) reaches
    // RoomDatabase's protected state through these, as Room's generated inner class would.
    public static List<? extends RoomDatabase.Callback> callbacksForDropCheck(AppDatabase_Impl db) { return db.mCallbacks; }
    /**
     * Like the accessor above, this one and the ones below all return the same mCallbacks list;
     * only their names differ.
     */
    public static List<? extends RoomDatabase.Callback> callbacksForDropSize(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> callbacksForDrop(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> callbacksForCreateCheck(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> callbacksForCreateSize(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> callbacksForCreate(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> callbacksForOpenCheck(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> callbacksForOpenSize(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> callbacksForOpen(AppDatabase_Impl db) { return db.mCallbacks; }

    /**
     * Stores the opened database in RoomDatabase's mDatabase field, which RoomDatabase reads for
     * its own operations.
     */
    public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

    /**
     * This is declared public and only forwards to RoomDatabase, so the delegate in app.db can
     * start invalidation tracking once the database is open.
     */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase database) { super.internalInitInvalidationTracker(database); }
}

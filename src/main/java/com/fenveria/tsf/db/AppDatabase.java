/*
 * Declares the Room database over four entity tables at schema version 7, using PushConverters for
 * type conversion; AppDatabase_Impl supplies the DAO getters.
 */
package com.fenveria.tsf.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.db.BeaconPowerDao;
import app.db.ColumnAddMigration;
import app.db.MultiTypeHolder;
import app.db.PushConverters;

import com.fenveria.tsf.model.BeaconPowerRecord;
import com.fenveria.tsf.model.Login;
import com.fenveria.tsf.model.Push;
import com.fenveria.tsf.model.ResultShellData;

@Database(entities = {ResultShellData.class, Login.class, Push.class, BeaconPowerRecord.class}, version = 7)
@TypeConverters(PushConverters.class)
public abstract class AppDatabase extends RoomDatabase {
    // This is a static, mutable slot for the built database; it reads null until some caller
    // assigns it.
    public static AppDatabase instance;

    public abstract BeaconPowerDao getFirstDao();

    public abstract MultiTypeHolder getSecondDao();

    /** The pushes' DAO, under the name its callers use. */
    public MultiTypeHolder pushDao() {
        return getSecondDao();
    }

    public static final ColumnAddMigration MIGRATION_6_7 = new ColumnAddMigration(6, 7, 0);
}

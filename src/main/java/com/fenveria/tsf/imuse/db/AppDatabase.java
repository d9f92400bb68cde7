/*
 * Declares a Room database holding the HomeSearchKeyword and News tables at schema version 2, with
 * type conversion through FragmentHelper. Room's generated AppDatabase_Impl fills in the two
 * abstract DAO accessors and builds their instances on demand.
 */
package com.fenveria.tsf.imuse.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.transport.FragmentHelper;
import app.database.ExecutorDispatcher;
import app.database.HomeSearchKeywordAccess;
import app.db.ColumnAddMigration;

import com.fenveria.tsf.imuse.api.bean.News;

@Database(entities = {HomeSearchKeyword.class, News.class}, version = 2)
@TypeConverters(FragmentHelper.class)
public abstract class AppDatabase extends RoomDatabase {
   public static final ColumnAddMigration VERSION = new ColumnAddMigration(1, 2, 1);

   public abstract HomeSearchKeywordAccess homeSearchKeywordDao();

   public abstract ExecutorDispatcher newsDao();
}

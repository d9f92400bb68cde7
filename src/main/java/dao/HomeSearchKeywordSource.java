package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenveria.tsf.imuse.db.HomeSearchKeyword;

/**
 * Inserts a search keyword. keyword and zone are the key: the same pair searched again replaces its
 * row, so each keyword is kept once per zone with its latest time.
 */
public final class HomeSearchKeywordSource extends EntityInsertionAdapter<HomeSearchKeyword> {
   public HomeSearchKeywordSource(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `HomeSearchKeyword` (`keyword`,`zone`,`time_stamp`) VALUES (?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, HomeSearchKeyword entity) {
      if (entity.keyword == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, entity.keyword);
      }
      if (entity.zone == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, entity.zone);
      }
      stmt.bindLong(3, entity.timeStamp);
   }
}

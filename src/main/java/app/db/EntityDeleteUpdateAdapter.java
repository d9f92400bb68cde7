/*
 * Binds entity fields into one of three fixed Room statements chosen by variant: delete a Push by
 * key, delete a HomeSearchKeyword by keyword and zone, or update one. createQuery gives the SQL
 * and bind fills its placeholders by position, so both switches must agree on the variant and on
 * parameter order. The entity is cast to the type its variant expects, so passing another type
 * throws ClassCastException.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenveria.tsf.imuse.db.HomeSearchKeyword;
import com.fenveria.tsf.model.Push;

public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // 0: delete Push, 1: delete HomeSearchKeyword, otherwise: update HomeSearchKeyword
   public final int variant;

   public EntityDeleteUpdateAdapter(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object entity) {
      switch(this.variant) {
         case 0: {
            // A null key binds NULL, and theKey = NULL is never true in SQL, so the delete removes
            // no row.
            if(((Push)entity).getTheKey() == null) {
               stmt.bindNull(1);
               return;
            }
            stmt.bindString(1, ((Push)entity).getTheKey());
            return;
         }
         case 1: {
            // Parameters 1 and 2 fill keyword and zone in the WHERE clause. A null binds NULL,
            // which matches no row.
            if(((HomeSearchKeyword)entity).keyword == null) {
               stmt.bindNull(1);
            }
            else {
               stmt.bindString(1, ((HomeSearchKeyword)entity).keyword);
            }
            if(((HomeSearchKeyword)entity).zone == null) {
               stmt.bindNull(2);
               return;
            }
            stmt.bindString(2, ((HomeSearchKeyword)entity).zone);
            return;
         }
         default: {
            if(((HomeSearchKeyword)entity).keyword == null) {
               stmt.bindNull(1);
            }
            else {
               stmt.bindString(1, ((HomeSearchKeyword)entity).keyword);
            }
            if(((HomeSearchKeyword)entity).zone == null) {
               stmt.bindNull(2);
            }
            else {
               stmt.bindString(2, ((HomeSearchKeyword)entity).zone);
            }
            // Positions 1–3 are the SET values and 4–5 the WHERE values, all read from the same
            // entity. The matched row therefore keeps its keyword and zone, and only time_stamp
            // can change. For example, keyword "a", zone "b" and timeStamp 5 bind a, b, 5, a, b.
            stmt.bindLong(3, ((HomeSearchKeyword)entity).timeStamp);
            if(((HomeSearchKeyword)entity).keyword == null) {
               stmt.bindNull(4);
            }
            else {
               stmt.bindString(4, ((HomeSearchKeyword)entity).keyword);
            }
            if(((HomeSearchKeyword)entity).zone == null) {
               stmt.bindNull(5);
               return;
            }
            stmt.bindString(5, ((HomeSearchKeyword)entity).zone);
            return;
         }
      }
   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
         case 0: {
            return "DELETE FROM `Push` WHERE `theKey` = ?";
         }
         case 1: {
            return "DELETE FROM `HomeSearchKeyword` WHERE `keyword` = ? AND `zone` = ?";
         }
         default: {
            // OR ABORT ends the statement with an error on a constraint failure rather than
            // replacing or ignoring the row.
            return "UPDATE OR ABORT `HomeSearchKeyword` SET `keyword` = ?,`zone` = ?,`time_stamp` = ? WHERE `keyword` = ? AND `zone` = ?";
         }
      }
   }
}

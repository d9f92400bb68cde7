/*
 * Supplies Room with one of two parameterless statements, chosen by variant, that empty a whole
 * table.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTableStatement extends SharedSQLiteStatement {
   // 0 clears BeaconPowerRecord, any other value clears Push
   public final int variant;

   public DeleteTableStatement(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
         case 0: {
            // No WHERE clause, so every row is deleted.
            return "DELETE FROM beaconpowerrecord";
         }
         default: {
            return "DELETE FROM Push";
         }
      }
   }
}

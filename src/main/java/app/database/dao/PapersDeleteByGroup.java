/*
 * Prepared delete of every papers row in one group, matched by group delivery id and then group
 * test id.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PapersDeleteByGroup extends SharedSQLiteStatement {
   public PapersDeleteByGroup(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "delete from papers where group_delivery_id =? and group_test_id =?";
   }
}

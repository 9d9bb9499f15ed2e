/*
 * Prepared update that sets exam_state on papers rows matched by all four ids, bound as state,
 * group test, group delivery, test, delivery.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaperStateUpdate extends SharedSQLiteStatement {
   public PaperStateUpdate(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "update papers set exam_state = ? where group_test_id =? and group_delivery_id =? and test_id =? and delivery_id =?";
   }
}

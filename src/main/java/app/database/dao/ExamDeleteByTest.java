/*
 * Prepared delete that removes exam rows matching both a delivery id and a test id, reused through
 * Room's shared statement.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExamDeleteByTest extends SharedSQLiteStatement {
   public ExamDeleteByTest(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "delete from exam where delivery_id =? and test_id =?";
   }
}

/*
 * Prepared update that sets exam_state on exam rows matched by test id and delivery id;
 * placeholder one takes the new state.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExamStateUpdate extends SharedSQLiteStatement {
   public ExamStateUpdate(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "update exam set exam_state=? where test_id=? and delivery_id=?";
   }
}

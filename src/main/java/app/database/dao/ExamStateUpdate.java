package app.database.dao;

import k2.q_2;
import k2.u_2;

/**
 * Placeholders in order: new exam_state, then test_id, then delivery_id.
 */
public final class ExamStateUpdate extends u_2 {
   public ExamStateUpdate(q_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "update exam set exam_state=? where test_id=? and delivery_id=?";
   }
}

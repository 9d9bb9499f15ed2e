package app.database.dao;

import k2.q_2;
import k2.u_2;

/**
 * Targets the exam table, with the delivery_id placeholder before test_id.
 */
public final class ExamDeleteByTest extends u_2 {
   public ExamDeleteByTest(q_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "delete from exam where delivery_id =? and test_id =?";
   }
}

package app.database.dao;

import k2.q_2;
import k2.u_2;

/**
 * Placeholder order: exam_state, group_test_id, group_delivery_id, test_id, delivery_id.
 */
public final class PaperStateUpdate extends u_2 {
   public PaperStateUpdate(q_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "update papers set exam_state = ? where group_test_id =? and group_delivery_id =? and test_id =? and delivery_id =?";
   }
}

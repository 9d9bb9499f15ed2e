package app.database.dao;

import k2.q_2;
import k2.u_2;

/**
 * Removes every paper row of the group, whatever its exam_state.
 */
public final class PapersDeleteByGroup extends u_2 {
   public PapersDeleteByGroup(q_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "delete from papers where group_delivery_id =? and group_test_id =?";
   }
}

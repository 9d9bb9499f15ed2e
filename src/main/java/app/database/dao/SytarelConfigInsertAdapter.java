package app.database.dao;

import app.sytarel.model.SytarelConfigDbModel;
import k2.i_2;
import k2.q_2;
import p2.e;

/**
 * Fills the INSERT OR REPLACE of b() from a SytarelConfigDbModel.
 */
public final class SytarelConfigInsertAdapter extends i_2 {
   public SytarelConfigInsertAdapter(q_2 database) {
      super(database);
   }

   /**
    * Indices 1 to 11 follow the column list in b(), so a column added there needs a matching index
    * here. The entity is cast without a check, so only SytarelConfigDbModel values may be
    * passed.
    */
   @Override
   public final void d(e statement, Object entity) {
      SytarelConfigDbModel config = (SytarelConfigDbModel) entity;
      if(config.examId == null) {
         statement.q0(1);
      } else {
         statement.D(1, config.examId);
      }

      if(config.audioEventId == null) {
         statement.q0(2);
      } else {
         statement.D(2, config.audioEventId);
      }

      if(config.cameraEventId == null) {
         statement.q0(3);
      } else {
         statement.D(3, config.cameraEventId);
      }

      if(config.appLeaveEventId == null) {
         statement.q0(4);
      } else {
         statement.D(4, config.appLeaveEventId);
      }

      if(config.nonProctoredEventId == null) {
         statement.q0(5);
      } else {
         statement.D(5, config.nonProctoredEventId);
      }

      if(config.proctoredEventId == null) {
         statement.q0(6);
      } else {
         statement.D(6, config.proctoredEventId);
      }

      // Each Integer limit is unboxed only after its null check, so a null field never reaches
      // intValue.
      if(config.audioDecibelMaxLimit == null) {
         statement.q0(7);
      } else {
         statement.T(7, config.audioDecibelMaxLimit.intValue());
      }

      if(config.audioInterval == null) {
         statement.q0(8);
      } else {
         statement.T(8, config.audioInterval.intValue());
      }

      if(config.snapTimer == null) {
         statement.q0(9);
      } else {
         statement.T(9, config.snapTimer.intValue());
      }

      if(config.snapInterval == null) {
         statement.q0(10);
      } else {
         statement.T(10, config.snapInterval.intValue());
      }

      if(config.appLeaveMaxLimit == null) {
         statement.q0(11);
      } else {
         statement.T(11, config.appLeaveMaxLimit.intValue());
      }

   }

   @Override
   public final String b() {
      // On a primary or unique key conflict, REPLACE removes the existing row and inserts this
      // one.
      return "INSERT OR REPLACE INTO `sytarelConfigTable` (`exam_id`,`audio_event_id`,`camera_event_id`,`app_leave_event_id`,`non_proctored_event_id`,`proctored_event_id`,`audio_decibel_max_limit`,`audio_interval`,`snap_timer`,`snap_interval`,`app_leave_max_limit`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}

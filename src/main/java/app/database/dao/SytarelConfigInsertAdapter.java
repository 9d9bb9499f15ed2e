/*
 * Binds SytarelConfigDbModel fields into the eleven placeholders of an INSERT OR REPLACE on
 * sytarelConfigTable for Room's EntityInsertionAdapter. Room prepares createQuery's SQL once and
 * calls bind for each entity before executing it.
 */
package app.database.dao;

import app.sytarel.model.SytarelConfigDbModel;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Fills the INSERT OR REPLACE of b() from a SytarelConfigDbModel.
 */
public final class SytarelConfigInsertAdapter extends EntityInsertionAdapter {
   public SytarelConfigInsertAdapter(RoomDatabase database) {
      super(database);
   }

   /**
    * Indices 1 to 11 follow the column list in b(), so a column added there needs a matching index
    * here. The entity is cast without a check, so only SytarelConfigDbModel values may be
    * passed.
    */
   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      SytarelConfigDbModel config = (SytarelConfigDbModel) entity;
      // Each text field maps null to bindNull and otherwise to bindString at its fixed index, so
      // no earlier binding survives into the next insert.
      if(config.getExamId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, config.getExamId());
      }

      if(config.getAudioEventId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, config.getAudioEventId());
      }

      if(config.getCameraEventId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, config.getCameraEventId());
      }

      if(config.getAppLeaveEventId() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, config.getAppLeaveEventId());
      }

      if(config.getNonProctoredEventId() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, config.getNonProctoredEventId());
      }

      if(config.getProctoredEventId() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, config.getProctoredEventId());
      }

      // Numeric fields are Integer: null binds SQL NULL, otherwise the int is widened to long for
      // bindLong, so 80 binds as 80L.
      if(config.getAudioDecibelMaxLimit() == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, config.getAudioDecibelMaxLimit().intValue());
      }

      if(config.getAudioInterval() == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, config.getAudioInterval().intValue());
      }

      if(config.getSnapTimer() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, config.getSnapTimer().intValue());
      }

      if(config.getSnapInterval() == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, config.getSnapInterval().intValue());
      }

      if(config.getAppLeaveMaxLimit() == null) {
         statement.bindNull(11);
      } else {
         statement.bindLong(11, config.getAppLeaveMaxLimit().intValue());
      }

   }

   /**
    * INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key column
    * before inserting, so storing a config again for the same key overwrites the old row instead
    * of failing.
    */
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `sytarelConfigTable` (`exam_id`,`audio_event_id`,`camera_event_id`,`app_leave_event_id`,`non_proctored_event_id`,`proctored_event_id`,`audio_decibel_max_limit`,`audio_interval`,`snap_timer`,`snap_interval`,`app_leave_max_limit`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}

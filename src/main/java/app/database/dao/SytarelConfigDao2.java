package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import app.sytarel.model.SytarelConfigDbModel;
import k2.q_2;
import k2.s_2;
import m2.b_2;

/**
 * DAO for sytarelConfigTable, queried by exam_id. Reads go through c2.d_2.l with a cancellation
 * signal, and writes go through c2.d_2.m inside a transaction.
 */
public final class SytarelConfigDao2 extends SytarelConfigDao {
   public final q_2 database;
   /**
    * Created once and reused by every insertConfig call.
    */
   public final SytarelConfigInsertAdapter insertConfigAdapter;

   public SytarelConfigDao2(q_2 database) {
      this.database = database;
      this.insertConfigAdapter = new SytarelConfigInsertAdapter(database);
   }

   /**
    * Returns the first config row for examId, or null when none exists.
    */
   @Override
   public final Object getConfig(String examId, tg.d_2<? super SytarelConfigDbModel> continuation) {
      // Final because the Callable reads it later. It is released in the Callable's finally, not
      // in this method.
      final s_2 statement = s_2.a(1, "select * from sytarelConfigTable where exam_id=? limit 1");
      if(examId == null) {
         statement.q0(1);
      } else {
         statement.D(1, examId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      return c2.d_2.l(this.database, cancellationSignal, new Callable<SytarelConfigDbModel>() {
         @Override
         public SytarelConfigDbModel call() {
            Cursor cursor = SytarelConfigDao2.this.database.query(statement, null);

            SytarelConfigDbModel config;
            try {
               int examIdColumn = b_2.a(cursor, "exam_id");
               int audioEventIdColumn = b_2.a(cursor, "audio_event_id");
               int cameraEventIdColumn = b_2.a(cursor, "camera_event_id");
               int appLeaveEventIdColumn = b_2.a(cursor, "app_leave_event_id");
               int nonProctoredEventIdColumn = b_2.a(cursor, "non_proctored_event_id");
               int proctoredEventIdColumn = b_2.a(cursor, "proctored_event_id");
               int audioDecibelMaxLimitColumn = b_2.a(cursor, "audio_decibel_max_limit");
               int audioIntervalColumn = b_2.a(cursor, "audio_interval");
               int snapTimerColumn = b_2.a(cursor, "snap_timer");
               int snapIntervalColumn = b_2.a(cursor, "snap_interval");
               int appLeaveMaxLimitColumn = b_2.a(cursor, "app_leave_max_limit");
               // Only the first row is read, and an empty result leaves config null.
               if(cursor.moveToFirst()) {
                  String configExamId;
                  if(cursor.isNull(examIdColumn)) {
                     configExamId = null;
                  } else {
                     configExamId = cursor.getString(examIdColumn);
                  }

                  String audioEventId;
                  if(cursor.isNull(audioEventIdColumn)) {
                     audioEventId = null;
                  } else {
                     audioEventId = cursor.getString(audioEventIdColumn);
                  }

                  String cameraEventId;
                  if(cursor.isNull(cameraEventIdColumn)) {
                     cameraEventId = null;
                  } else {
                     cameraEventId = cursor.getString(cameraEventIdColumn);
                  }

                  String appLeaveEventId;
                  if(cursor.isNull(appLeaveEventIdColumn)) {
                     appLeaveEventId = null;
                  } else {
                     appLeaveEventId = cursor.getString(appLeaveEventIdColumn);
                  }

                  String nonProctoredEventId;
                  if(cursor.isNull(nonProctoredEventIdColumn)) {
                     nonProctoredEventId = null;
                  } else {
                     nonProctoredEventId = cursor.getString(nonProctoredEventIdColumn);
                  }

                  String proctoredEventId;
                  if(cursor.isNull(proctoredEventIdColumn)) {
                     proctoredEventId = null;
                  } else {
                     proctoredEventId = cursor.getString(proctoredEventIdColumn);
                  }

                  // Boxed Integer rather than int, so a NULL column stays null instead of being
                  // read as a number. The same holds for the four limits below.
                  Integer audioDecibelMaxLimit;
                  if(cursor.isNull(audioDecibelMaxLimitColumn)) {
                     audioDecibelMaxLimit = null;
                  } else {
                     audioDecibelMaxLimit = cursor.getInt(audioDecibelMaxLimitColumn);
                  }

                  Integer audioInterval;
                  if(cursor.isNull(audioIntervalColumn)) {
                     audioInterval = null;
                  } else {
                     audioInterval = cursor.getInt(audioIntervalColumn);
                  }

                  Integer snapTimer;
                  if(cursor.isNull(snapTimerColumn)) {
                     snapTimer = null;
                  } else {
                     snapTimer = cursor.getInt(snapTimerColumn);
                  }

                  Integer snapInterval;
                  if(cursor.isNull(snapIntervalColumn)) {
                     snapInterval = null;
                  } else {
                     snapInterval = cursor.getInt(snapIntervalColumn);
                  }

                  Integer appLeaveMaxLimit;
                  if(cursor.isNull(appLeaveMaxLimitColumn)) {
                     appLeaveMaxLimit = null;
                  } else {
                     appLeaveMaxLimit = cursor.getInt(appLeaveMaxLimitColumn);
                  }

                  // The order must match the SytarelConfigDbModel constructor. Neighbours share
                  // String or Integer types, so a swap would still compile.
                  config = new SytarelConfigDbModel(configExamId, audioEventId, cameraEventId, appLeaveEventId, nonProctoredEventId, proctoredEventId, audioDecibelMaxLimit, audioInterval, snapTimer, snapInterval, appLeaveMaxLimit);
               } else {
                  config = null;
               }
            } finally {
               // The cursor is closed and the statement released even when a column read throws.
               cursor.close();
               statement.c();
            }

            return config;
         }
      }, continuation);
   }

   /**
    * Stores the config through the insert adapter. Its INSERT OR REPLACE overwrites any existing
    * row that conflicts on a primary or unique key, so repeated inserts do not fail.
    */
   @Override
   public final Object insertConfig(final SytarelConfigDbModel config, tg.d_2<? super pg.m_2> continuation) {
      return c2.d_2.m(this.database, new Callable<pg.m_2>() {
         @Override
         public pg.m_2 call() {
            // The single insert gets its own transaction. If f throws, setTransactionSuccessful is
            // skipped and endTransaction still runs.
            SytarelConfigDao2.this.database.beginTransaction();

            try {
               SytarelConfigDao2.this.insertConfigAdapter.f(config);
               SytarelConfigDao2.this.database.setTransactionSuccessful();
               pg.m_2 result = pg.m_2.a;
               return result;
            } finally {
               SytarelConfigDao2.this.database.endTransaction();
            }
         }
      }, continuation);
   }
}

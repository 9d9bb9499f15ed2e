/*
 * Reads and writes the per-exam configuration row of sytarelConfigTable for coroutine callers.
 * getConfig maps the single matching row, column by column, into a SytarelConfigDbModel, or yields
 * null. insertConfig hands a model to SytarelConfigInsertAdapter, whose INSERT OR REPLACE
 * overwrites a conflicting row. Both methods return the suspend result of CoroutinesRoom.execute,
 * so the work may finish after they return.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import app.sytarel.model.SytarelConfigDbModel;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * DAO for sytarelConfigTable, queried by exam_id. Reads go through CoroutinesRoom.execute with a cancellation
 * signal, and writes go through CoroutinesRoom.execute inside a transaction.
 */
public final class SytarelConfigDao2 extends SytarelConfigDao {
   public final RoomDatabase database;
   /**
    * Created once; each insert call reuses its prepared statement through Room's acquire and
    * release.
    */
   public final SytarelConfigInsertAdapter insertConfigAdapter;

   public SytarelConfigDao2(RoomDatabase database) {
      this.database = database;
      this.insertConfigAdapter = new SytarelConfigInsertAdapter(database);
   }

   /**
    * Suspend read of one configuration row by exam id. A null examId binds SQL NULL, and since
    * exam_id = NULL is never true, the result is then null even if a row with a NULL exam_id
    * exists.
    */
   @Override
   public final Object getConfig(String examId, kotlin.coroutines.Continuation<? super SytarelConfigDbModel> continuation) {
      // The 1 is the bind argument count for the pooled query, which release in call returns to
      // the pool.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from sytarelConfigTable where exam_id=? limit 1", 1);
      if(examId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, examId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      // false runs the read without a transaction; cancelling the awaiting coroutine cancels the
      // signal and aborts the query inside call.
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<SytarelConfigDbModel>() {
         @Override
         public SytarelConfigDbModel call() {
            Cursor cursor = SytarelConfigDao2.this.database.query(statement, cancellationSignal);

            SytarelConfigDbModel config;
            try {
               // Looked up by name, so the column order of select * does not matter; a missing
               // column throws IllegalArgumentException before any row is read.
               int examIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_id");
               int audioEventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audio_event_id");
               int cameraEventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "camera_event_id");
               int appLeaveEventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_leave_event_id");
               int nonProctoredEventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "non_proctored_event_id");
               int proctoredEventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "proctored_event_id");
               int audioDecibelMaxLimitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audio_decibel_max_limit");
               int audioIntervalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audio_interval");
               int snapTimerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snap_timer");
               int snapIntervalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snap_interval");
               int appLeaveMaxLimitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_leave_max_limit");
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

                  // The five numeric columns use Integer rather than int, so a NULL column reaches
                  // the model as null instead of a number.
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
                  // No matching row: the continuation receives null rather than an empty model.
                  config = null;
               }
            } finally {
               // Freed inside call because the pooled query must stay bound until the Callable
               // runs; the finally also covers a thrown lookup or a cancelled read.
               cursor.close();
               statement.release();
            }

            return config;
         }
      }, continuation);
   }

   /**
    * true marks this work as a transaction, so CoroutinesRoom runs it on Room's transaction
    * executor. The explicit begin and end inside then make the insert commit or roll back as a
    * unit, and the continuation completes with Unit.
    */
   @Override
   public final Object insertConfig(final SytarelConfigDbModel config, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() {
            SytarelConfigDao2.this.database.beginTransaction();

            try {
               // EntityInsertionAdapter.insert acquires the shared statement, calls bind with this
               // config, executes the insert and releases the statement.
               SytarelConfigDao2.this.insertConfigAdapter.insert(config);
               SytarelConfigDao2.this.database.setTransactionSuccessful();
               // Unit is returned from inside try, so endTransaction in finally still runs before
               // the result reaches the caller; an exception from insert skips
               // setTransactionSuccessful and rolls back.
               kotlin.Unit result = kotlin.Unit.INSTANCE;
               return result;
            } finally {
               SytarelConfigDao2.this.database.endTransaction();
            }
         }
      }, continuation);
   }
}

/*
 * Reads at most one Exam from a prepared query that ExamPaperDaoImpl.getLatestActiveExam runs once
 * through CoroutinesRoom.execute. It finds every column position by name, maps the first row field
 * by field into an Exam, and returns null when the query yields no rows. The cursor and the
 * statement are both freed when call ends, whether it returns or throws, so the statement is not
 * usable after the first call.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.exam.model.Exam;

import java.util.concurrent.Callable;

public final class ExamFirstCallable implements Callable<Exam> {
  public final RoomSQLiteQuery __statement;

  public final ExamPaperDaoImpl dao;

  public ExamFirstCallable(ExamPaperDaoImpl dao, RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public Exam call() {
    // The query gets a null CancellationSignal here, even though the DAO passes its own signal to
    // CoroutinesRoom.execute.
    final Cursor _cursor = dao.__db.query(__statement, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a name is absent, so renaming a column in the Exam
      // table breaks this mapping until these strings change too.
      final int _cursorIndexOfExamModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_model_id");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_name");
      final int _cursorIndexOfGroupBy = CursorUtil.getColumnIndexOrThrow(_cursor, "groupBy");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfOngoingExam = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_going");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfVisibleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_status");
      final int _cursorIndexOfActiveExam = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_exam");
      final int _cursorIndexOfWarmupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "warmup_delivery_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_type");
      final int _cursorIndexOfExamState = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_state");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
      final int _cursorIndexOfStudentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "students_count");
      final Exam _result;
      // Only the first row is read, and the caller's query already ends in limit 1. An empty
      // result returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpExamModelId;
        if (_cursor.isNull(_cursorIndexOfExamModelId)) {
          _tmpExamModelId = null;
        } else {
          _tmpExamModelId = _cursor.getString(_cursorIndexOfExamModelId);
        }
        final boolean _tmpIs_locked;
        final int _tmp;
        // Booleans are stored as integers: 0 reads as false and any other value, such as 1 or 2,
        // reads as true. The same rule holds for is_on_going, visible_status, is_active_exam and
        // warmup_delivery_status below.
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIs_locked = _tmp != 0;
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final String _tmpDeliveryId;
        if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
          _tmpDeliveryId = null;
        } else {
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        }
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        final String _tmpGroupBy;
        if (_cursor.isNull(_cursorIndexOfGroupBy)) {
          _tmpGroupBy = null;
        } else {
          _tmpGroupBy = _cursor.getString(_cursorIndexOfGroupBy);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final boolean _tmpIs_on_going;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOngoingExam);
        _tmpIs_on_going = _tmp_1 != 0;
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final boolean _tmpVisibleStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVisibleStatus);
        _tmpVisibleStatus = _tmp_2 != 0;
        final boolean _tmpIs_active_exam;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActiveExam);
        _tmpIs_active_exam = _tmp_3 != 0;
        final boolean _tmpIsWarmup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWarmupStatus);
        _tmpIsWarmup = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpExam_state;
        if (_cursor.isNull(_cursorIndexOfExamState)) {
          _tmpExam_state = null;
        } else {
          _tmpExam_state = _cursor.getString(_cursorIndexOfExamState);
        }
        final long _tmpSortOrder;
        // sort_order and students_count are read without a null check, so the Exam always receives
        // primitive values for them.
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPackageId;
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        final int _tmpStudents_count;
        _tmpStudents_count = _cursor.getInt(_cursorIndexOfStudentsCount);
        // Arguments are positional and must match the Exam constructor's order. Several are
        // Strings, so swapping two of them, for example testId and deliveryId, would still compile
        // and silently store each value in the other field.
        _result = new Exam(_tmpExamModelId,_tmpIs_locked,_tmpTestId,_tmpDeliveryId,_tmpExamName,_tmpGroupBy,_tmpStartTime,_tmpIs_on_going,_tmpEndTime,_tmpVisibleStatus,_tmpIs_active_exam,_tmpIsWarmup,_tmpType,_tmpExam_state,_tmpSortOrder,_tmpPackageId,_tmpStudents_count);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool. Both steps sit in
      // finally, so they still run when getColumnIndexOrThrow or the constructor throws.
      _cursor.close();
      __statement.release();
    }
  }
}

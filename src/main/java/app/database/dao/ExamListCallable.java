/*
 * Turns every row of a prepared Exam query into a list of Exam objects.
 * ExamPaperDaoImpl.fetchExams runs it once through CoroutinesRoom.execute. Column positions are
 * found by name once, then each row is mapped field by field in cursor order, so the list keeps
 * the query's order by. The cursor and statement are freed in finally when call ends, so the
 * statement cannot be reused afterwards.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.exam.model.Exam;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExamListCallable implements Callable<List<Exam>> {
  public final RoomSQLiteQuery __statement;

  public final ExamPaperDaoImpl dao;

  public ExamListCallable(ExamPaperDaoImpl dao, RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public List<Exam> call() {
    // No CancellationSignal reaches this query (null is passed), even though fetchExams hands one
    // to CoroutinesRoom.execute.
    final Cursor _cursor = dao.__db.query(__statement, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if any of these names is missing
      // from the result, which ends the whole call before any row is read.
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
      // Capacity is preset to the row count, so a query returning 40 rows fills the list without
      // growing it.
      final List<Exam> _result = new ArrayList<Exam>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0. With no
      // rows the loop never runs and an empty list is returned, not null.
      while (_cursor.moveToNext()) {
        final Exam _item;
        final String _tmpExamModelId;
        if (_cursor.isNull(_cursorIndexOfExamModelId)) {
          _tmpExamModelId = null;
        } else {
          _tmpExamModelId = _cursor.getString(_cursorIndexOfExamModelId);
        }
        final boolean _tmpIs_locked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        // Any non-zero integer reads as true. is_on_going, visible_status, is_active_exam and
        // warmup_delivery_status follow the same rule below.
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
        // sort_order and students_count have no null check and are read straight into a long and
        // an int.
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPackageId;
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        final int _tmpStudents_count;
        _tmpStudents_count = _cursor.getInt(_cursorIndexOfStudentsCount);
        // Arguments are positional and must follow the Exam constructor's order. The same sequence
        // appears in ExamFirstCallable and in the column list of the Exam insert query, so keep
        // them aligned when a field is added or moved.
        _item = new Exam(_tmpExamModelId,_tmpIs_locked,_tmpTestId,_tmpDeliveryId,_tmpExamName,_tmpGroupBy,_tmpStartTime,_tmpIs_on_going,_tmpEndTime,_tmpVisibleStatus,_tmpIs_active_exam,_tmpIsWarmup,_tmpType,_tmpExam_state,_tmpSortOrder,_tmpPackageId,_tmpStudents_count);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both, even when a column
      // lookup or a row mapping throws.
      _cursor.close();
      __statement.release();
    }
  }
}

/*
 * Turns every row of a prepared Papers query into a list of Paper objects for
 * ExamPaperDaoImpl.fetchPapers, which runs it once through CoroutinesRoom.execute. Column
 * positions are found by name before the first row, then each row is mapped field by field in
 * cursor order, so the list keeps the query's order by paper_no. The 26 columns read here are the
 * ones the Paper insert adapter in ExamPaperDaoImpl writes. The cursor and statement are freed in
 * finally, so the statement is not usable after call returns.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.solralor.testengine.models.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PaperListCallable implements Callable<List<Paper>> {
  public final RoomSQLiteQuery __statement;

  public final ExamPaperDaoImpl dao;

  public PaperListCallable(ExamPaperDaoImpl dao, RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public List<Paper> call() {
    // The query runs with a null CancellationSignal; the signal from fetchPapers goes only to
    // CoroutinesRoom.execute.
    final Cursor _cursor = dao.__db.query(__statement, null);
    try {
      // Each lookup throws IllegalArgumentException if its column is absent from the result, which
      // fails the call before any row is mapped. A renamed column needs its string updated here
      // and in the insert adapter.
      final int _cursorIndexOfExamModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_model_id");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_name");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
      final int _cursorIndexOfTotalMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "total_marks");
      final int _cursorIndexOfNextTestUri = CursorUtil.getColumnIndexOrThrow(_cursor, "next_test_uri");
      final int _cursorIndexOfExamState = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_state");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
      final int _cursorIndexOfExamOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "examOrder");
      final int _cursorIndexOfGroupTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_test_id");
      final int _cursorIndexOfGroupDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delivery_id");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_type");
      final int _cursorIndexOfActiveExam = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_exam");
      final int _cursorIndexOfPaperNo = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_no");
      final int _cursorIndexOfSpentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "spent_time");
      final int _cursorIndexOfIsTimeOver = CursorUtil.getColumnIndexOrThrow(_cursor, "is_time_over");
      final int _cursorIndexOfWarmupDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "warmup_delivery_id");
      final int _cursorIndexOfExamModel = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_model");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_category");
      final int _cursorIndexOfIsSytarelEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSytarelEnabled");
      // Presized to the row count so the list does not grow. A query with no rows returns an empty
      // list, never null.
      final List<Paper> _result = new ArrayList<Paper>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0.
      while (_cursor.moveToNext()) {
        final Paper _item;
        final String _tmpExamModelId;
        // Each text column is checked with isNull first, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfExamModelId)) {
          _tmpExamModelId = null;
        } else {
          _tmpExamModelId = _cursor.getString(_cursorIndexOfExamModelId);
        }
        final String _tmpDeliveryId;
        if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
          _tmpDeliveryId = null;
        } else {
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        }
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        final String _tmpInstructions;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpInstructions = null;
        } else {
          _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpDuration;
        // duration is the only column read as a long; the other numeric columns below are read as
        // ints.
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpTotalQuestions;
        // Numeric columns have no null check and are read straight into primitives.
        _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        final int _tmpTotalMarks;
        _tmpTotalMarks = _cursor.getInt(_cursorIndexOfTotalMarks);
        final String _tmpNextTestUri;
        if (_cursor.isNull(_cursorIndexOfNextTestUri)) {
          _tmpNextTestUri = null;
        } else {
          _tmpNextTestUri = _cursor.getString(_cursorIndexOfNextTestUri);
        }
        final String _tmpExamState;
        if (_cursor.isNull(_cursorIndexOfExamState)) {
          _tmpExamState = null;
        } else {
          _tmpExamState = _cursor.getString(_cursorIndexOfExamState);
        }
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        final String _tmpPackageId;
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        final int _tmpExamOrder;
        // examOrder is read back as a plain int. The list is sorted by paper_no, not by examOrder.
        _tmpExamOrder = _cursor.getInt(_cursorIndexOfExamOrder);
        final String _tmpGroupTestId;
        if (_cursor.isNull(_cursorIndexOfGroupTestId)) {
          _tmpGroupTestId = null;
        } else {
          _tmpGroupTestId = _cursor.getString(_cursorIndexOfGroupTestId);
        }
        final String _tmpGroupDeliveryId;
        if (_cursor.isNull(_cursorIndexOfGroupDeliveryId)) {
          _tmpGroupDeliveryId = null;
        } else {
          _tmpGroupDeliveryId = _cursor.getString(_cursorIndexOfGroupDeliveryId);
        }
        final boolean _tmpIsCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        // Any non-zero stored value reads as true. The same rule applies to is_active_exam,
        // is_time_over and isSytarelEnabled below.
        _tmpIsCompleted = _tmp != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpIs_active_exam;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActiveExam);
        _tmpIs_active_exam = _tmp_1 != 0;
        final int _tmpPaperNo;
        // paper_no drives the query's ascending order, so items arrive in increasing paperNo.
        _tmpPaperNo = _cursor.getInt(_cursorIndexOfPaperNo);
        final int _tmpSpentTime;
        // spent_time is written with bindLong in the insert adapter but read back as an int here.
        _tmpSpentTime = _cursor.getInt(_cursorIndexOfSpentTime);
        final boolean _tmpIsTimeOver;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTimeOver);
        _tmpIsTimeOver = _tmp_2 != 0;
        final String _tmpWarmupDeliveryId;
        if (_cursor.isNull(_cursorIndexOfWarmupDeliveryId)) {
          _tmpWarmupDeliveryId = null;
        } else {
          _tmpWarmupDeliveryId = _cursor.getString(_cursorIndexOfWarmupDeliveryId);
        }
        final String _tmpExamModel;
        if (_cursor.isNull(_cursorIndexOfExamModel)) {
          _tmpExamModel = null;
        } else {
          _tmpExamModel = _cursor.getString(_cursorIndexOfExamModel);
        }
        final String _tmpExamCategory;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmpExamCategory = null;
        } else {
          _tmpExamCategory = _cursor.getString(_cursorIndexOfExamCategory);
        }
        final boolean _tmpIsSytarelEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSytarelEnabled);
        _tmpIsSytarelEnabled = _tmp_3 != 0;
        // All 26 arguments are positional and must follow the Paper constructor's order, which
        // matches the insert query's column list. Several are Strings and several are ints, so
        // swapping two of the same type, such as testId and deliveryId or totalQuestions and
        // totalMarks, would compile and silently put values in the wrong fields.
        _item = new Paper(_tmpExamModelId,_tmpDeliveryId,_tmpTestId,_tmpExamName,_tmpInstructions,_tmpUri,_tmpDuration,_tmpTotalQuestions,_tmpTotalMarks,_tmpNextTestUri,_tmpExamState,_tmpRole,_tmpPackageId,_tmpExamOrder,_tmpGroupTestId,_tmpGroupDeliveryId,_tmpIsCompleted,_tmpType,_tmpIs_active_exam,_tmpPaperNo,_tmpSpentTime,_tmpIsTimeOver,_tmpWarmupDeliveryId,_tmpExamModel,_tmpExamCategory,_tmpIsSytarelEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed in finally, so a failing lookup or constructor still closes the cursor and
      // returns the statement to Room's pool.
      _cursor.close();
      __statement.release();
    }
  }
}

/*
 * Implements SyncUserAnswerDao. Rows of SyncAnswers are written with INSERT OR REPLACE. A read
 * rebuilds a SubmitResponse from the matching row and then fills its answers from the Answer
 * table, in question order, inside the same transaction. queryAnswers is the reader shared by
 * getSyncUserAnswerModel and the suspending getAnswers. The blocking methods refuse to run within
 * a suspending transaction's coroutine context.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.exam.model.Answer;
import app.exam.model.SubmitResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SyncUserAnswerDao over the SyncAnswers table, with the test's rows of the Answer table attached
 * on reads, in the form Room generates.
 */
public final class SyncUserAnswerModelDao_Impl extends SyncUserAnswerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertAdapterOfSyncUserAnswerModel;

  public SyncUserAnswerModelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSyncUserAnswerModel = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // A row with an existing key replaces the stored one, so a second save overwrites
        // time_taken and test_type.
        return "INSERT OR REPLACE INTO `SyncAnswers` (`test_id`,`delivery_id`,`time_taken`,`test_type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object item) {
        final SubmitResponse value = (SubmitResponse) item;
        stmt.bindString(1, value.getTestId());
        // A null delivery id is written as an empty string, and the reads match delivery_id
        // exactly, so such a row is found only when deliveryId is also an empty string.
        stmt.bindString(2, value.getDeliveryId() == null ? "" : value.getDeliveryId());
        stmt.bindLong(3, value.getTimeTaken());
        // test_type holds the exam category and may be NULL; the read maps NULL back to null.
        if (value.getExamCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExamCategory());
        }
      }
    };
  }

  @Override
  public void insertSyncUserAnswerModel(final SubmitResponse syncUserAnswerModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfSyncUserAnswerModel.insert(syncUserAnswerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SubmitResponse getSyncUserAnswerModel(final String testId, final String deliveryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SyncAnswers where test_id = ? and delivery_id = ?", 2);
    _statement.bindString(1, testId);
    _statement.bindString(2, deliveryId);
    __db.assertNotSuspendingTransaction();
    // The SyncAnswers read and the Answer read share one transaction, so both see the same state
    // of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement, null);
      final SubmitResponse _result;
      try {
        // Only the first matching row is used. With no match the result is null, and the answers
        // query is skipped.
        if (_cursor.moveToFirst()) {
          _result = new SubmitResponse();
          _result.setTestId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "test_id")));
          _result.setDeliveryId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id")));
          _result.setTimeTaken(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time_taken")));
          final int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_type");
          _result.setExamCategory(_cursor.isNull(_cursorIndexOfTestType) ? null : _cursor.getString(_cursorIndexOfTestType));
        } else {
          _result = null;
        }
      } finally {
        _cursor.close();
        _statement.release();
      }
      if (_result != null) {
        // Answers are attached only when a sync row exists; a row with no saved answers gets an
        // empty list, not null.
        _result.setAnswers(queryAnswers(testId, deliveryId));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when a query throws, and without setTransactionSuccessful the transaction ends
      // without commit; both queries only read, so no data changes either way.
      __db.endTransaction();
    }
  }

  @Override
  public Object getAnswers(final String testId, final String deliveryId,
      final kotlin.coroutines.Continuation<? super List<Answer>> continuation) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs queryAnswers through CoroutinesRoom outside a transaction, so the suspending caller
    // does not block its own thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Answer>>() {
      @Override
      public List<Answer> call() {
        return queryAnswers(testId, deliveryId);
      }
    }, continuation);
  }

  private List<Answer> queryAnswers(final String testId, final String deliveryId) {
    // The ordering gives the list in question order; for example, stored rows 3, 1, 2 come back as
    // 1, 2, 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Answer where test_id = ? and delivery_id = ? order by question_no", 2);
    _statement.bindString(1, testId);
    _statement.bindString(2, deliveryId);
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfQuestionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "question_no");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "response_id");
      final int _cursorIndexOfSpentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "spent_time");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "section_name");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfAdmissionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admission_number");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_id");
      final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_updated");
      // getCount sets the list's initial capacity; with no rows the method returns an empty list.
      final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Answer _item = new Answer();
        _item.setQuestionNo(_cursor.getInt(_cursorIndexOfQuestionNo));
        _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setAnswer(_cursor.isNull(_cursorIndexOfAnswer) ? null : _cursor.getString(_cursorIndexOfAnswer));
        _item.setQuestionType(_cursor.isNull(_cursorIndexOfQuestionType) ? null : _cursor.getString(_cursorIndexOfQuestionType));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item.setResponseId(_cursor.getString(_cursorIndexOfResponseId));
        _item.setSpentTime(_cursor.getInt(_cursorIndexOfSpentTime));
        _item.setSectionName(_cursor.isNull(_cursorIndexOfSectionName) ? null : _cursor.getString(_cursorIndexOfSectionName));
        _item.setTestId(_cursor.getString(_cursorIndexOfTestId));
        // Read with no null check, which matches AnswerDao_Impl writing an empty string in place
        // of a null admission number.
        _item.setAdmissionNumber(_cursor.getString(_cursorIndexOfAdmissionNumber));
        _item.setDeliveryId(_cursor.getString(_cursorIndexOfDeliveryId));
        // is_updated is stored as 0 or 1, and any non-zero value reads as true.
        _item.setUpdated(_cursor.getInt(_cursorIndexOfIsUpdated) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the statement in finally returns the pooled query even
      // when reading a row throws.
      _statement.release();
    }
  }
}

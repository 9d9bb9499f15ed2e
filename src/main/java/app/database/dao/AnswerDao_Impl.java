/*
 * Implements PaperDao for answers. One INSERT OR REPLACE adapter writes whole Answer rows, a
 * shared UPDATE statement resets is_updated for one test delivery, and a query sums spent_time.
 * The blocking inserts wrap each write in a transaction and refuse to run within a suspending
 * transaction. clearPapers and sumSpentTime run through CoroutinesRoom, the first inside a
 * transaction and the second with a CancellationSignal.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.exam.model.Answer;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * PaperDao over the Answer table, in the form Room generates.
 */
public final class AnswerDao_Impl extends PaperDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertAdapterOfAnswer;

  private final SharedSQLiteStatement __preparedStmtOfClearPapers;

  public AnswerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAnswer = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second save with the same key overwrite the stored row instead of
        // failing; the key columns come from the Answer entity.
        return "INSERT OR REPLACE INTO `Answer` (`question_no`,`section_id`,`question_id`,`answer`,`question_type`,`status`,`response_id`,`spent_time`,`section_name`,`test_id`,`admission_number`,`delivery_id`,`is_updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object item) {
        final Answer value = (Answer) item;
        stmt.bindLong(1, value.getQuestionNo());
        // bindString is called with no null check here and for columns 3, 7, 10 and 12, so those
        // getters must return non-null values; the nullable columns bind SQL NULL instead.
        stmt.bindString(2, value.getSectionId());
        stmt.bindString(3, value.getQuestionId());
        if (value.getAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswer());
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        stmt.bindString(7, value.getResponseId());
        stmt.bindLong(8, value.getSpentTime());
        if (value.getSectionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionName());
        }
        stmt.bindString(10, value.getTestId());
        // admission_number is NOT NULL in the schema, so an unknown number is stored as "".
        stmt.bindString(11, value.getAdmissionNumber() == null ? "" : value.getAdmissionNumber());
        stmt.bindString(12, value.getDeliveryId());
        // The boolean is stored as 1 or 0, and queryAnswers in SyncUserAnswerModelDao_Impl reads
        // any non-zero value as true.
        stmt.bindLong(13, value.isUpdated() ? 1 : 0);
      }
    };
    // One compiled statement is shared across calls; acquire and release in clearPapers hand it
    // out and take it back.
    this.__preparedStmtOfClearPapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update answer set is_updated = 0 where test_id=? and delivery_id =?";
      }
    };
  }

  @Override
  public void insertPaper(final Answer paper) {
    // Throws when called from inside a suspending Room transaction's coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfAnswer.insert(paper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPapers(final List<Answer> papers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits together: if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back every row of the list.
      __insertAdapterOfAnswer.insert(papers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearPapers(final String groupTestId, final String groupDeliveryId,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPapers.acquire();
        // The bind order follows the placeholders, test id and then delivery id. Only that
        // delivery's rows get is_updated = 0, and every other column is left as it was.
        _stmt.bindString(1, groupTestId);
        _stmt.bindString(2, groupDeliveryId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so the shared statement goes back even when the update throws.
          __preparedStmtOfClearPapers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object sumSpentTime(final String groupTestId, final String groupDeliveryId,
      final kotlin.coroutines.Continuation<? super Long> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select SUM(spent_time) from answer where test_id=? and delivery_id =?", 2);
    _statement.bindString(1, groupTestId);
    _statement.bindString(2, groupDeliveryId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          // SUM over no matching rows returns one NULL row, so the result is null rather than 0
          // when the delivery has no answers. For example, rows of 30 and 45 give 75.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

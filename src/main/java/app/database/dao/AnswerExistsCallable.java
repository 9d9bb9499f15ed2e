/*
 * Supplies the query body for the flow built in ExamPaperDaoImpl.observeActiveExams. Each run
 * reads column 0 of the first row as an Integer, or null when no row comes back or the value is
 * SQL NULL.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class AnswerExistsCallable implements Callable<Integer> {
  public final RoomSQLiteQuery __statement;

  public final ExamPaperDaoImpl dao;

  public AnswerExistsCallable(ExamPaperDaoImpl dao, RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public Integer call() {
    final Cursor _cursor = dao.__db.query(__statement, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /** Releases the query once the observing callable is collected. */
  @Override
  public final void finalize() {
    // The flow re-runs call with this same statement on every change, so the statement can only go
    // back to Room's pool here, never after a single call.
    __statement.release();
  }
}

/*
 * Supplies the query body for the flow built in ExamPaperDaoImpl.observeExams. Each run reads
 * column 0 of the first row as an Integer, or null when no row or a NULL value comes back.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class ExamCountCallable implements Callable<Integer> {
  public final RoomSQLiteQuery __statement;

  public final ExamPaperDaoImpl dao;

  public ExamCountCallable(ExamPaperDaoImpl dao, RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public Integer call() {
    final Cursor _cursor = dao.__db.query(__statement, null);
    try {
      final Integer _result;
      // A count(*) query always yields exactly one non-null row, so with observeExams the result
      // is the count itself and the null branches are not reached.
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
    __statement.release();
  }
}

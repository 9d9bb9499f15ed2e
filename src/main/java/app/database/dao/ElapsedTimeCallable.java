package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Returns the first column of the first row as a Long, or null, and releases the query.
 */
public final class ElapsedTimeCallable implements Callable<Long> {
  public final RoomSQLiteQuery __statement;

  public final ExamPaperDaoImpl dao;

  public ElapsedTimeCallable(ExamPaperDaoImpl dao, RoomSQLiteQuery __statement) {
    this.dao = dao;
    this.__statement = __statement;
  }

  @Override
  public Long call() {
    final Cursor _cursor = dao.__db.query(__statement, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      __statement.release();
    }
  }
}

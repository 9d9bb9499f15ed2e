/*
 * Implements the exam and paper storage operations on a Room database: INSERT OR REPLACE writes
 * for Exam and Paper rows, filtered deletes, two observable queries and suspending reads. Write
 * methods run synchronously inside a transaction. That transaction commits only if
 * setTransactionSuccessful is reached before endTransaction. Read methods build a RoomSQLiteQuery,
 * bind its parameters and hand it to a callable class that turns the cursor into a result.
 * One-shot reads go through CoroutinesRoom.execute, while the observe methods go through
 * CoroutinesRoom.createFlow, which re-runs the callable whenever a listed table changes.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.os.CancellationSignal;

import app.exam.model.Exam;
import com.solralor.testengine.models.Paper;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ExamPaperDaoImpl extends ExamDao {
  /**
   * The callables in this package run their queries through this field.
   */
  public final RoomDatabase __db;

  /**
   * The insert statement is compiled once and reused for every saveExams call. Each insert binds
   * one Exam into the 17-placeholder statement below.
   */
  public final EntityInsertionAdapter __insertAdapterOfExam;

  public final EntityInsertionAdapter __insertAdapterOfPaper;

  /**
   * Shared statements are acquired per call and must be released afterwards, so that later calls
   * can reuse the compiled SQL.
   */
  public final SharedSQLiteStatement __deleteStatementOfExam;

  public final SharedSQLiteStatement __deleteStatementOfPaper;

  public ExamPaperDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose primary or unique key clashes with an existing row
    // replaces that row instead of failing the insert.
    this.__insertAdapterOfExam = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Exam` (`exam_model_id`,`is_locked`,`test_id`,`delivery_id`,`exam_name`,`groupBy`,`start_time`,`is_on_going`,`end_time`,`visible_status`,`is_active_exam`,`warmup_delivery_status`,`test_type`,`exam_state`,`sort_order`,`package_id`,`students_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the column order of the query above, so index 5 must
      // be exam_name. Null Strings are bound as SQL NULL.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object item) {
        final Exam value = (Exam) item;
        if (value.getExamModelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamModelId());
        }
        // Booleans are written as 1 or 0, matching the non-zero-is-true reading in
        // ExamListCallable and ExamFirstCallable.
        final int _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getTestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestId());
        }
        if (value.getDeliveryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeliveryId());
        }
        if (value.getExamName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamName());
        }
        if (value.getGroupBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupBy());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTime());
        }
        final int _tmp_1 = value.isOnGoing() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndTime());
        }
        final int _tmp_2 = value.getVisibleStatus() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isActiveExam() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.getWarmupDeliveryStatus() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getTestType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTestType());
        }
        if (value.getExamState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExamState());
        }
        // Numeric fields such as sort_order and students_count are bound directly, with no null
        // branch.
        stmt.bindLong(15, value.getSortOrder());
        if (value.getPackageId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPackageId());
        }
        stmt.bindLong(17, value.getStudentsCount());
      }
    };
    this.__insertAdapterOfPaper = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The query has 26 columns and 26 placeholders. The bind method below fills indices 1
        // through 26 in this same order, and PaperListCallable reads the same column names back.
        return "INSERT OR REPLACE INTO `Papers` (`exam_model_id`,`delivery_id`,`test_id`,`exam_name`,`instructions`,`uri`,`duration`,`total_questions`,`total_marks`,`next_test_uri`,`exam_state`,`role`,`package_id`,`examOrder`,`group_test_id`,`group_delivery_id`,`is_completed`,`test_type`,`is_active_exam`,`paper_no`,`spent_time`,`is_time_over`,`warmup_delivery_id`,`exam_model`,`exam_category`,`isSytarelEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object item) {
        final Paper value = (Paper) item;
        if (value.getExamModelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamModelId());
        }
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getTestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestId());
        }
        if (value.getExamName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExamName());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstructions());
        }
        if (value.getUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUri());
        }
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getTotalQuestions());
        stmt.bindLong(9, value.getTotalMarks());
        if (value.getNextTestUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNextTestUri());
        }
        if (value.getExamState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExamState());
        }
        stmt.bindLong(12, value.getRole());
        if (value.getPackageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPackageId());
        }
        stmt.bindLong(14, value.getExamOrder());
        if (value.getGroupTestId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupTestId());
        }
        if (value.getGroupDeliveryId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupDeliveryId());
        }
        // is_completed, is_active_exam, is_time_over and isSytarelEnabled are all stored as 1 or
        // 0.
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getTestType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTestType());
        }
        final int _tmp_1 = value.isActiveExam() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        stmt.bindLong(20, value.getPaperNumber());
        stmt.bindLong(21, value.getSpentTime());
        final int _tmp_2 = value.isAbsoluteTimeOver() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        if (value.getWarmupDeliveryId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWarmupDeliveryId());
        }
        if (value.getExamModel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExamModel());
        }
        if (value.getExamCategory() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExamCategory());
        }
        final int _tmp_3 = value.isSytarelEnabled() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
      }
    };
    this.__deleteStatementOfExam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is test_type, is_active_exam, exam_model_id, which differs from the
        // argument order of deleteExams. The method binds in this SQL order.
        final String _query = "delete from exam where test_type=? and is_active_exam =? and exam_model_id = ?";
        return _query;
      }
    };
    this.__deleteStatementOfPaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from papers where test_type=? and is_active_exam =? and exam_model_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveExams(final List<Exam> exams) {
    // Room checks here that this blocking call is not made inside a suspending transaction, and
    // throws if it is.
    this.__db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertAdapterOfExam.insert(exams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs the inherited implementation inside a single transaction. */
  @Override
  public void replaceExams(final String test_type, final String exam_model_id, final List exams,
      final boolean is_active_exam) {
    // The inherited replaceExams runs inside this transaction, so all its writes commit together,
    // or none do if it throws.
    __db.beginTransaction();
    try {
      super.replaceExams(test_type, exam_model_id, exams, is_active_exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePaper(final Paper papers) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single Paper is inserted with the same replace-on-conflict rule as Exam rows.
      __insertAdapterOfPaper.insert(papers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExams(final String test_type, final String exam_model_id,
      final boolean is_active_exam) {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after
    // endTransaction. It therefore returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteStatementOfExam.acquire();
    // A null test_type binds NULL, and in SQL "test_type = NULL" matches no row, so a null
    // argument deletes nothing. exam_model_id behaves the same way.
    if (test_type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, test_type);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _stmt.bindLong(2, _tmp);
    if (exam_model_id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, exam_model_id);
    }
    // Binding happens outside the transaction; only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementOfExam.release(_stmt);
    }
  }

  @Override
  public void deletePapers(final String test_type, final String exam_model_id,
      final boolean is_active_exam) {
    this.__db.assertNotSuspendingTransaction();
    // Mirrors deleteExams against the papers table, with the same parameter order and the same
    // null rule.
    final SupportSQLiteStatement _stmt = __deleteStatementOfPaper.acquire();
    if (test_type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, test_type);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _stmt.bindLong(2, _tmp);
    if (exam_model_id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, exam_model_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementOfPaper.release(_stmt);
    }
  }

  @Override
  public Flow observeExams() {
    // Counts active rows whose test_type is the literal 'scheduled_test'. The query has no
    // parameters, so 0 is passed as the argument count.
    final String _sql = "select count(*) from exam where test_type = 'scheduled_test' and is_active_exam = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the exam table and re-runs the callable on each change. The same
    // statement object serves every run and is released by the callable's finalize, not here.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"exam"}, new ExamCountCallable(ExamPaperDaoImpl.this, _statement));
  }

  @Override
  public Flow observeActiveExams() {
    // Gives one of three results through AnswerExistsCallable. If papers is empty, no row comes
    // back, so the result is null. If papers has rows but answer is empty, the row holds NULL, so
    // the result is null. If both tables have rows, the result is 1.
    final String _sql = "select (select 1 from answer limit 1) from papers limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both answer and papers are watched, because a change to either table can change the result.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"answer", "papers"}, new AnswerExistsCallable(ExamPaperDaoImpl.this, _statement));
  }

  @Override
  public Object fetchExams(final String test_type, final String exam_model_id,
      final boolean is_active_exam, final kotlin.coroutines.Continuation continuation) {
    // Rows with is_on_going set come first, and within each group rows sort by end_time
    // descending. end_time is text, so that ordering uses string comparison.
    final String _sql = "select * from exam where test_type = ? and is_active_exam =? and exam_model_id = ? order by is_on_going desc,end_time desc";
    // 3 is the number of ? placeholders, and bind indices 1 to 3 follow their order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (test_type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, test_type);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _statement.bindLong(2, _tmp);
    if (exam_model_id == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, exam_model_id);
    }
    // A fresh CancellationSignal is created per call and handed to CoroutinesRoom.execute. The
    // Object return carries the coroutine result, which is delivered through the continuation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new ExamListCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }

  @Override
  public Object getLatestActiveExam(final kotlin.coroutines.Continuation continuation) {
    // This is the fetchExams query with limit 1, so it returns the single row that
    // ExamFirstCallable maps, or null when nothing matches.
    final String _sql = "select * from exam where test_type = ? and is_active_exam =? and exam_model_id = ? order by is_on_going desc,end_time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // All three parameters are fixed here rather than taken from arguments, so every call runs the
    // same filter, including test_type 'scheduled_test' and is_active_exam 1.
    _statement.bindString(1, "scheduled_test");
    final int _tmp = 1;
    _statement.bindLong(2, _tmp);
    _statement.bindString(3, "");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new ExamFirstCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }

  @Override
  public Object fetchPapers(final String group_test_id, final String group_delivery_id,
      final boolean is_active_exam, final String exam_model_id,
      final kotlin.coroutines.Continuation continuation) {
    // Papers come back ordered by paper_no ascending, so paper 1 comes before paper 2 in the
    // resulting list.
    final String _sql = "select * from papers where group_test_id =? and group_delivery_id =? and is_active_exam =? and exam_model_id = ? order by paper_no asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Null arguments bind NULL, and "= NULL" matches no row in SQL, so any null filter yields an
    // empty list.
    if (group_test_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, group_test_id);
    }
    if (group_delivery_id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, group_delivery_id);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _statement.bindLong(3, _tmp);
    if (exam_model_id == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, exam_model_id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new PaperListCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }

  @Override
  public Object fetchElapsedTime(final String pTestId, final String pDeliveryId,
      final kotlin.coroutines.Continuation continuation) {
    // In SQL, SUM over zero matching answer rows is NULL, not 0. A test and delivery with no
    // answers therefore produce a NULL value.
    final String _sql = "Select SUM(spent_time) from answer  where test_id=? and delivery_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (pTestId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pTestId);
    }
    if (pDeliveryId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, pDeliveryId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new ElapsedTimeCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }
}

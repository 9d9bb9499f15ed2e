package app.database.dao;

import android.os.CancellationSignal;

import app.exam.model.Exam;
import com.solralor.testengine.models.Paper;

import java.util.List;

import sj.e0_2;

/**
 * Reads and writes the exam and papers tables. Each write runs in its own transaction, and each
 * read hands its bound query to a callable that builds the result.
 */
public final class ExamPaperDaoImpl extends ExamDao {
  public final k2.q_2 __db;

  public final k2.i_2 __insertAdapterOfExam;

  public final k2.i_2 __insertAdapterOfPaper;

  public final k2.u_2 __deleteStatementOfExam;

  public final k2.u_2 __deleteStatementOfPaper;

  public ExamPaperDaoImpl(final k2.q_2 __db) {
    this.__db = __db;
    // Placeholders are positional: the Nth value bound in d must match the Nth column named in b.
    // A new column has to be added to both lists at the same position.
    this.__insertAdapterOfExam = new k2.i_2(__db) {
      @Override
      public final String b() {
        // OR REPLACE means a row that collides on a unique or primary key replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `Exam` (`exam_model_id`,`is_locked`,`test_id`,`delivery_id`,`exam_name`,`groupBy`,`start_time`,`is_on_going`,`end_time`,`visible_status`,`is_active_exam`,`warmup_delivery_status`,`test_type`,`exam_state`,`sort_order`,`package_id`,`students_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void d(final p2.e stmt, final Object item) {
        final Exam value = (Exam) item;
        if (value.getExamModelId() == null) {
          stmt.q0(1);
        } else {
          stmt.D(1, value.getExamModelId());
        }
        // Booleans are written as 1 or 0. The readers treat any non-zero value as true.
        final int _tmp = value.isLocked() ? 1 : 0;
        stmt.T(2, _tmp);
        if (value.getTestId() == null) {
          stmt.q0(3);
        } else {
          stmt.D(3, value.getTestId());
        }
        if (value.getDeliveryId() == null) {
          stmt.q0(4);
        } else {
          stmt.D(4, value.getDeliveryId());
        }
        if (value.getExamName() == null) {
          stmt.q0(5);
        } else {
          stmt.D(5, value.getExamName());
        }
        if (value.getGroupBy() == null) {
          stmt.q0(6);
        } else {
          stmt.D(6, value.getGroupBy());
        }
        if (value.getStartTime() == null) {
          stmt.q0(7);
        } else {
          stmt.D(7, value.getStartTime());
        }
        final int _tmp_1 = value.isOnGoing() ? 1 : 0;
        stmt.T(8, _tmp_1);
        if (value.getEndTime() == null) {
          stmt.q0(9);
        } else {
          stmt.D(9, value.getEndTime());
        }
        final int _tmp_2 = value.getVisibleStatus() ? 1 : 0;
        stmt.T(10, _tmp_2);
        final int _tmp_3 = value.isActiveExam() ? 1 : 0;
        stmt.T(11, _tmp_3);
        final int _tmp_4 = value.getWarmupDeliveryStatus() ? 1 : 0;
        stmt.T(12, _tmp_4);
        if (value.getTestType() == null) {
          stmt.q0(13);
        } else {
          stmt.D(13, value.getTestType());
        }
        if (value.getExamState() == null) {
          stmt.q0(14);
        } else {
          stmt.D(14, value.getExamState());
        }
        // sort_order and students_count are primitives, so unlike the strings they have no null
        // branch.
        stmt.T(15, value.getSortOrder());
        if (value.getPackageId() == null) {
          stmt.q0(16);
        } else {
          stmt.D(16, value.getPackageId());
        }
        stmt.T(17, value.getStudentsCount());
      }
    };
    // Same positional rule as the Exam adapter: 26 columns and 26 bindings, in one order.
    this.__insertAdapterOfPaper = new k2.i_2(__db) {
      @Override
      public final String b() {
        return "INSERT OR REPLACE INTO `Papers` (`exam_model_id`,`delivery_id`,`test_id`,`exam_name`,`instructions`,`uri`,`duration`,`total_questions`,`total_marks`,`next_test_uri`,`exam_state`,`role`,`package_id`,`examOrder`,`group_test_id`,`group_delivery_id`,`is_completed`,`test_type`,`is_active_exam`,`paper_no`,`spent_time`,`is_time_over`,`warmup_delivery_id`,`exam_model`,`exam_category`,`isSytarelEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void d(final p2.e stmt, final Object item) {
        final Paper value = (Paper) item;
        if (value.getExamModelId() == null) {
          stmt.q0(1);
        } else {
          stmt.D(1, value.getExamModelId());
        }
        if (value.getDeliveryId() == null) {
          stmt.q0(2);
        } else {
          stmt.D(2, value.getDeliveryId());
        }
        if (value.getTestId() == null) {
          stmt.q0(3);
        } else {
          stmt.D(3, value.getTestId());
        }
        if (value.getExamName() == null) {
          stmt.q0(4);
        } else {
          stmt.D(4, value.getExamName());
        }
        if (value.getInstructions() == null) {
          stmt.q0(5);
        } else {
          stmt.D(5, value.getInstructions());
        }
        if (value.getUri() == null) {
          stmt.q0(6);
        } else {
          stmt.D(6, value.getUri());
        }
        stmt.T(7, value.getDuration());
        stmt.T(8, value.getTotalQuestions());
        stmt.T(9, value.getTotalMarks());
        if (value.getNextTestUri() == null) {
          stmt.q0(10);
        } else {
          stmt.D(10, value.getNextTestUri());
        }
        if (value.getExamState() == null) {
          stmt.q0(11);
        } else {
          stmt.D(11, value.getExamState());
        }
        stmt.T(12, value.getRole());
        if (value.getPackageId() == null) {
          stmt.q0(13);
        } else {
          stmt.D(13, value.getPackageId());
        }
        // From here to is_active_exam the values come from fields rather than getters. Only the
        // position decides which column each one lands in.
        stmt.T(14, value.examOrder);
        if (value.groupTestId == null) {
          stmt.q0(15);
        } else {
          stmt.D(15, value.groupTestId);
        }
        if (value.groupDeliveryId == null) {
          stmt.q0(16);
        } else {
          stmt.D(16, value.groupDeliveryId);
        }
        final int _tmp = value.isCompleted ? 1 : 0;
        stmt.T(17, _tmp);
        if (value.testType == null) {
          stmt.q0(18);
        } else {
          stmt.D(18, value.testType);
        }
        final int _tmp_1 = value.isActiveExam ? 1 : 0;
        stmt.T(19, _tmp_1);
        stmt.T(20, value.getPaperNo());
        stmt.T(21, value.getSpentTime());
        final int _tmp_2 = value.isTimeOver() ? 1 : 0;
        stmt.T(22, _tmp_2);
        if (value.getWarmupDeliveryId() == null) {
          stmt.q0(23);
        } else {
          stmt.D(23, value.getWarmupDeliveryId());
        }
        if (value.getExamModel() == null) {
          stmt.q0(24);
        } else {
          stmt.D(24, value.getExamModel());
        }
        if (value.getExamCategory() == null) {
          stmt.q0(25);
        } else {
          stmt.D(25, value.getExamCategory());
        }
        final int _tmp_3 = value.isSytarelEnabled() ? 1 : 0;
        stmt.T(26, _tmp_3);
      }
    };
    this.__deleteStatementOfExam = new k2.u_2(__db) {
      @Override
      public final String b() {
        // SQLite table names are case-insensitive, so exam here is the same table as `Exam` in the
        // insert.
        final String _query = "delete from exam where test_type=? and is_active_exam =? and exam_model_id = ?";
        return _query;
      }
    };
    this.__deleteStatementOfPaper = new k2.u_2(__db) {
      @Override
      public final String b() {
        // A row is removed only when test type, active flag and model id all match.
        final String _query = "delete from papers where test_type=? and is_active_exam =? and exam_model_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveExams(final List<Exam> exams) {
    // The whole list goes in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction does not commit, so no row from the list is kept.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfExam.e(exams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs the inherited implementation inside a single transaction. */
  @Override
  public void replaceExams(final String test_type, final String exam_model_id, final List exams,
      final boolean is_active_exam) {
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
      __insertAdapterOfPaper.f(papers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExams(final String test_type, final String exam_model_id,
      final boolean is_active_exam) {
    this.__db.assertNotSuspendingTransaction();
    final p2.e _stmt = __deleteStatementOfExam.a();
    if (test_type == null) {
      _stmt.q0(1);
    } else {
      _stmt.D(1, test_type);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _stmt.T(2, _tmp);
    if (exam_model_id == null) {
      _stmt.q0(3);
    } else {
      _stmt.D(3, exam_model_id);
    }
    // Binding happens before the transaction starts, so only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.H();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // This sits in finally, after the transaction ends, so it runs even when the delete throws.
      __deleteStatementOfExam.c(_stmt);
    }
  }

  @Override
  public void deletePapers(final String test_type, final String exam_model_id,
      final boolean is_active_exam) {
    this.__db.assertNotSuspendingTransaction();
    final p2.e _stmt = __deleteStatementOfPaper.a();
    if (test_type == null) {
      _stmt.q0(1);
    } else {
      _stmt.D(1, test_type);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _stmt.T(2, _tmp);
    if (exam_model_id == null) {
      _stmt.q0(3);
    } else {
      _stmt.D(3, exam_model_id);
    }
    __db.beginTransaction();
    try {
      _stmt.H();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementOfPaper.c(_stmt);
    }
  }

  @Override
  public e0_2 observeExams() {
    // count(*) always yields exactly one row. The value is 0, not null, when no active
    // scheduled_test exam exists.
    final String _sql = "select count(*) from exam where test_type = 'scheduled_test' and is_active_exam = 1";
    final k2.s_2 _statement = k2.s_2.a(0, _sql);
    return c2.d_2.i(__db, new String[]{"exam"}, new ExamCountCallable(ExamPaperDaoImpl.this, _statement));
  }

  @Override
  public e0_2 observeActiveExams() {
    // The outer select gives a row only if papers has at least one row. That row holds 1 when
    // answer has any row and null when answer is empty. Example: 3 papers and 0 answers give null;
    // 3 papers and 5 answers give 1; 0 papers give no row.
    final String _sql = "select (select 1 from answer limit 1) from papers limit 1";
    final k2.s_2 _statement = k2.s_2.a(0, _sql);
    return c2.d_2.i(__db, new String[]{"answer", "papers"}, new AnswerExistsCallable(ExamPaperDaoImpl.this, _statement));
  }

  @Override
  public Object fetchExams(final String test_type, final String exam_model_id,
      final tg.d_2 continuation, final boolean is_active_exam) {
    // Exams with is_on_going = 1 sort first. Within each group, the largest end_time comes first.
    final String _sql = "select * from exam where test_type = ? and is_active_exam =? and exam_model_id = ? order by is_on_going desc,end_time desc";
    final k2.s_2 _statement = k2.s_2.a(3, _sql);
    if (test_type == null) {
      _statement.q0(1);
    } else {
      _statement.D(1, test_type);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _statement.T(2, _tmp);
    if (exam_model_id == null) {
      _statement.q0(3);
    } else {
      _statement.D(3, exam_model_id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return c2.d_2.l(__db, _cancellationSignal, new ExamListCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }

  @Override
  public Object getLatestActiveExam(final tg.d_2 continuation) {
    // This is fetchExams' query with limit 1, so it returns the exam that fetchExams would list
    // first. Test type and active flag are fixed to scheduled_test and 1.
    final String _sql = "select * from exam where test_type = ? and is_active_exam =? and exam_model_id = ? order by is_on_going desc,end_time desc limit 1";
    final k2.s_2 _statement = k2.s_2.a(3, _sql);
    _statement.D(1, "scheduled_test");
    final int _tmp = 1;
    _statement.T(2, _tmp);
    _statement.D(3, "");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return c2.d_2.l(__db, _cancellationSignal, new ExamFirstCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }

  @Override
  public Object fetchPapers(final String group_test_id, final String group_delivery_id,
      final boolean is_active_exam, final String exam_model_id,
      final ExamDaoContinuation continuation) {
    // All four values must match. Papers of one group come back in ascending paper_no.
    final String _sql = "select * from papers where group_test_id =? and group_delivery_id =? and is_active_exam =? and exam_model_id = ? order by paper_no asc";
    final k2.s_2 _statement = k2.s_2.a(4, _sql);
    if (group_test_id == null) {
      _statement.q0(1);
    } else {
      _statement.D(1, group_test_id);
    }
    if (group_delivery_id == null) {
      _statement.q0(2);
    } else {
      _statement.D(2, group_delivery_id);
    }
    final int _tmp = is_active_exam ? 1 : 0;
    _statement.T(3, _tmp);
    if (exam_model_id == null) {
      _statement.q0(4);
    } else {
      _statement.D(4, exam_model_id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return c2.d_2.l(__db, _cancellationSignal, new PaperListCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }

  @Override
  public Object fetchElapsedTime(final String pTestId, final String pDeliveryId,
      final ExamDaoContinuation continuation) {
    // SUM yields NULL, not 0, when no answer row matches this test and delivery.
    final String _sql = "Select SUM(spent_time) from answer  where test_id=? and delivery_id =?";
    final k2.s_2 _statement = k2.s_2.a(2, _sql);
    if (pTestId == null) {
      _statement.q0(1);
    } else {
      _statement.D(1, pTestId);
    }
    if (pDeliveryId == null) {
      _statement.q0(2);
    } else {
      _statement.D(2, pDeliveryId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return c2.d_2.l(__db, _cancellationSignal, new ElapsedTimeCallable(ExamPaperDaoImpl.this, _statement), continuation);
  }
}

/*
 * Room data access for the exam and papers tables, layered over PaperStatusDao. The constructor
 * creates four SharedSQLiteStatement holders once, all on the same database, and each write
 * acquires one, binds its arguments, runs it inside a transaction and releases it in finally.
 * Reads build a pooled RoomSQLiteQuery per call: getPaper runs on the caller's thread, while
 * fetchAnswers and fetchPaper hand a Callable to CoroutinesRoom.execute and return its suspend
 * result. startTest and submitPaper call the superclass inside one transaction, so their database
 * work commits or rolls back as a unit. Each id this class binds itself may be null and is then
 * bound as SQL NULL.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.solralor.testengine.models.Paper;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaperDao2 extends PaperStatusDao {
   /**
    * Shared by every statement holder and query in this class; all transactions here begin and end
    * on it.
    */
   public final RoomDatabase database;
   /**
    * Each holder prepares its SQL on first acquire and reuses it while it is released; if a caller
    * kept it acquired, later acquires would prepare a fresh statement each time.
    */
   public final ExamStateUpdate updateExamStatement;
   public final PaperStateUpdate updatePaperStatement;
   public final PapersDeleteByGroup deletePapersStatement;
   public final ExamDeleteByTest deleteExamStatement;

   /**
    * Only stores the database and builds the statement holders; no SQL runs here.
    */
   public PaperDao2(RoomDatabase database) {
      this.database = database;
      this.updateExamStatement = new ExamStateUpdate(database);
      this.updatePaperStatement = new PaperStateUpdate(database);
      new AtomicBoolean(false);
      this.deletePapersStatement = new PapersDeleteByGroup(database);
      this.deleteExamStatement = new ExamDeleteByTest(database);
   }

   /**
    * Deletes from the exam table, not papers, every row whose delivery_id and test_id both equal
    * the arguments. Because `= NULL` is never true in SQLite, a null argument makes the delete
    * remove zero rows.
    */
   @Override
   public final void removeTestPaper(String deliveryId, String testId) {
      // Throws when called while a suspending Room transaction is active, so this blocking write
      // is not mixed into it.
      this.database.assertNotSuspendingTransaction();
      // The statement may be a reused one, but both indices are rebound below on every call, so
      // values from an earlier use never carry over.
      SupportSQLiteStatement statement = this.deleteExamStatement.acquire();
      if(deliveryId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, deliveryId);
      }

      if(testId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, testId);
      }

      // The transaction begins after binding; if executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         // endTransaction runs before release, so the statement goes back to the holder only after
         // the transaction has closed, on success or failure alike.
         this.database.endTransaction();
         this.deleteExamStatement.release(statement);
      }

   }

   /**
    * Deletes every papers row of the group matched by groupDeliveryId and groupTestId, whatever
    * its exam_state, since the SQL has no state filter. It follows the same acquire, bind,
    * transaction and release order as removeTestPaper, and a null id again matches no rows.
    */
   @Override
   public final void removeSubmittedPaper(String groupDeliveryId, String groupTestId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deletePapersStatement.acquire();
      if(groupDeliveryId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, groupDeliveryId);
      }

      if(groupTestId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, groupTestId);
      }

      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deletePapersStatement.release(statement);
      }

   }

   /**
    * Suspend read of the exam_state text of one papers row matched by all four ids. The
    * continuation receives null when no row matches or the column is NULL. With several rows
    * sharing the four ids, limit 1 without order by leaves unfixed which row's state comes back.
    */
   @Override
   public final Object fetchAnswers(String groupTestId, String groupDeliveryId, String testId, String deliveryId, kotlin.coroutines.Continuation<? super String> continuation) {
      // The 4 is the number of bind arguments; acquire takes a pooled query sized for them, and
      // release in call hands it back to the pool.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select exam_state as examState from papers where group_test_id =? and group_delivery_id =? and test_id =? and delivery_id =? limit 1", 4);
      if(groupTestId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, groupTestId);
      }

      if(groupDeliveryId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, groupDeliveryId);
      }

      if(testId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, testId);
      }

      if(deliveryId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, deliveryId);
      }

      // The query runs through CoroutinesRoom.execute with this signal and the continuation, so the Callable may
      // run after this method returns.
      CancellationSignal cancellationSignal = new CancellationSignal();
      // false runs the Callable without a transaction. The returned Object follows the Kotlin
      // suspend convention: either the result itself or the suspension marker, with the String
      // delivered later through the continuation.
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<String>() {
         @Override
         public String call() {
            // The signal is passed into query so that cancelling the awaiting coroutine can abort
            // this read mid-flight.
            Cursor cursor = PaperDao2.this.database.query(statement, cancellationSignal);

            String examState;
            try {
               // Both checks are needed: moveToFirst is false on an empty result, and isNull
               // covers a row whose exam_state is NULL; either case yields null.
               if(cursor.moveToFirst() && !cursor.isNull(0)) {
                  examState = cursor.getString(0);
               } else {
                  examState = null;
               }
            } finally {
               // Cursor and pooled query are freed inside call, because the query must stay bound
               // until CoroutinesRoom actually runs the Callable.
               cursor.close();
               statement.release();
            }

            return examState;
         }
      }, continuation);
   }

   /**
    * Blocking read of the lowest-numbered papers row in the group whose exam_state is not
    * 'submitted', or null when none qualifies. Example: rows with paper_no 1 submitted, 2
    * in_progress and 3 in_progress yield paper 2. A row whose exam_state is NULL is skipped as
    * well, because NULL != 'submitted' evaluates to NULL, not true.
    */
   @Override
   public final Paper getPaper(String groupDeliveryId, String groupTestId) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from papers where group_delivery_id =? and group_test_id =?  and exam_state != 'submitted'  order by paper_no limit 1", 2);
      if(groupDeliveryId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, groupDeliveryId);
      }

      if(groupTestId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, groupTestId);
      }

      // Same guard as the writes: this blocking query must not run inside an active suspending
      // transaction.
      this.database.assertNotSuspendingTransaction();
      // A null CancellationSignal means this query cannot be cancelled; it runs to completion on
      // the calling thread.
      Cursor cursor = this.database.query(statement, null);

      Paper paper;
      try {
         // Columns are located by name, so the column order of select * does not matter;
         // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of these
         // 26 names, before any row is read.
         int examModelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_model_id");
         int deliveryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_id");
         int testIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "test_id");
         int examNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_name");
         int instructionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instructions");
         int uriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
         int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int totalQuestionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_questions");
         int totalMarksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_marks");
         int nextTestUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "next_test_uri");
         int examStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_state");
         int roleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "role");
         int packageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
         int examOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "examOrder");
         int groupTestIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_test_id");
         int groupDeliveryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_delivery_id");
         int isCompletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
         int testTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "test_type");
         int isActiveExamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_active_exam");
         int paperNoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paper_no");
         int spentTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "spent_time");
         int isTimeOverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_time_over");
         int warmupDeliveryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "warmup_delivery_id");
         int examModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_model");
         int examCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_category");
         int isSytarelEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSytarelEnabled");
         // Only the first row is read, and limit 1 already keeps the result to at most one row.
         if(cursor.moveToFirst()) {
            String examModelId;
            if(cursor.isNull(examModelIdColumn)) {
               examModelId = null;
            } else {
               examModelId = cursor.getString(examModelIdColumn);
            }

            String paperDeliveryId;
            if(cursor.isNull(deliveryIdColumn)) {
               paperDeliveryId = null;
            } else {
               paperDeliveryId = cursor.getString(deliveryIdColumn);
            }

            String paperTestId;
            if(cursor.isNull(testIdColumn)) {
               paperTestId = null;
            } else {
               paperTestId = cursor.getString(testIdColumn);
            }

            String examName;
            if(cursor.isNull(examNameColumn)) {
               examName = null;
            } else {
               examName = cursor.getString(examNameColumn);
            }

            String instructions;
            if(cursor.isNull(instructionsColumn)) {
               instructions = null;
            } else {
               instructions = cursor.getString(instructionsColumn);
            }

            String uri;
            if(cursor.isNull(uriColumn)) {
               uri = null;
            } else {
               uri = cursor.getString(uriColumn);
            }

            // duration, total_questions, total_marks, role, examOrder, paper_no and spent_time are
            // read into primitives without an isNull check, unlike the nullable text columns.
            long duration = cursor.getLong(durationColumn);
            int totalQuestions = cursor.getInt(totalQuestionsColumn);
            int totalMarks = cursor.getInt(totalMarksColumn);
            String nextTestUri;
            if(cursor.isNull(nextTestUriColumn)) {
               nextTestUri = null;
            } else {
               nextTestUri = cursor.getString(nextTestUriColumn);
            }

            String examState;
            if(cursor.isNull(examStateColumn)) {
               examState = null;
            } else {
               examState = cursor.getString(examStateColumn);
            }

            int role = cursor.getInt(roleColumn);
            String packageId;
            if(cursor.isNull(packageIdColumn)) {
               packageId = null;
            } else {
               packageId = cursor.getString(packageIdColumn);
            }

            int examOrder = cursor.getInt(examOrderColumn);
            String paperGroupTestId;
            if(cursor.isNull(groupTestIdColumn)) {
               paperGroupTestId = null;
            } else {
               paperGroupTestId = cursor.getString(groupTestIdColumn);
            }

            String paperGroupDeliveryId;
            if(cursor.isNull(groupDeliveryIdColumn)) {
               paperGroupDeliveryId = null;
            } else {
               paperGroupDeliveryId = cursor.getString(groupDeliveryIdColumn);
            }

            // Flag columns are stored as integers: any nonzero value, such as 1 or 2, becomes
            // true, and 0 becomes false.
            boolean isCompleted;
            boolean isActiveExam;
            if(cursor.getInt(isCompletedColumn) != 0) {
               isCompleted = true;
            } else {
               isCompleted = false;
            }

            String testType;
            if(cursor.isNull(testTypeColumn)) {
               testType = null;
            } else {
               testType = cursor.getString(testTypeColumn);
            }

            if(cursor.getInt(isActiveExamColumn) != 0) {
               isActiveExam = true;
            } else {
               isActiveExam = false;
            }

            int paperNo = cursor.getInt(paperNoColumn);
            int spentTime = cursor.getInt(spentTimeColumn);
            boolean isTimeOver;
            if(cursor.getInt(isTimeOverColumn) != 0) {
               isTimeOver = true;
            } else {
               isTimeOver = false;
            }

            String warmupDeliveryId;
            if(cursor.isNull(warmupDeliveryIdColumn)) {
               warmupDeliveryId = null;
            } else {
               warmupDeliveryId = cursor.getString(warmupDeliveryIdColumn);
            }

            String examModel;
            if(cursor.isNull(examModelColumn)) {
               examModel = null;
            } else {
               examModel = cursor.getString(examModelColumn);
            }

            String examCategory;
            if(cursor.isNull(examCategoryColumn)) {
               examCategory = null;
            } else {
               examCategory = cursor.getString(examCategoryColumn);
            }

            boolean isSytarelEnabled;
            if(cursor.getInt(isSytarelEnabledColumn) != 0) {
               isSytarelEnabled = true;
            } else {
               isSytarelEnabled = false;
            }

            // The 26 arguments must follow the Paper constructor's order; many neighbours are
            // Strings, so a swap would still compile and quietly put values in the wrong fields.
            paper = new Paper(examModelId, paperDeliveryId, paperTestId, examName, instructions, uri, duration, totalQuestions, totalMarks, nextTestUri, examState, role, packageId, examOrder, paperGroupTestId, paperGroupDeliveryId, isCompleted, testType, isActiveExam, paperNo, spentTime, isTimeOver, warmupDeliveryId, examModel, examCategory, isSytarelEnabled);
         } else {
            paper = null;
         }
      } finally {
         // Runs even when a column lookup throws, so the cursor is closed and the pooled query
         // returned on every path.
         cursor.close();
         statement.release();
      }

      return paper;
   }

   /**
    * Suspend read of one papers row matched by test id and delivery id, with no exam_state filter
    * and no ordering, so when several rows match, which one limit 1 returns is not fixed. The
    * continuation receives null when nothing matches.
    */
   @Override
   public final Object fetchPaper(String testId, String deliveryId, kotlin.coroutines.Continuation<? super Paper> continuation) {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from papers where test_id =? and delivery_id =? limit 1", 2);
      if(testId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, testId);
      }

      if(deliveryId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, deliveryId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      // Cancelling the awaiting coroutine cancels this signal, which aborts the query that
      // receives it inside call.
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Paper>() {
         @Override
         public Paper call() {
            // Runs inside call(), so the cursor is opened only when CoroutinesRoom.execute invokes the Callable.
            Cursor cursor = PaperDao2.this.database.query(statement, cancellationSignal);
            Paper paper;
            try {
               // This lookup and the mapping below match getPaper column for column, so a change
               // to the papers columns must be made in both places.
               int examModelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_model_id");
               int deliveryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_id");
               int testIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "test_id");
               int examNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_name");
               int instructionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instructions");
               int uriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
               int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
               int totalQuestionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_questions");
               int totalMarksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_marks");
               int nextTestUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "next_test_uri");
               int examStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_state");
               int roleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "role");
               int packageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
               int examOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "examOrder");
               int groupTestIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_test_id");
               int groupDeliveryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_delivery_id");
               int isCompletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
               int testTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "test_type");
               int isActiveExamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_active_exam");
               int paperNoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paper_no");
               int spentTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "spent_time");
               int isTimeOverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_time_over");
               int warmupDeliveryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "warmup_delivery_id");
               int examModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_model");
               int examCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exam_category");
               int isSytarelEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSytarelEnabled");
               if(cursor.moveToFirst()) {
                  String examModelId;
                  if(cursor.isNull(examModelIdColumn)) {
                     examModelId = null;
                  } else {
                     examModelId = cursor.getString(examModelIdColumn);
                  }

                  String paperDeliveryId;
                  if(cursor.isNull(deliveryIdColumn)) {
                     paperDeliveryId = null;
                  } else {
                     paperDeliveryId = cursor.getString(deliveryIdColumn);
                  }

                  String paperTestId;
                  if(cursor.isNull(testIdColumn)) {
                     paperTestId = null;
                  } else {
                     paperTestId = cursor.getString(testIdColumn);
                  }

                  String examName;
                  if(cursor.isNull(examNameColumn)) {
                     examName = null;
                  } else {
                     examName = cursor.getString(examNameColumn);
                  }

                  String instructions;
                  if(cursor.isNull(instructionsColumn)) {
                     instructions = null;
                  } else {
                     instructions = cursor.getString(instructionsColumn);
                  }

                  String uri;
                  if(cursor.isNull(uriColumn)) {
                     uri = null;
                  } else {
                     uri = cursor.getString(uriColumn);
                  }

                  long duration = cursor.getLong(durationColumn);
                  int totalQuestions = cursor.getInt(totalQuestionsColumn);
                  int totalMarks = cursor.getInt(totalMarksColumn);
                  String nextTestUri;
                  if(cursor.isNull(nextTestUriColumn)) {
                     nextTestUri = null;
                  } else {
                     nextTestUri = cursor.getString(nextTestUriColumn);
                  }

                  String examState;
                  if(cursor.isNull(examStateColumn)) {
                     examState = null;
                  } else {
                     examState = cursor.getString(examStateColumn);
                  }

                  int role = cursor.getInt(roleColumn);
                  String packageId;
                  if(cursor.isNull(packageIdColumn)) {
                     packageId = null;
                  } else {
                     packageId = cursor.getString(packageIdColumn);
                  }

                  int examOrder = cursor.getInt(examOrderColumn);
                  String paperGroupTestId;
                  if(cursor.isNull(groupTestIdColumn)) {
                     paperGroupTestId = null;
                  } else {
                     paperGroupTestId = cursor.getString(groupTestIdColumn);
                  }

                  String paperGroupDeliveryId;
                  if(cursor.isNull(groupDeliveryIdColumn)) {
                     paperGroupDeliveryId = null;
                  } else {
                     paperGroupDeliveryId = cursor.getString(groupDeliveryIdColumn);
                  }

                  boolean isCompleted;
                  if(cursor.getInt(isCompletedColumn) != 0) {
                     isCompleted = true;
                  } else {
                     isCompleted = false;
                  }

                  String testType;
                  if(cursor.isNull(testTypeColumn)) {
                     testType = null;
                  } else {
                     testType = cursor.getString(testTypeColumn);
                  }

                  boolean isActiveExam;
                  if(cursor.getInt(isActiveExamColumn) != 0) {
                     isActiveExam = true;
                  } else {
                     isActiveExam = false;
                  }

                  int paperNo = cursor.getInt(paperNoColumn);
                  int spentTime = cursor.getInt(spentTimeColumn);
                  boolean isTimeOver;
                  if(cursor.getInt(isTimeOverColumn) != 0) {
                     isTimeOver = true;
                  } else {
                     isTimeOver = false;
                  }

                  String warmupDeliveryId;
                  if(cursor.isNull(warmupDeliveryIdColumn)) {
                     warmupDeliveryId = null;
                  } else {
                     warmupDeliveryId = cursor.getString(warmupDeliveryIdColumn);
                  }

                  String examModel;
                  if(cursor.isNull(examModelColumn)) {
                     examModel = null;
                  } else {
                     examModel = cursor.getString(examModelColumn);
                  }

                  String examCategory;
                  if(cursor.isNull(examCategoryColumn)) {
                     examCategory = null;
                  } else {
                     examCategory = cursor.getString(examCategoryColumn);
                  }

                  boolean isSytarelEnabled;
                  if(cursor.getInt(isSytarelEnabledColumn) != 0) {
                     isSytarelEnabled = true;
                  } else {
                     isSytarelEnabled = false;
                  }

                  // Same 26-argument constructor order as in getPaper.
                  paper = new Paper(examModelId, paperDeliveryId, paperTestId, examName, instructions, uri, duration, totalQuestions, totalMarks, nextTestUri, examState, role, packageId, examOrder, paperGroupTestId, paperGroupDeliveryId, isCompleted, testType, isActiveExam, paperNo, spentTime, isTimeOver, warmupDeliveryId, examModel, examCategory, isSytarelEnabled);
               } else {
                  paper = null;
               }
            } finally {
               // Freed inside call because the query must outlive this method until the Callable
               // runs; the finally still closes the cursor if the read is cancelled or throws.
               cursor.close();
               statement.release();
            }

            return paper;
         }
      }, continuation);
   }

   /**
    * Runs the superclass's startTest inside one transaction on this database, so any writes it
    * makes there commit together or, if it throws, roll back together. If it calls one of the
    * single-statement writes here, that write opens a nested transaction; on Android, a nested
    * endTransaction without success marks the whole outer transaction as failed.
    */
   @Override
   public final void startTest(String groupDeliveryId, String groupTestId, String testId, String deliveryId) {
      this.database.beginTransaction();

      try {
         super.startTest(groupDeliveryId, groupTestId, testId, deliveryId);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Same transaction wrapper as startTest. The Paper from the superclass is returned only after
    * endTransaction; if the superclass throws, nothing is returned and its changes roll back.
    */
   @Override
   public final Paper submitPaper(String groupDeliveryId, String groupTestId, String testId, String deliveryId) {
      this.database.beginTransaction();

      Paper paper;
      try {
         paper = super.submitPaper(groupDeliveryId, groupTestId, testId, deliveryId);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return paper;
   }

   /**
    * Sets exam_state to the fixed text in_progress on exam-table rows, not papers, matched by
    * testId and deliveryId. Binding follows ExamStateUpdate's SQL: the state at index 1, then test
    * id, then delivery id.
    */
   @Override
   public final void updateStatus(String testId, String deliveryId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateExamStatement.acquire();
      // Bound first because exam_state=? is the first placeholder; a null id later in the list
      // makes the update match no rows.
      statement.bindString(1, "in_progress");
      if(testId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, testId);
      }

      if(deliveryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, deliveryId);
      }

      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateExamStatement.release(statement);
      }

   }

   /**
    * Writes the given examState to papers rows matched by all four ids. The bind order differs
    * from the parameter order: group test id goes to index 2 and group delivery id to index 3, to
    * follow the where clause of PaperStateUpdate.
    */
   @Override
   public final void updateStatusWithReason(String groupDeliveryId, String groupTestId, String testId, String deliveryId, String examState) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updatePaperStatement.acquire();
      // examState goes to bindString as given. Only the four ids have a bindNull branch.
      statement.bindString(1, examState);
      if(groupTestId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, groupTestId);
      }

      if(groupDeliveryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, groupDeliveryId);
      }

      if(testId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, testId);
      }

      if(deliveryId == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, deliveryId);
      }

      // Only executeUpdateDelete runs inside the transaction; if it throws, the update is rolled
      // back and the statement is still released.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updatePaperStatement.release(statement);
      }

   }
}

/*
 * Defines the concrete Room database for schema version 20: it creates, drops and checks five
 * tables and hands out one lazily built DAO per DAO type. createOpenHelper wraps a RoomOpenHelper
 * delegate around the SQL below and passes that callback to the SQLite open-helper factory from
 * the configuration. Each time the file opens, the delegate stores the connection and starts the
 * invalidation tracker, whose table list comes from createInvalidationTracker. clearAllTables
 * empties every table in one transaction, then checkpoints the write-ahead log and vacuums. The
 * DAO getters share this object's monitor and keep each instance in a volatile field.
 */
package com.allaro.datamanager.database;

import app.database.dao.AnswerDao_Impl;
import app.database.dao.ExamDao;
import app.database.dao.ExamPaperDaoImpl;
import app.database.dao.PaperDao;
import app.database.dao.PaperDao2;
import app.database.dao.PaperStatusDao;
import app.database.dao.SytarelConfigDao;
import app.database.dao.SytarelConfigDao2;
import app.database.dao.SyncUserAnswerDao;
import app.database.dao.SyncUserAnswerModelDao_Impl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database backed by five tables: Exam, Papers, SyncAnswers, Answer and sytarelConfigTable. The
 * CREATE statements, the schema checks, the invalidation tracker's table list and clearAllTables
 * must all name the same tables and columns; change one and the others must follow.
 */
public final class CnapsDatabase_Impl extends CnapsDatabase {

    /**
     * Cached ExamDao, set once by examDao(). It is volatile so that a thread taking the unlocked
     * fast path sees an instance fully built by another thread.
     */
    private volatile ExamDao _examDao;

    /**
     * Holds the PaperStatusDao returned by paperDao(). It stays null until the first call fills it
     * under the instance lock.
     */
    private volatile PaperStatusDao _paperDao;

    /**
     * Filled by sytarelConfigDao() on its first call and returned unchanged afterwards.
     */
    private volatile SytarelConfigDao _sytarelConfigDao;

    /**
     * Holds the SyncUserAnswerDao returned by syncUseAnswerModelDao().
     */
    private volatile SyncUserAnswerDao _syncUserAnswerModelDao;

    /**
     * Holds the PaperDao returned by answerDao(). The field is named after the getter, not after
     * its type.
     */
    private volatile PaperDao _answerDao;

    /**
     * The base database calls this during setup to get its SQLite helper. The delegate's create,
     * migrate, validate and open hooks run only when that helper actually opens the file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper is the callback given to the SQLite helper. On each open it decides
        // whether to create, migrate or just validate, and it calls the Delegate methods below for
        // each step. The two strings after the delegate are the expected identity hash and a
        // legacy hash that is also accepted.
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // Exam rows are keyed by four columns. Two rows may share test_id and
                        // delivery_id as long as package_id or exam_model_id differs.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Exam` (`exam_model_id` TEXT NOT NULL, `is_locked` INTEGER NOT NULL, `test_id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `exam_name` TEXT, `groupBy` TEXT, `start_time` TEXT, `is_on_going` INTEGER NOT NULL, `end_time` TEXT, `visible_status` INTEGER NOT NULL, `is_active_exam` INTEGER NOT NULL, `warmup_delivery_status` INTEGER NOT NULL, `test_type` TEXT NOT NULL, `exam_state` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `package_id` TEXT NOT NULL, `students_count` INTEGER NOT NULL, PRIMARY KEY(`test_id`, `delivery_id`, `package_id`, `exam_model_id`))");
                        // Papers uses a five-column key, so one test and delivery can appear once
                        // per combination of group_test_id, group_delivery_id and exam_model_id.
                        // package_id is nullable here, although Exam declares it NOT NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Papers` (`exam_model_id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `test_id` TEXT NOT NULL, `exam_name` TEXT NOT NULL, `instructions` TEXT NOT NULL, `uri` TEXT, `duration` INTEGER NOT NULL, `total_questions` INTEGER NOT NULL, `total_marks` INTEGER NOT NULL, `next_test_uri` TEXT, `exam_state` TEXT NOT NULL, `role` INTEGER NOT NULL, `package_id` TEXT, `examOrder` INTEGER NOT NULL, `group_test_id` TEXT NOT NULL, `group_delivery_id` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, `test_type` TEXT NOT NULL, `is_active_exam` INTEGER NOT NULL, `paper_no` INTEGER NOT NULL, `spent_time` INTEGER NOT NULL, `is_time_over` INTEGER NOT NULL, `warmup_delivery_id` TEXT, `exam_model` TEXT, `exam_category` TEXT NOT NULL, `isSytarelEnabled` INTEGER NOT NULL, PRIMARY KEY(`test_id`, `delivery_id`, `group_test_id`, `group_delivery_id`, `exam_model_id`))");
                        // SyncAnswers is keyed on test_id alone. A second row with the same
                        // test_id conflicts with the first even when its delivery_id differs.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncAnswers` (`test_id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `time_taken` INTEGER NOT NULL, `test_type` TEXT, PRIMARY KEY(`test_id`))");
                        // Answer rows are unique per test_id, question_id and response_id.
                        // section_id, admission_number and delivery_id are not part of the key.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Answer` (`question_no` INTEGER NOT NULL, `section_id` TEXT NOT NULL, `question_id` TEXT NOT NULL, `answer` TEXT, `question_type` TEXT, `status` TEXT, `response_id` TEXT NOT NULL, `spent_time` INTEGER NOT NULL, `section_name` TEXT, `test_id` TEXT NOT NULL, `admission_number` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `is_updated` INTEGER NOT NULL, PRIMARY KEY(`test_id`, `question_id`, `response_id`))");
                        // Every sytarel limit and interval column is nullable. A config row may
                        // hold only its exam_id.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `sytarelConfigTable` (`exam_id` TEXT NOT NULL, `audio_event_id` TEXT, `camera_event_id` TEXT, `app_leave_event_id` TEXT, `non_proctored_event_id` TEXT, `proctored_event_id` TEXT, `audio_decibel_max_limit` INTEGER, `audio_interval` INTEGER, `snap_timer` INTEGER, `snap_interval` INTEGER, `app_leave_max_limit` INTEGER, PRIMARY KEY(`exam_id`))");
                        // room_master_table holds the schema identity hash in a single row.
                        // RoomOpenHelper reads it on every open and compares it with the expected
                        // hash.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The stored string must equal the identity hash handed to RoomOpenHelper
                        // below. INSERT OR REPLACE overwrites an earlier row with the same id
                        // instead of failing.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e9eae070b65f8949c8bcb6da852eec5')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `Exam`");
                        db.execSQL("DROP TABLE IF EXISTS `Papers`");
                        db.execSQL("DROP TABLE IF EXISTS `SyncAnswers`");
                        db.execSQL("DROP TABLE IF EXISTS `Answer`");
                        db.execSQL("DROP TABLE IF EXISTS `sytarelConfigTable`");
                        // mCallbacks is null when no callbacks were registered, so this loop and
                        // the ones below are guarded.
                        if (mCallbacks != null) {
                            // The size is read once and the list is walked by index. A callback
                            // added to mCallbacks during the loop is not reached in this pass.
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The open connection is stored in the base class first, so the tracker
                        // and the callbacks below can use it.
                        mDatabase = db;
                        // The invalidation tracker is prepared on this connection before any user
                        // callback runs, so it is ready before a callback touches the tables.
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase db) {
                        // The initial capacity equals the column count, 17 for Exam. The
                        // TableInfo.Column arguments are name, declared type, notNull, 1-based
                        // primary-key position (0 when outside the key), default value and origin.
                        HashMap<String, TableInfo.Column> _columnsExam =
                                new HashMap<String, TableInfo.Column>(17);
                        // exam_model_id is key position 4. PRIMARY KEY(test_id, delivery_id,
                        // package_id, exam_model_id) gives test_id 1, delivery_id 2, package_id 3
                        // and exam_model_id 4, and these must match the CREATE order exactly.
                        _columnsExam.put("exam_model_id",
                                new TableInfo.Column("exam_model_id", "TEXT", true, 4,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // is_locked has notNull true and position 0, so it is required but outside
                        // the key.
                        _columnsExam.put("is_locked",
                                new TableInfo.Column("is_locked", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("test_id",
                                new TableInfo.Column("test_id", "TEXT", true, 1,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("delivery_id",
                                new TableInfo.Column("delivery_id", "TEXT", true, 2,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // exam_name, groupBy, start_time and end_time are the only nullable Exam
                        // columns, matching the four columns declared without NOT NULL.
                        _columnsExam.put("exam_name",
                                new TableInfo.Column("exam_name", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("groupBy",
                                new TableInfo.Column("groupBy", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("start_time",
                                new TableInfo.Column("start_time", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("is_on_going",
                                new TableInfo.Column("is_on_going", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("end_time",
                                new TableInfo.Column("end_time", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("visible_status",
                                new TableInfo.Column("visible_status", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("is_active_exam",
                                new TableInfo.Column("is_active_exam", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("warmup_delivery_status",
                                new TableInfo.Column("warmup_delivery_status", "INTEGER", true,
                                        0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("test_type",
                                new TableInfo.Column("test_type", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("exam_state",
                                new TableInfo.Column("exam_state", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("sort_order",
                                new TableInfo.Column("sort_order", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // package_id takes key position 3, between delivery_id and exam_model_id.
                        _columnsExam.put("package_id",
                                new TableInfo.Column("package_id", "TEXT", true, 3,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsExam.put("students_count",
                                new TableInfo.Column("students_count", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // Exam declares no foreign keys and no indices, so empty sets are
                        // expected. An index added to the file outside the entity would make the
                        // comparison fail.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysExam =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesExam = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoExam = new TableInfo("Exam", _columnsExam, _foreignKeysExam, _indicesExam);
                        // TableInfo.read queries the open file for this table's layout. A missing
                        // table comes back with no columns and fails the comparison.
                        final TableInfo _existingExam = TableInfo.read(db, "Exam");
                        // The comparison covers table name, columns, foreign keys and indices
                        // together.
                        if (!_infoExam.equals(_existingExam)) {
                            // The message names the table and the model class it maps, then prints
                            // the expected and found layouts for diagnosis.
                            return new RoomOpenHelper.ValidationResult(false, "Exam(com.solralor.testengine.models.Exam).\n"
                                    + " Expected:\n" + _infoExam + "\n"
                                    + " Found:\n" + _existingExam);
                        }
                        // Papers has 26 columns and a five-part key: test_id 1, delivery_id 2,
                        // group_test_id 3, group_delivery_id 4, exam_model_id 5.
                        HashMap<String, TableInfo.Column> _columnsPapers =
                                new HashMap<String, TableInfo.Column>(26);
                        // exam_model_id comes last in the Papers key (position 5), although it is
                        // listed first among the columns.
                        _columnsPapers.put("exam_model_id",
                                new TableInfo.Column("exam_model_id", "TEXT", true, 5,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("delivery_id",
                                new TableInfo.Column("delivery_id", "TEXT", true, 2,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("test_id",
                                new TableInfo.Column("test_id", "TEXT", true, 1,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("exam_name",
                                new TableInfo.Column("exam_name", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("instructions",
                                new TableInfo.Column("instructions", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // uri is one of five nullable Papers columns, with next_test_uri,
                        // package_id, warmup_delivery_id and exam_model. Every other column must
                        // hold a value.
                        _columnsPapers.put("uri",
                                new TableInfo.Column("uri", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("duration",
                                new TableInfo.Column("duration", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("total_questions",
                                new TableInfo.Column("total_questions", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("total_marks",
                                new TableInfo.Column("total_marks", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("next_test_uri",
                                new TableInfo.Column("next_test_uri", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("exam_state",
                                new TableInfo.Column("exam_state", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("role",
                                new TableInfo.Column("role", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // package_id is nullable here and outside the key, unlike Exam, where it
                        // is required and key position 3.
                        _columnsPapers.put("package_id",
                                new TableInfo.Column("package_id", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("examOrder",
                                new TableInfo.Column("examOrder", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("group_test_id",
                                new TableInfo.Column("group_test_id", "TEXT", true, 3,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("group_delivery_id",
                                new TableInfo.Column("group_delivery_id", "TEXT", true, 4,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("is_completed",
                                new TableInfo.Column("is_completed", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("test_type",
                                new TableInfo.Column("test_type", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("is_active_exam",
                                new TableInfo.Column("is_active_exam", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("paper_no",
                                new TableInfo.Column("paper_no", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("spent_time",
                                new TableInfo.Column("spent_time", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("is_time_over",
                                new TableInfo.Column("is_time_over", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("warmup_delivery_id",
                                new TableInfo.Column("warmup_delivery_id", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("exam_model",
                                new TableInfo.Column("exam_model", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPapers.put("exam_category",
                                new TableInfo.Column("exam_category", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // Names are compared exactly as written, so the camelCase isSytarelEnabled
                        // and examOrder cannot be renamed in the entity without a migration that
                        // renames the file's columns too.
                        _columnsPapers.put("isSytarelEnabled",
                                new TableInfo.Column("isSytarelEnabled", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPapers =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesPapers = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoPapers = new TableInfo("Papers", _columnsPapers, _foreignKeysPapers, _indicesPapers);
                        final TableInfo _existingPapers = TableInfo.read(db, "Papers");
                        // A mismatch stops here, before SyncAnswers, Answer and the config table
                        // are checked.
                        if (!_infoPapers.equals(_existingPapers)) {
                            return new RoomOpenHelper.ValidationResult(false, "Papers(com.solralor.testengine.models.Paper).\n"
                                    + " Expected:\n" + _infoPapers + "\n"
                                    + " Found:\n" + _existingPapers);
                        }
                        // SyncAnswers has four columns, and test_id alone forms its key at
                        // position 1.
                        HashMap<String, TableInfo.Column> _columnsSyncAnswers =
                                new HashMap<String, TableInfo.Column>(4);
                        _columnsSyncAnswers.put("test_id",
                                new TableInfo.Column("test_id", "TEXT", true, 1,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // delivery_id is required but has position 0, so it takes no part in the
                        // SyncAnswers key.
                        _columnsSyncAnswers.put("delivery_id",
                                new TableInfo.Column("delivery_id", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSyncAnswers.put("time_taken",
                                new TableInfo.Column("time_taken", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // test_type is nullable in SyncAnswers, while Exam and Papers require it.
                        _columnsSyncAnswers.put("test_type",
                                new TableInfo.Column("test_type", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncAnswers =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesSyncAnswers =
                                new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoSyncAnswers = new TableInfo("SyncAnswers", _columnsSyncAnswers, _foreignKeysSyncAnswers, _indicesSyncAnswers);
                        final TableInfo _existingSyncAnswers =
                                TableInfo.read(db, "SyncAnswers");
                        if (!_infoSyncAnswers.equals(_existingSyncAnswers)) {
                            return new RoomOpenHelper.ValidationResult(false, "SyncAnswers(com.solralor.testengine.models.SyncUserAnswerModel).\n"
                                    + " Expected:\n" + _infoSyncAnswers + "\n"
                                    + " Found:\n" + _existingSyncAnswers);
                        }
                        // Answer key positions follow PRIMARY KEY(test_id, question_id,
                        // response_id): test_id 1, question_id 2, response_id 3.
                        HashMap<String, TableInfo.Column> _columnsAnswer =
                                new HashMap<String, TableInfo.Column>(13);
                        // question_no is required but outside the key, so different rows may share
                        // a question number.
                        _columnsAnswer.put("question_no",
                                new TableInfo.Column("question_no", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("section_id",
                                new TableInfo.Column("section_id", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("question_id",
                                new TableInfo.Column("question_id", "TEXT", true, 2,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // answer, question_type, status and section_name are the four nullable
                        // Answer columns.
                        _columnsAnswer.put("answer",
                                new TableInfo.Column("answer", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("question_type",
                                new TableInfo.Column("question_type", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("status",
                                new TableInfo.Column("status", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("response_id",
                                new TableInfo.Column("response_id", "TEXT", true, 3,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("spent_time",
                                new TableInfo.Column("spent_time", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("section_name",
                                new TableInfo.Column("section_name", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("test_id",
                                new TableInfo.Column("test_id", "TEXT", true, 1,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // admission_number and delivery_id are required but outside the key. Two
                        // rows that differ only in these values conflict on insert.
                        _columnsAnswer.put("admission_number",
                                new TableInfo.Column("admission_number", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("delivery_id",
                                new TableInfo.Column("delivery_id", "TEXT", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnswer.put("is_updated",
                                new TableInfo.Column("is_updated", "INTEGER", true, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswer =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesAnswer = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoAnswer = new TableInfo("Answer", _columnsAnswer, _foreignKeysAnswer, _indicesAnswer);
                        final TableInfo _existingAnswer = TableInfo.read(db, "Answer");
                        if (!_infoAnswer.equals(_existingAnswer)) {
                            return new RoomOpenHelper.ValidationResult(false, "Answer(com.solralor.testengine.models.Answer).\n"
                                    + " Expected:\n" + _infoAnswer + "\n"
                                    + " Found:\n" + _existingAnswer);
                        }
                        // exam_id is the only key column, so the table holds at most one config
                        // row per exam_id.
                        HashMap<String, TableInfo.Column> _columnsSytarelConfigTable =
                                new HashMap<String, TableInfo.Column>(11);
                        _columnsSytarelConfigTable.put("exam_id",
                                new TableInfo.Column("exam_id", "TEXT", true, 1,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // The five event-id columns are nullable TEXT, so any of them may be
                        // absent.
                        _columnsSytarelConfigTable.put("audio_event_id",
                                new TableInfo.Column("audio_event_id", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("camera_event_id",
                                new TableInfo.Column("camera_event_id", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("app_leave_event_id",
                                new TableInfo.Column("app_leave_event_id", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("non_proctored_event_id",
                                new TableInfo.Column("non_proctored_event_id", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("proctored_event_id",
                                new TableInfo.Column("proctored_event_id", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        // The numeric sytarel columns are all expected nullable. A NOT NULL
                        // column in the file would not match.
                        _columnsSytarelConfigTable.put("audio_decibel_max_limit",
                                new TableInfo.Column("audio_decibel_max_limit", "INTEGER", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("audio_interval",
                                new TableInfo.Column("audio_interval", "INTEGER", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("snap_timer",
                                new TableInfo.Column("snap_timer", "INTEGER", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("snap_interval",
                                new TableInfo.Column("snap_interval", "INTEGER", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSytarelConfigTable.put("app_leave_max_limit",
                                new TableInfo.Column("app_leave_max_limit", "INTEGER", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSytarelConfigTable =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesSytarelConfigTable =
                                new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoSytarelConfigTable =
                                new TableInfo("sytarelConfigTable", _columnsSytarelConfigTable, _foreignKeysSytarelConfigTable, _indicesSytarelConfigTable);
                        final TableInfo _existingSytarelConfigTable =
                                TableInfo.read(db, "sytarelConfigTable");
                        // The last table check. A mismatch here still fails the whole open.
                        if (!_infoSytarelConfigTable.equals(_existingSytarelConfigTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "sytarelConfigTable(com.solralor.testengine.models.sytarel.SytarelConfigDbModel).\n"
                                    + " Expected:\n" + _infoSytarelConfigTable + "\n"
                                    + " Found:\n" + _existingSytarelConfigTable);
                        }
                        // Reached only when all five tables match, which lets the open continue to
                        // onOpen.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "3e9eae070b65f8949c8bcb6da852eec5", "2f42ca5be143476099339c0b40dde940");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context is rejected before any helper is built, with an IllegalArgumentException
        // instead of a later failure inside the factory.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper configuration carries the database name and the RoomOpenHelper callback, so
        // the helper calls back into the delegate above whenever it opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
                SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory comes from the configuration, so the SQLite implementation behind the helper
        // is chosen by whoever built the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Exam", "Papers", "SyncAnswers", "Answer", "sytarelConfigTable");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the deletes and
        // VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the base class rather than _db, so the invalidation
            // tracker syncs before the deletes and refreshes observers after the outermost commit.
            super.beginTransaction();
            // A DELETE without WHERE removes every row. All five run in one transaction, so if any
            // statement throws, none of the tables is emptied.
            _db.execSQL("DELETE FROM `Exam`");
            _db.execSQL("DELETE FROM `Papers`");
            _db.execSQL("DELETE FROM `SyncAnswers`");
            _db.execSQL("DELETE FROM `Answer`");
            _db.execSQL("DELETE FROM `sytarelConfigTable`");
            // Without this call, endTransaction below rolls back all five deletes.
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete, so the transaction is always closed before the
            // checkpoint and VACUUM.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main database file. The
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When this call is nested in a caller's
            // outer transaction, the rows are still deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ExamDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PaperStatusDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SyncUserAnswerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PaperDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SytarelConfigDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public ExamDao examDao() {
        if (_examDao != null) {
            return _examDao;
        } else {
            synchronized (this) {
                if(_examDao == null) {
                    // ExamDao is served by ExamPaperDaoImpl, built with this database.
                    _examDao = new ExamPaperDaoImpl(this);
                }
                return _examDao;
            }
        }
    }

    @Override
    public PaperStatusDao paperDao() {
        if (_paperDao != null) {
            return _paperDao;
        } else {
            // Every getter locks on this same object, so building one DAO briefly blocks the first
            // call to any other getter.
            synchronized (this) {
                if(_paperDao == null) {
                    _paperDao = new PaperDao2(this);
                }
                return _paperDao;
            }
        }
    }

    /**
     * Returns the SytarelConfigDao backed by SytarelConfigDao2, built once under the same
     * lazy pattern.
     */
    @Override
    public SytarelConfigDao sytarelConfigDao() {
        if (_sytarelConfigDao != null) {
            return _sytarelConfigDao;
        } else {
            synchronized (this) {
                // Null is checked again under the lock. Without that check, a thread that waited
                // on the monitor would replace an instance another thread had already returned.
                if(_sytarelConfigDao == null) {
                    _sytarelConfigDao = new SytarelConfigDao2(this);
                }
                return _sytarelConfigDao;
            }
        }
    }

    @Override
    public SyncUserAnswerDao syncUseAnswerModelDao() {
        if (_syncUserAnswerModelDao != null) {
            return _syncUserAnswerModelDao;
        } else {
            synchronized (this) {
                if(_syncUserAnswerModelDao == null) {
                    _syncUserAnswerModelDao = new SyncUserAnswerModelDao_Impl(this);
                }
                return _syncUserAnswerModelDao;
            }
        }
    }

    @Override
    public PaperDao answerDao() {
        if (_answerDao != null) {
            return _answerDao;
        } else {
            synchronized (this) {
                if(_answerDao == null) {
                    _answerDao = new AnswerDao_Impl(this);
                }
                // The field is returned inside the synchronized block, so it is read while the
                // lock is still held.
                return _answerDao;
            }
        }
    }
}

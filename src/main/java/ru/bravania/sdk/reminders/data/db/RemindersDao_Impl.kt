/*
 * Stores and reads reminder rows in the SQLite table tbl_reminders through Room, giving RxJava
 * results for each DAO call. Writes go through a single insert adapter that maps the 17 fields of
 * ReminderEntity to columns in a fixed order. Each read method prepares its own SELECT, binds its
 * arguments, looks up column positions by name, and then rebuilds one ReminderEntity per row in
 * the same field order. Every query sits in a lambda that RxRoom or performBlocking runs with a
 * connection from db. That lambda always closes its statement in a finally block. Apart from db
 * and the insert adapter, no state is shared between calls.
 */
package ru.bravania.sdk.reminders.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass

/**
 * Each method wraps its SQL work in a lambda and hands it, together with db, to a Room helper,
 * which supplies the SQLiteConnection.
 */
internal class RemindersDao_Impl(
  private val db: RoomDatabase,
) : RemindersDao {
  /**
   * One adapter instance is reused by both insertOrReplace overloads, so a change to the column
   * list or the bind order here applies to every write.
   */
  private val insertAdapterOfReminderEntity: EntityInsertAdapter<ReminderEntity> = object :
      EntityInsertAdapter<ReminderEntity>() {
    // INSERT OR REPLACE follows SQLite conflict rules: if a new row collides with an existing one
    // on a unique or primary-key constraint, the old row is deleted and the new one is inserted. A
    // repeated save with the same key therefore overwrites the row instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tbl_reminders` (`reminder_id`,`device_id`,`name`,`comment`,`start_date`,`target_date`,`early_reminder_date`,`start_mileage`,`target_mileage`,`early_reminder_mileage`,`start_motor_hours`,`target_motor_hours`,`early_reminder_motor_hours`,`created_at`,`archived_at`,`finished_at`,`is_read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Bind indexes are 1-based and must match the order of the column list in createQuery. For
    // example, index 5 is start_date and index 17 is is_read, so adding or moving a column means
    // renumbering every later bind.
    protected override fun bind(statement: SQLiteStatement, entity: ReminderEntity) {
      statement.bindText(1, entity.reminderId)
      statement.bindLong(2, entity.deviceId)
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.comment)
      statement.bindLong(5, entity.startDate)
      statement.bindLong(6, entity.targetDate)
      statement.bindLong(7, entity.earlyReminderDate)
      // The mileage and motor-hour fields are Ints and are widened to Long for binding. The read
      // paths narrow them back with toInt(), so any value written here round-trips unchanged.
      statement.bindLong(8, entity.startMileage.toLong())
      statement.bindLong(9, entity.targetMileage.toLong())
      statement.bindLong(10, entity.earlyReminderMileage.toLong())
      statement.bindLong(11, entity.startMotorHours.toLong())
      statement.bindLong(12, entity.targetMotorHours.toLong())
      statement.bindLong(13, entity.earlyReminderMotorHours.toLong())
      statement.bindLong(14, entity.createdAt)
      statement.bindLong(15, entity.archivedAt)
      statement.bindLong(16, entity.finishedAt)
      // is_read is stored as an integer, 1 for true and 0 for false. The readers treat any
      // non-zero value as true.
      val _tmp: Int = if (entity.isRead) 1 else 0
      statement.bindLong(17, _tmp.toLong())
    }
  }

  /**
   * All entities in the collection go through the same adapter and the same connection. An empty
   * collection binds no rows.
   */
  public override fun insertOrReplace(entities: Collection<ReminderEntity>): Completable {
    val _connectionFun: (SQLiteConnection) -> Unit = Consumer@ { _connection ->
      this@RemindersDao_Impl.insertAdapterOfReminderEntity.insert(_connection, entities)
    }
    // The arguments ask for a connection that is not read-only (false) and for the work to run
    // inside a transaction (true). With a transaction, a failure partway through a batch does not
    // leave only some rows written.
    return RxRoom.createCompletable(db, false, true, _connectionFun)
  }

  /**
   * Single-row form of the write above; it uses the same SQL and bind order.
   */
  public override fun insertOrReplace(entity: ReminderEntity): Completable {
    val _connectionFun: (SQLiteConnection) -> Unit = Consumer@ { _connection ->
      this@RemindersDao_Impl.insertAdapterOfReminderEntity.insert(_connection, entity)
    }
    return RxRoom.createCompletable(db, false, true, _connectionFun)
  }

  /**
   * Returns the reminders of one device where both archived_at and finished_at are 0. The queries
   * treat 0 in those columns as "not set".
   */
  public override fun findActiveReminders(deviceId: Long): Single<List<ReminderEntity>> {
    // A row with archived_at = 0 and finished_at = 0 matches here. If finished_at is later set
    // above 0, the row moves to findCompletedReminders; if archived_at is set above 0, it moves to
    // findArchivedReminders.
    val _sql: String = "SELECT * FROM tbl_reminders WHERE device_id = ? AND archived_at = 0 AND finished_at = 0"
    val _connectionFun: (SQLiteConnection) -> List<ReminderEntity> = Function@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the prepared statement even if binding, a column lookup or a row read
      // throws.
      try {
        var _argIndex: Int = 1
        // deviceId fills the only placeholder, at index 1.
        _stmt.bindLong(_argIndex, deviceId)
        // Column positions are looked up by name once, before any row is read.
        // getColumnIndexOrThrow throws if the SELECT * result lacks a column, so a table missing
        // an expected column fails here instead of returning wrong fields.
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminder_id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfTargetDate: Int = getColumnIndexOrThrow(_stmt, "target_date")
        val _columnIndexOfEarlyReminderDate: Int = getColumnIndexOrThrow(_stmt, "early_reminder_date")
        val _columnIndexOfStartMileage: Int = getColumnIndexOrThrow(_stmt, "start_mileage")
        val _columnIndexOfTargetMileage: Int = getColumnIndexOrThrow(_stmt, "target_mileage")
        val _columnIndexOfEarlyReminderMileage: Int = getColumnIndexOrThrow(_stmt, "early_reminder_mileage")
        val _columnIndexOfStartMotorHours: Int = getColumnIndexOrThrow(_stmt, "start_motor_hours")
        val _columnIndexOfTargetMotorHours: Int = getColumnIndexOrThrow(_stmt, "target_motor_hours")
        val _columnIndexOfEarlyReminderMotorHours: Int = getColumnIndexOrThrow(_stmt, "early_reminder_motor_hours")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archived_at")
        val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(_stmt, "finished_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        // If no row matches, the loop never runs and the method returns an empty list.
        val _result: MutableList<ReminderEntity> = mutableListOf()
        // step() moves to the next result row and returns false once the rows are used up, which
        // ends the loop.
        while (_stmt.step()) {
          val _item: ReminderEntity
          val _tmpReminderId: String
          _tmpReminderId = _stmt.getText(_columnIndexOfReminderId)
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStartDate: Long
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          val _tmpTargetDate: Long
          _tmpTargetDate = _stmt.getLong(_columnIndexOfTargetDate)
          val _tmpEarlyReminderDate: Long
          _tmpEarlyReminderDate = _stmt.getLong(_columnIndexOfEarlyReminderDate)
          val _tmpStartMileage: Int
          // The stored value is read as a Long and narrowed to Int, which mirrors the widening in
          // bind.
          _tmpStartMileage = _stmt.getLong(_columnIndexOfStartMileage).toInt()
          val _tmpTargetMileage: Int
          _tmpTargetMileage = _stmt.getLong(_columnIndexOfTargetMileage).toInt()
          val _tmpEarlyReminderMileage: Int
          _tmpEarlyReminderMileage = _stmt.getLong(_columnIndexOfEarlyReminderMileage).toInt()
          val _tmpStartMotorHours: Int
          _tmpStartMotorHours = _stmt.getLong(_columnIndexOfStartMotorHours).toInt()
          val _tmpTargetMotorHours: Int
          _tmpTargetMotorHours = _stmt.getLong(_columnIndexOfTargetMotorHours).toInt()
          val _tmpEarlyReminderMotorHours: Int
          _tmpEarlyReminderMotorHours = _stmt.getLong(_columnIndexOfEarlyReminderMotorHours).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpArchivedAt: Long
          _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          val _tmpFinishedAt: Long
          _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt)
          val _tmpIsRead: Boolean
          val _tmp: Int
          // The value is read as a number; 0 becomes false and any other value becomes true.
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          // The constructor arguments follow the same 17-field order as the insert column list;
          // this order has to match the ReminderEntity constructor.
          _item = ReminderEntity(_tmpReminderId,_tmpDeviceId,_tmpName,_tmpComment,_tmpStartDate,_tmpTargetDate,_tmpEarlyReminderDate,_tmpStartMileage,_tmpTargetMileage,_tmpEarlyReminderMileage,_tmpStartMotorHours,_tmpTargetMotorHours,_tmpEarlyReminderMotorHours,_tmpCreatedAt,_tmpArchivedAt,_tmpFinishedAt,_tmpIsRead)
          _result.add(_item)
        }
        // The finished list is the lambda's value, and RxRoom emits it through the Single.
        _result
      } finally {
        _stmt.close()
      }
    }
    // The arguments ask for a read-only connection (true) without a transaction (false). The
    // statement runs only when RxRoom invokes the lambda.
    return RxRoom.createSingle(db, true, false, _connectionFun)
  }

  /**
   * Returns the reminders of one device that are finished (finished_at > 0) but not archived
   * (archived_at = 0). The row mapping matches findActiveReminders.
   */
  public override fun findCompletedReminders(deviceId: Long): Single<List<ReminderEntity>> {
    // Because archived_at must be 0, a finished reminder that is also archived shows up only in
    // findArchivedReminders.
    val _sql: String = "SELECT * FROM tbl_reminders WHERE device_id = ? AND archived_at = 0 AND finished_at > 0"
    val _connectionFun: (SQLiteConnection) -> List<ReminderEntity> = Function@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceId)
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminder_id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfTargetDate: Int = getColumnIndexOrThrow(_stmt, "target_date")
        val _columnIndexOfEarlyReminderDate: Int = getColumnIndexOrThrow(_stmt, "early_reminder_date")
        val _columnIndexOfStartMileage: Int = getColumnIndexOrThrow(_stmt, "start_mileage")
        val _columnIndexOfTargetMileage: Int = getColumnIndexOrThrow(_stmt, "target_mileage")
        val _columnIndexOfEarlyReminderMileage: Int = getColumnIndexOrThrow(_stmt, "early_reminder_mileage")
        val _columnIndexOfStartMotorHours: Int = getColumnIndexOrThrow(_stmt, "start_motor_hours")
        val _columnIndexOfTargetMotorHours: Int = getColumnIndexOrThrow(_stmt, "target_motor_hours")
        val _columnIndexOfEarlyReminderMotorHours: Int = getColumnIndexOrThrow(_stmt, "early_reminder_motor_hours")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archived_at")
        val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(_stmt, "finished_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _result: MutableList<ReminderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReminderEntity
          val _tmpReminderId: String
          _tmpReminderId = _stmt.getText(_columnIndexOfReminderId)
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStartDate: Long
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          val _tmpTargetDate: Long
          _tmpTargetDate = _stmt.getLong(_columnIndexOfTargetDate)
          val _tmpEarlyReminderDate: Long
          _tmpEarlyReminderDate = _stmt.getLong(_columnIndexOfEarlyReminderDate)
          val _tmpStartMileage: Int
          _tmpStartMileage = _stmt.getLong(_columnIndexOfStartMileage).toInt()
          val _tmpTargetMileage: Int
          _tmpTargetMileage = _stmt.getLong(_columnIndexOfTargetMileage).toInt()
          val _tmpEarlyReminderMileage: Int
          _tmpEarlyReminderMileage = _stmt.getLong(_columnIndexOfEarlyReminderMileage).toInt()
          val _tmpStartMotorHours: Int
          _tmpStartMotorHours = _stmt.getLong(_columnIndexOfStartMotorHours).toInt()
          val _tmpTargetMotorHours: Int
          _tmpTargetMotorHours = _stmt.getLong(_columnIndexOfTargetMotorHours).toInt()
          val _tmpEarlyReminderMotorHours: Int
          _tmpEarlyReminderMotorHours = _stmt.getLong(_columnIndexOfEarlyReminderMotorHours).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpArchivedAt: Long
          _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          val _tmpFinishedAt: Long
          _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          _item = ReminderEntity(_tmpReminderId,_tmpDeviceId,_tmpName,_tmpComment,_tmpStartDate,_tmpTargetDate,_tmpEarlyReminderDate,_tmpStartMileage,_tmpTargetMileage,_tmpEarlyReminderMileage,_tmpStartMotorHours,_tmpTargetMotorHours,_tmpEarlyReminderMotorHours,_tmpCreatedAt,_tmpArchivedAt,_tmpFinishedAt,_tmpIsRead)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Same read-only, non-transactional setting as the other list queries.
    return RxRoom.createSingle(db, true, false, _connectionFun)
  }

  /**
   * Returns archived reminders of one device, meaning rows with archived_at > 0 whatever
   * finished_at holds. The result is capped at limit rows.
   */
  public override fun findArchivedReminders(
    deviceId: Long,
    offset: Long,
    limit: Int,
  ): Single<List<ReminderEntity>> {
    // The SQL has no ORDER BY, so the order of rows and the choice of which rows survive LIMIT are
    // left to SQLite.
    val _sql: String = "SELECT * FROM tbl_reminders WHERE device_id = ? AND archived_at > 0 AND created_at >= ? LIMIT ?"
    val _connectionFun: (SQLiteConnection) -> List<ReminderEntity> = Function@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceId)
        _argIndex = 2
        // offset fills the created_at >= ? placeholder, so it acts as a lower bound on created_at,
        // not a number of rows to skip. For example, offset 1000 keeps only rows whose created_at
        // is 1000 or more.
        _stmt.bindLong(_argIndex, offset)
        _argIndex = 3
        // limit is widened to Long for binding. In SQLite, a negative LIMIT means no limit, and 0
        // returns no rows.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminder_id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfTargetDate: Int = getColumnIndexOrThrow(_stmt, "target_date")
        val _columnIndexOfEarlyReminderDate: Int = getColumnIndexOrThrow(_stmt, "early_reminder_date")
        val _columnIndexOfStartMileage: Int = getColumnIndexOrThrow(_stmt, "start_mileage")
        val _columnIndexOfTargetMileage: Int = getColumnIndexOrThrow(_stmt, "target_mileage")
        val _columnIndexOfEarlyReminderMileage: Int = getColumnIndexOrThrow(_stmt, "early_reminder_mileage")
        val _columnIndexOfStartMotorHours: Int = getColumnIndexOrThrow(_stmt, "start_motor_hours")
        val _columnIndexOfTargetMotorHours: Int = getColumnIndexOrThrow(_stmt, "target_motor_hours")
        val _columnIndexOfEarlyReminderMotorHours: Int = getColumnIndexOrThrow(_stmt, "early_reminder_motor_hours")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archived_at")
        val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(_stmt, "finished_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _result: MutableList<ReminderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReminderEntity
          val _tmpReminderId: String
          _tmpReminderId = _stmt.getText(_columnIndexOfReminderId)
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStartDate: Long
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          val _tmpTargetDate: Long
          _tmpTargetDate = _stmt.getLong(_columnIndexOfTargetDate)
          val _tmpEarlyReminderDate: Long
          _tmpEarlyReminderDate = _stmt.getLong(_columnIndexOfEarlyReminderDate)
          val _tmpStartMileage: Int
          _tmpStartMileage = _stmt.getLong(_columnIndexOfStartMileage).toInt()
          val _tmpTargetMileage: Int
          _tmpTargetMileage = _stmt.getLong(_columnIndexOfTargetMileage).toInt()
          val _tmpEarlyReminderMileage: Int
          _tmpEarlyReminderMileage = _stmt.getLong(_columnIndexOfEarlyReminderMileage).toInt()
          val _tmpStartMotorHours: Int
          _tmpStartMotorHours = _stmt.getLong(_columnIndexOfStartMotorHours).toInt()
          val _tmpTargetMotorHours: Int
          _tmpTargetMotorHours = _stmt.getLong(_columnIndexOfTargetMotorHours).toInt()
          val _tmpEarlyReminderMotorHours: Int
          _tmpEarlyReminderMotorHours = _stmt.getLong(_columnIndexOfEarlyReminderMotorHours).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpArchivedAt: Long
          _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          val _tmpFinishedAt: Long
          _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          _item = ReminderEntity(_tmpReminderId,_tmpDeviceId,_tmpName,_tmpComment,_tmpStartDate,_tmpTargetDate,_tmpEarlyReminderDate,_tmpStartMileage,_tmpTargetMileage,_tmpEarlyReminderMileage,_tmpStartMotorHours,_tmpTargetMotorHours,_tmpEarlyReminderMotorHours,_tmpCreatedAt,_tmpArchivedAt,_tmpFinishedAt,_tmpIsRead)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return RxRoom.createSingle(db, true, false, _connectionFun)
  }

  /**
   * Looks up one reminder by device and reminder id together. Only the first result row is read;
   * any further matching rows are ignored.
   */
  public override fun find(deviceId: Long, reminderId: String): Single<ReminderEntity> {
    val _sql: String = "SELECT * FROM tbl_reminders WHERE device_id = ? AND reminder_id = ?"
    val _connectionFun: (SQLiteConnection) -> ReminderEntity? = Function@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 takes the device id and placeholder 2 takes the reminder id as text, in
        // the order they appear in the SQL.
        _stmt.bindLong(_argIndex, deviceId)
        _argIndex = 2
        _stmt.bindText(_argIndex, reminderId)
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminder_id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfTargetDate: Int = getColumnIndexOrThrow(_stmt, "target_date")
        val _columnIndexOfEarlyReminderDate: Int = getColumnIndexOrThrow(_stmt, "early_reminder_date")
        val _columnIndexOfStartMileage: Int = getColumnIndexOrThrow(_stmt, "start_mileage")
        val _columnIndexOfTargetMileage: Int = getColumnIndexOrThrow(_stmt, "target_mileage")
        val _columnIndexOfEarlyReminderMileage: Int = getColumnIndexOrThrow(_stmt, "early_reminder_mileage")
        val _columnIndexOfStartMotorHours: Int = getColumnIndexOrThrow(_stmt, "start_motor_hours")
        val _columnIndexOfTargetMotorHours: Int = getColumnIndexOrThrow(_stmt, "target_motor_hours")
        val _columnIndexOfEarlyReminderMotorHours: Int = getColumnIndexOrThrow(_stmt, "early_reminder_motor_hours")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archived_at")
        val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(_stmt, "finished_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        // The lambda's type is nullable because a lookup with no match yields no entity.
        val _result: ReminderEntity?
        if (_stmt.step()) {
          val _tmpReminderId: String
          _tmpReminderId = _stmt.getText(_columnIndexOfReminderId)
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStartDate: Long
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          val _tmpTargetDate: Long
          _tmpTargetDate = _stmt.getLong(_columnIndexOfTargetDate)
          val _tmpEarlyReminderDate: Long
          _tmpEarlyReminderDate = _stmt.getLong(_columnIndexOfEarlyReminderDate)
          val _tmpStartMileage: Int
          _tmpStartMileage = _stmt.getLong(_columnIndexOfStartMileage).toInt()
          val _tmpTargetMileage: Int
          _tmpTargetMileage = _stmt.getLong(_columnIndexOfTargetMileage).toInt()
          val _tmpEarlyReminderMileage: Int
          _tmpEarlyReminderMileage = _stmt.getLong(_columnIndexOfEarlyReminderMileage).toInt()
          val _tmpStartMotorHours: Int
          _tmpStartMotorHours = _stmt.getLong(_columnIndexOfStartMotorHours).toInt()
          val _tmpTargetMotorHours: Int
          _tmpTargetMotorHours = _stmt.getLong(_columnIndexOfTargetMotorHours).toInt()
          val _tmpEarlyReminderMotorHours: Int
          _tmpEarlyReminderMotorHours = _stmt.getLong(_columnIndexOfEarlyReminderMotorHours).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpArchivedAt: Long
          _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          val _tmpFinishedAt: Long
          _tmpFinishedAt = _stmt.getLong(_columnIndexOfFinishedAt)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          // Same field order and conversions as the list queries, applied to a single row.
          _result = ReminderEntity(_tmpReminderId,_tmpDeviceId,_tmpName,_tmpComment,_tmpStartDate,_tmpTargetDate,_tmpEarlyReminderDate,_tmpStartMileage,_tmpTargetMileage,_tmpEarlyReminderMileage,_tmpStartMotorHours,_tmpTargetMotorHours,_tmpEarlyReminderMotorHours,_tmpCreatedAt,_tmpArchivedAt,_tmpFinishedAt,_tmpIsRead)
        } else {
          // When step() finds no row, null is returned. That null is passed to
          // RxRoom.createSingle, so how a missing reminder is reported is decided there, not in
          // this method.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Read-only and without a transaction, like the list queries.
    return RxRoom.createSingle(db, true, false, _connectionFun)
  }

  /**
   * Deletes by reminder_id alone, with no device_id filter, so matching rows of every device are
   * removed. If nothing matches, the Completable still completes normally.
   */
  public override fun delete(reminderId: String): Completable {
    val _connectionFun: (SQLiteConnection) -> Unit = Consumer@ { _connection ->
      val _sql: String = "DELETE FROM tbl_reminders WHERE reminder_id = ?"
      // The SQL is prepared inside the lambda, so nothing touches the database until the
      // Completable's work runs.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reminderId)
        // A single step() executes the DELETE. Its return value is ignored because a DELETE
        // produces no result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    // Runs on a writable connection inside a transaction, like the inserts.
    return RxRoom.createCompletable(db, false, true, _connectionFun)
  }

  /**
   * Removes every row of tbl_reminders for all devices in one statement, inside a transaction.
   */
  public override fun deleteAll(): Completable {
    val _connectionFun: (SQLiteConnection) -> Unit = Consumer@ { _connection ->
      val _sql: String = "DELETE FROM tbl_reminders"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    return RxRoom.createCompletable(db, false, true, _connectionFun)
  }

  /**
   * Runs the caller's query synchronously on the calling thread and returns the first column of
   * the first row as an Int. If the query yields no row, it returns 0.
   */
  public override fun vacuumDb(query: SupportSQLiteQuery): Int {
    // The query is copied into Room's raw-query form so that its SQL text and its argument binding
    // can be applied to a statement on Room's connection.
    val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _internalQuery.sql
    // performBlocking is called with read-only true and no transaction, and it blocks until the
    // lambda finishes.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The binding function copied from the caller's query fills that query's placeholders. A
        // query without arguments binds nothing.
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        if (_stmt.step()) {
          // Column 0 is read as a Long and narrowed to Int. A value outside the Int range would
          // wrap on toInt().
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The empty list means this DAO declares no type converters; every column is read and written
   * directly as text or integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

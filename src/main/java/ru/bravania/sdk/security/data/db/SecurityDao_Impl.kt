/*
 * Implements SecurityDao on Room with RxJava, moving lifecycle, lock and lockout rows between
 * three SQLite tables and their entity classes. Writes go through adapters built once in init,
 * each pairing an SQL statement with a bind step that fills its placeholders in column order.
 * Reads prepare SQL, look up column indexes by name and step through rows, building one entity per
 * row. Every method returns a deferred Single or Completable, so no SQL runs until subscription;
 * the flags passed to createSingle and createCompletable mark reads as read-only and run writes
 * inside a transaction.
 */
package ru.bravania.sdk.security.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createCompletable
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass
import ru.bravania.sdk.security.domain.model.LockInputType
import ru.bravania.sdk.security.domain.model.LockScope

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class SecurityDao_Impl(
  __db: RoomDatabase,
) : SecurityDao {
  /**
   * Database that every Rx wrapper below opens its connection from; it is set in init before the
   * adapters that depend on it are built.
   */
  private val __db: RoomDatabase

  /**
   * Maps LockType to and from the integer in the type column; the insert, replace and update
   * adapters and allLocks all share this one instance.
   */
  private val __lockTypeConverter: LockTypeConverter = LockTypeConverter()

  /**
   * Maps LockScope to the integer in the scope column, both when writing lockouts and when binding
   * the filter in findLockoutsByScope.
   */
  private val __lockScopeConverter: LockScopeConverter = LockScopeConverter()

  private val __lockInputTypeConverter: LockInputTypeConverter = LockInputTypeConverter()

  /**
   * Plain inserts use INSERT OR ABORT, so a constraint conflict such as a duplicate id fails the
   * statement and the returned Single emits an error.
   */
  private val __insertAdapterOfLifecycleEntity: EntityInsertAdapter<LifecycleEntity>

  private val __insertAdapterOfLockEntity: EntityInsertAdapter<LockEntity>

  /**
   * The replace variants let SQLite drop any conflicting row and then insert the new one, so they
   * overwrite an existing id instead of failing.
   */
  private val __insertOrReplaceAdapterOfLifecycleEntity: EntityInsertAdapter<LifecycleEntity>

  private val __insertOrReplaceAdapterOfLockEntity: EntityInsertAdapter<LockEntity>

  private val __insertOrReplaceAdapterOfLockoutEntity: EntityInsertAdapter<LockoutEntity>

  /**
   * Updates match rows by id; a row whose id is absent from the table changes nothing and counts
   * zero.
   */
  private val __updateAdapterOfLockEntity: EntityDeleteOrUpdateAdapter<LockEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLifecycleEntity = object : EntityInsertAdapter<LifecycleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tbl_lifecycle` (`keep_alive`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: LifecycleEntity) {
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true.
        val _tmp: Int = if (entity.keepAlive) 1 else 0
        statement.bindLong(1, _tmp.toLong())
      }
    }
    this.__insertAdapterOfLockEntity = object : EntityInsertAdapter<LockEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tbl_lock` (`id`,`type`,`hash`,`use_fingerprint`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LockEntity) {
        // The id comes from the entity itself, so the caller picks the key, and a repeated id
        // makes this ABORT insert fail.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, __lockTypeConverter.toDbValue(entity.type).toLong())
        statement.bindText(3, entity.hash)
        val _tmp: Int = if (entity.useFingerprint) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__insertOrReplaceAdapterOfLifecycleEntity = object :
        EntityInsertAdapter<LifecycleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tbl_lifecycle` (`keep_alive`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: LifecycleEntity) {
        val _tmp: Int = if (entity.keepAlive) 1 else 0
        statement.bindLong(1, _tmp.toLong())
      }
    }
    this.__insertOrReplaceAdapterOfLockEntity = object : EntityInsertAdapter<LockEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tbl_lock` (`id`,`type`,`hash`,`use_fingerprint`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LockEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, __lockTypeConverter.toDbValue(entity.type).toLong())
        statement.bindText(3, entity.hash)
        val _tmp: Int = if (entity.useFingerprint) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    // Lockout rows are only ever written through this replace adapter, so writing the same id
    // again overwrites that row's counters.
    this.__insertOrReplaceAdapterOfLockoutEntity = object : EntityInsertAdapter<LockoutEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tbl_lockout` (`id`,`failed_attempt_count`,`last_attempt_time`,`scope`,`input_type`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LockoutEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.failedAttemptCount.toLong())
        // lastAttemptTime is widened to Long for binding, and findLockoutsByScope reads it back
        // with toInt.
        statement.bindLong(3, entity.lastAttemptTime.toLong())
        statement.bindLong(4, __lockScopeConverter.toDbValue(entity.scope).toLong())
        statement.bindLong(5, __lockInputTypeConverter.toDbValue(entity.inputType).toLong())
      }
    }
    this.__updateAdapterOfLockEntity = object : EntityDeleteOrUpdateAdapter<LockEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tbl_lock` SET `id` = ?,`type` = ?,`hash` = ?,`use_fingerprint` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LockEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, __lockTypeConverter.toDbValue(entity.type).toLong())
        statement.bindText(3, entity.hash)
        val _tmp: Int = if (entity.useFingerprint) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // The fifth placeholder feeds the WHERE clause, so the row is found by the entity's own id
        // and SET id rewrites the same value.
        statement.bindLong(5, entity.id)
      }
    }
  }

  /**
   * The Single emits the id that SQLite reports for the new row.
   */
  public override fun insert(entity: LifecycleEntity): Single<Long> = createSingle(__db, false,
      true) { _connection ->
    __insertAdapterOfLifecycleEntity.insertAndReturnId(_connection, entity)
  }

  public override fun insert(entity: LockEntity): Single<Long> = createSingle(__db, false, true) {
      _connection ->
    __insertAdapterOfLockEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Emits one id per entity in iteration order. Because the block runs in a single transaction, an
   * abort on any entity rolls back the whole batch.
   */
  public override fun insert(entities: Collection<LockEntity>): Single<List<Long>> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfLockEntity.insertAndReturnIdsList(_connection, entities)
  }

  public override fun insertOrReplace(entity: LifecycleEntity): Single<Long> = createSingle(__db,
      false, true) { _connection ->
    __insertOrReplaceAdapterOfLifecycleEntity.insertAndReturnId(_connection, entity)
  }

  public override fun insertOrReplace(entity: LockEntity): Single<Long> = createSingle(__db, false,
      true) { _connection ->
    __insertOrReplaceAdapterOfLockEntity.insertAndReturnId(_connection, entity)
  }

  public override fun insertOrReplace(entity: LockoutEntity): Single<Long> = createSingle(__db,
      false, true) { _connection ->
    __insertOrReplaceAdapterOfLockoutEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Same batch handling as insert, but conflicting ids are replaced rather than failing the batch.
   */
  public override fun insertOrReplace(entities: Collection<LockEntity>): Single<List<Long>> =
      createSingle(__db, false, true) { _connection ->
    __insertOrReplaceAdapterOfLockEntity.insertAndReturnIdsList(_connection, entities)
  }

  public override fun update(vararg entities: LockEntity): Single<Int> = createSingle(__db, false,
      true) { _connection ->
    var _result: Int = 0
    // handleMultiple returns the total number of rows changed. For example, three entities where
    // one id is missing give 2.
    _result += __updateAdapterOfLockEntity.handleMultiple(_connection, entities)
    _result
  }

  /**
   * List form of the vararg update above, with the same counting.
   */
  public override fun update(entities: List<LockEntity>): Single<Int> = createSingle(__db, false,
      true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfLockEntity.handleMultiple(_connection, entities)
    _result
  }

  /**
   * The query has no ORDER BY, so row order is whatever SQLite returns, and an empty table gives
   * an empty list.
   */
  public override fun allLifecycles(): Single<List<LifecycleEntity>> = createSingle(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM tbl_lifecycle"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfKeepAlive: Int = getColumnIndexOrThrow(_stmt, "keep_alive")
      val _result: MutableList<LifecycleEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: LifecycleEntity
        val _tmpKeepAlive: Boolean
        val _tmp: Int = _stmt.getLong(_columnIndexOfKeepAlive).toInt()
        // Any nonzero stored value becomes true, so 2 reads as true just like 1.
        _tmpKeepAlive = _tmp != 0
        _item = LifecycleEntity(_tmpKeepAlive)
        _result.add(_item)
      }
      _result
    }
  }

  public override fun allLocks(): Single<List<LockEntity>> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM tbl_lock ORDER BY id ASC"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
      val _columnIndexOfUseFingerprint: Int = getColumnIndexOrThrow(_stmt, "use_fingerprint")
      val _result: MutableList<LockEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: LockEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpType: LockType
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfType).toInt()
        // The stored integer goes back through the same converter instance the adapters used for
        // writing.
        _tmpType = __lockTypeConverter.fromDbValue(_tmp)
        val _tmpHash: String
        _tmpHash = _stmt.getText(_columnIndexOfHash)
        val _tmpUseFingerprint: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfUseFingerprint).toInt()
        _tmpUseFingerprint = _tmp_1 != 0
        _item = LockEntity(
            id = _tmpId,
            type = _tmpType,
            hash = _tmpHash,
            useFingerprint = _tmpUseFingerprint,
        )
        _result.add(_item)
      }
      _result
    }
  }

  public override fun findLockoutsByScope(scope: LockScope, inputType: LockInputType):
      Single<List<LockoutEntity>> = createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tbl_lockout WHERE scope == (?) AND input_type == (?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Placeholders are 1-based and bound in the order they appear in the SQL: scope first, then
      // input type, each passed through its converter.
      _stmt.bindLong(_argIndex, __lockScopeConverter.toDbValue(scope).toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, __lockInputTypeConverter.toDbValue(inputType).toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFailedAttemptCount: Int = getColumnIndexOrThrow(_stmt,
          "failed_attempt_count")
      val _columnIndexOfLastAttemptTime: Int = getColumnIndexOrThrow(_stmt, "last_attempt_time")
      val _columnIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
      val _columnIndexOfInputType: Int = getColumnIndexOrThrow(_stmt, "input_type")
      val _result: MutableList<LockoutEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: LockoutEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpFailedAttemptCount: Int
        _tmpFailedAttemptCount = _stmt.getLong(_columnIndexOfFailedAttemptCount).toInt()
        val _tmpLastAttemptTime: Int
        // The column is read as Long and narrowed to Int to fit the entity field.
        _tmpLastAttemptTime = _stmt.getLong(_columnIndexOfLastAttemptTime).toInt()
        val _tmpScope: LockScope
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfScope).toInt()
        _tmpScope = __lockScopeConverter.fromDbValue(_tmp)
        val _tmpInputType: LockInputType
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfInputType).toInt()
        _tmpInputType = __lockInputTypeConverter.fromDbValue(_tmp_1)
        _item = LockoutEntity(
            id = _tmpId,
            failedAttemptCount = _tmpFailedAttemptCount,
            lastAttemptTime = _tmpLastAttemptTime,
            scope = _tmpScope,
            inputType = _tmpInputType,
        )
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Deletes every row in tbl_lifecycle in a write transaction and completes without reporting how
   * many rows were removed.
   */
  public override fun deleteAllLifecycles(): Completable = createCompletable(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM tbl_lifecycle"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Clears tbl_lock. Afterwards allLocks emits an empty list until new locks are inserted.
   */
  public override fun deleteAllLocks(): Completable = createCompletable(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM tbl_lock"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Clears tbl_lockout, removing stored attempt counts for every scope and input type.
   */
  public override fun deleteAllLockouts(): Completable = createCompletable(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM tbl_lockout"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter has to be supplied from outside the DAO; the three
     * converters above are created by the DAO itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

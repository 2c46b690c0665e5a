/*
 * Stores and reads authentication records in the `tbl_auth` table through Room, exposing every
 * operation as an RxJava `Single` or `Completable` that does its work only when subscribed. The
 * init block builds four statement adapters once, and the write methods reuse them. Each adapter
 * pairs one SQL text with a `bind` step that maps an `AuthEntity` onto the `?` placeholders. The
 * read methods prepare their own SELECT, resolve column positions by name, and map each row back
 * into an `AuthEntity`. Writes run inside a transaction on a writable connection, while reads ask
 * for a read-only connection with no transaction.
 */
package ru.bravania.sdk.auth.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass

/**
 * Implements `AuthDao` on top of the given `RoomDatabase`, which is kept for the life of the
 * object and handed to every RxRoom call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "ReplaceJavaStaticMethodWithKotlinAnalog", "NAME_SHADOWING", "RedundantIf", "LocalVariableName")
public class AuthDao_Impl(
  __db: RoomDatabase,
) : AuthDao {
  /**
   * Connection source for every query and write; it is set once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Plain insert adapter: under `OR ABORT` a constraint conflict fails the statement, so `insert`
   * reports an error instead of touching the existing row.
   */
  private val __insertAdapterOfAuthEntity: EntityInsertAdapter<AuthEntity>

  /**
   * Same columns and bindings as the plain insert, but `OR REPLACE` removes a conflicting row
   * before inserting, so the call succeeds where `insert` would fail.
   */
  private val __insertAdapterOfAuthEntity_1: EntityInsertAdapter<AuthEntity>

  /**
   * Deletes by `id` alone; both `delete` overloads share this adapter.
   */
  private val __deleteAdapterOfAuthEntity: EntityDeleteOrUpdateAdapter<AuthEntity>

  /**
   * Rewrites every column of the row whose current `id` equals the entity's `id`.
   */
  private val __updateAdapterOfAuthEntity: EntityDeleteOrUpdateAdapter<AuthEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfAuthEntity = object : EntityInsertAdapter<AuthEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tbl_auth` (`id`,`slid_user_token`,`slid_user_id`,`slid_auth_contact_id`,`slnet_user_id`,`slid_user_has_email`) VALUES (?,?,?,?,?,?)"

      // Placeholder positions follow the column list in the query text, 1 to 6, so reordering
      // either one without the other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: AuthEntity) {
        val _tmpId: Long? = entity.id
        // A null id is bound as SQL NULL rather than skipped, so all six placeholders are always
        // filled.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.slidUserToken)
        statement.bindLong(3, entity.slidUserId)
        val _tmpSlidAuthContactId: Long? = entity.slidAuthContactId
        if (_tmpSlidAuthContactId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSlidAuthContactId)
        }
        statement.bindLong(5, entity.slnetUserId)
        // Booleans are stored as integers: true becomes 1 and false becomes 0; the readers below
        // turn any nonzero value back into true.
        val _tmp: Int = if (entity.slidHasEmail) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    this.__insertAdapterOfAuthEntity_1 = object : EntityInsertAdapter<AuthEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tbl_auth` (`id`,`slid_user_token`,`slid_user_id`,`slid_auth_contact_id`,`slnet_user_id`,`slid_user_has_email`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AuthEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.slidUserToken)
        statement.bindLong(3, entity.slidUserId)
        val _tmpSlidAuthContactId: Long? = entity.slidAuthContactId
        if (_tmpSlidAuthContactId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSlidAuthContactId)
        }
        statement.bindLong(5, entity.slnetUserId)
        val _tmp: Int = if (entity.slidHasEmail) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfAuthEntity = object : EntityDeleteOrUpdateAdapter<AuthEntity>() {
      // An entity whose id is null binds NULL here, and `id = NULL` is never true in SQL, so such
      // an entity deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `tbl_auth` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AuthEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
      }
    }
    this.__updateAdapterOfAuthEntity = object : EntityDeleteOrUpdateAdapter<AuthEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tbl_auth` SET `id` = ?,`slid_user_token` = ?,`slid_user_id` = ?,`slid_auth_contact_id` = ?,`slnet_user_id` = ?,`slid_user_has_email` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AuthEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.slidUserToken)
        statement.bindLong(3, entity.slidUserId)
        val _tmpSlidAuthContactId: Long? = entity.slidAuthContactId
        if (_tmpSlidAuthContactId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSlidAuthContactId)
        }
        statement.bindLong(5, entity.slnetUserId)
        val _tmp: Int = if (entity.slidHasEmail) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The id is bound twice: position 1 is the new value in SET and position 7 selects the row
        // in WHERE. Both read the same `entity.id`, so an update never moves a row to another id.
        // A null id matches no row.
        val _tmpId_1: Long? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpId_1)
        }
      }
    }
  }

  /**
   * Runs the insert in a write transaction and emits the row id of the new row; a constraint
   * conflict makes the `Single` fail.
   */
  public override fun insert(entity: AuthEntity): Single<Long> = RxRoom.createSingle(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfAuthEntity.insertAndReturnId(_connection, entity)
    _result
  }

  /**
   * Emits the row id of the inserted row; where a conflict replaced an older row, that id belongs
   * to the fresh row.
   */
  public override fun insertOrReplace(entity: AuthEntity): Single<Long> =
      RxRoom.createSingle(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfAuthEntity_1.insertAndReturnId(_connection, entity)
    _result
  }

  /**
   * Runs one DELETE per entity in a single transaction, so a failure partway rolls back the
   * earlier deletions; entities with no matching row are passed over without error.
   */
  public override fun delete(vararg entities: AuthEntity): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __deleteAdapterOfAuthEntity.handleMultiple(_connection, entities)
    Unit
  }

  public override fun delete(entities: List<AuthEntity>): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __deleteAdapterOfAuthEntity.handleMultiple(_connection, entities)
    Unit
  }

  /**
   * Emits how many rows were changed across all the given entities.
   */
  public override fun update(vararg entities: AuthEntity): Single<Int> =
      RxRoom.createSingle(__db, false, true) { _connection ->
    var _result: Int = 0
    // `handleMultiple` adds up the rows each UPDATE changed: updating a stored entity `a` and an
    // unstored entity `b` emits 1, and an empty argument emits 0.
    _result += __updateAdapterOfAuthEntity.handleMultiple(_connection, entities)
    _result
  }

  public override fun update(entities: List<AuthEntity>): Single<Int> =
      RxRoom.createSingle(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfAuthEntity.handleMultiple(_connection, entities)
    _result
  }

  /**
   * Reads one row of the table with no ORDER BY, so when several rows exist SQLite chooses which
   * one comes back.
   */
  public override fun single(): Single<AuthEntity> {
    val _sql: String = "SELECT * FROM tbl_auth LIMIT 1"
    // The flags ask for a read-only connection and no transaction, unlike the writers above, which
    // pass false and true.
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of `SELECT *` does not matter; a
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlidUserToken: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_token")
        val _columnIndexOfSlidUserId: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_id")
        val _columnIndexOfSlidAuthContactId: Int =
            getColumnIndexOrThrow(_stmt, "slid_auth_contact_id")
        val _columnIndexOfSlnetUserId: Int = getColumnIndexOrThrow(_stmt,
            "slnet_user_id")
        val _columnIndexOfSlidHasEmail: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_has_email")
        // Stays null when the table is empty; an RxJava `Single` cannot emit null, so an empty
        // table surfaces as an error from the `Single`, not as a success.
        val _result: AuthEntity?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpSlidUserToken: String
          _tmpSlidUserToken = _stmt.getText(_columnIndexOfSlidUserToken)
          val _tmpSlidUserId: Long
          _tmpSlidUserId = _stmt.getLong(_columnIndexOfSlidUserId)
          val _tmpSlidAuthContactId: Long?
          if (_stmt.isNull(_columnIndexOfSlidAuthContactId)) {
            _tmpSlidAuthContactId = null
          } else {
            _tmpSlidAuthContactId = _stmt.getLong(_columnIndexOfSlidAuthContactId)
          }
          val _tmpSlnetUserId: Long
          _tmpSlnetUserId = _stmt.getLong(_columnIndexOfSlnetUserId)
          val _tmpSlidHasEmail: Boolean
          val _tmp: Int
          // The integer flag is read as a long and narrowed; for example 0 gives false, and 1 or
          // any other nonzero value gives true.
          _tmp = _stmt.getLong(_columnIndexOfSlidHasEmail).toInt()
          _tmpSlidHasEmail = _tmp != 0
          _result =
              AuthEntity(_tmpId,_tmpSlidUserToken,_tmpSlidUserId,_tmpSlidAuthContactId,_tmpSlnetUserId,_tmpSlidHasEmail)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in `finally` releases the prepared statement even when a column lookup or the
        // row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Collects every row in the order SQLite returns them; an empty table emits an empty list rather
   * than an error.
   */
  public override fun all(): Single<List<AuthEntity>> {
    val _sql: String = "SELECT * FROM tbl_auth"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlidUserToken: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_token")
        val _columnIndexOfSlidUserId: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_id")
        val _columnIndexOfSlidAuthContactId: Int =
            getColumnIndexOrThrow(_stmt, "slid_auth_contact_id")
        val _columnIndexOfSlnetUserId: Int = getColumnIndexOrThrow(_stmt,
            "slnet_user_id")
        val _columnIndexOfSlidHasEmail: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_has_email")
        // A fresh list is built on each subscription, so callers never share the returned list.
        val _result: MutableList<AuthEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AuthEntity
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpSlidUserToken: String
          _tmpSlidUserToken = _stmt.getText(_columnIndexOfSlidUserToken)
          val _tmpSlidUserId: Long
          _tmpSlidUserId = _stmt.getLong(_columnIndexOfSlidUserId)
          val _tmpSlidAuthContactId: Long?
          if (_stmt.isNull(_columnIndexOfSlidAuthContactId)) {
            _tmpSlidAuthContactId = null
          } else {
            _tmpSlidAuthContactId = _stmt.getLong(_columnIndexOfSlidAuthContactId)
          }
          val _tmpSlnetUserId: Long
          _tmpSlnetUserId = _stmt.getLong(_columnIndexOfSlnetUserId)
          val _tmpSlidHasEmail: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSlidHasEmail).toInt()
          _tmpSlidHasEmail = _tmp != 0
          _item =
              AuthEntity(_tmpId,_tmpSlidUserToken,_tmpSlidUserId,_tmpSlidAuthContactId,_tmpSlnetUserId,_tmpSlidHasEmail)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose `slid_user_id` equals `id`; any further matches are ignored, and
   * no match gives the same empty-result error as `single`.
   */
  public override fun findBySlidId(id: Long): Single<AuthEntity> {
    val _sql: String = "SELECT * FROM tbl_auth WHERE slid_user_id = ?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding happens before the column lookups and before `step`, because the statement runs
        // only when `step` is first called.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlidUserToken: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_token")
        val _columnIndexOfSlidUserId: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_id")
        val _columnIndexOfSlidAuthContactId: Int =
            getColumnIndexOrThrow(_stmt, "slid_auth_contact_id")
        val _columnIndexOfSlnetUserId: Int = getColumnIndexOrThrow(_stmt,
            "slnet_user_id")
        val _columnIndexOfSlidHasEmail: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_has_email")
        val _result: AuthEntity?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpSlidUserToken: String
          _tmpSlidUserToken = _stmt.getText(_columnIndexOfSlidUserToken)
          val _tmpSlidUserId: Long
          _tmpSlidUserId = _stmt.getLong(_columnIndexOfSlidUserId)
          val _tmpSlidAuthContactId: Long?
          if (_stmt.isNull(_columnIndexOfSlidAuthContactId)) {
            _tmpSlidAuthContactId = null
          } else {
            _tmpSlidAuthContactId = _stmt.getLong(_columnIndexOfSlidAuthContactId)
          }
          val _tmpSlnetUserId: Long
          _tmpSlnetUserId = _stmt.getLong(_columnIndexOfSlnetUserId)
          val _tmpSlidHasEmail: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSlidHasEmail).toInt()
          _tmpSlidHasEmail = _tmp != 0
          _result =
              AuthEntity(_tmpId,_tmpSlidUserToken,_tmpSlidUserId,_tmpSlidAuthContactId,_tmpSlnetUserId,_tmpSlidHasEmail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same first-match mapping as `findBySlidId`, but it filters on `slnet_user_id`.
   */
  public override fun findBySlnetId(id: Long): Single<AuthEntity> {
    val _sql: String = "SELECT * FROM tbl_auth WHERE slnet_user_id = ?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlidUserToken: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_token")
        val _columnIndexOfSlidUserId: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_id")
        val _columnIndexOfSlidAuthContactId: Int =
            getColumnIndexOrThrow(_stmt, "slid_auth_contact_id")
        val _columnIndexOfSlnetUserId: Int = getColumnIndexOrThrow(_stmt,
            "slnet_user_id")
        val _columnIndexOfSlidHasEmail: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_has_email")
        val _result: AuthEntity?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpSlidUserToken: String
          _tmpSlidUserToken = _stmt.getText(_columnIndexOfSlidUserToken)
          val _tmpSlidUserId: Long
          _tmpSlidUserId = _stmt.getLong(_columnIndexOfSlidUserId)
          val _tmpSlidAuthContactId: Long?
          if (_stmt.isNull(_columnIndexOfSlidAuthContactId)) {
            _tmpSlidAuthContactId = null
          } else {
            _tmpSlidAuthContactId = _stmt.getLong(_columnIndexOfSlidAuthContactId)
          }
          val _tmpSlnetUserId: Long
          _tmpSlnetUserId = _stmt.getLong(_columnIndexOfSlnetUserId)
          val _tmpSlidHasEmail: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSlidHasEmail).toInt()
          _tmpSlidHasEmail = _tmp != 0
          _result =
              AuthEntity(_tmpId,_tmpSlidUserToken,_tmpSlidUserId,_tmpSlidAuthContactId,_tmpSlnetUserId,_tmpSlidHasEmail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches the token by exact text equality; only the first matching row is mapped, and no match
   * ends the `Single` with an error.
   */
  public override fun findByUserToken(userToken: String): Single<AuthEntity> {
    val _sql: String = "SELECT * FROM tbl_auth WHERE slid_user_token = ?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The token is passed as a bound parameter, not spliced into the SQL, so quotes or other
        // special characters in it cannot change the query.
        _stmt.bindText(_argIndex, userToken)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlidUserToken: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_token")
        val _columnIndexOfSlidUserId: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_id")
        val _columnIndexOfSlidAuthContactId: Int =
            getColumnIndexOrThrow(_stmt, "slid_auth_contact_id")
        val _columnIndexOfSlnetUserId: Int = getColumnIndexOrThrow(_stmt,
            "slnet_user_id")
        val _columnIndexOfSlidHasEmail: Int = getColumnIndexOrThrow(_stmt,
            "slid_user_has_email")
        val _result: AuthEntity?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpSlidUserToken: String
          _tmpSlidUserToken = _stmt.getText(_columnIndexOfSlidUserToken)
          val _tmpSlidUserId: Long
          _tmpSlidUserId = _stmt.getLong(_columnIndexOfSlidUserId)
          val _tmpSlidAuthContactId: Long?
          if (_stmt.isNull(_columnIndexOfSlidAuthContactId)) {
            _tmpSlidAuthContactId = null
          } else {
            _tmpSlidAuthContactId = _stmt.getLong(_columnIndexOfSlidAuthContactId)
          }
          val _tmpSlnetUserId: Long
          _tmpSlnetUserId = _stmt.getLong(_columnIndexOfSlnetUserId)
          val _tmpSlidHasEmail: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSlidHasEmail).toInt()
          _tmpSlidHasEmail = _tmp != 0
          _result =
              AuthEntity(_tmpId,_tmpSlidUserToken,_tmpSlidUserId,_tmpSlidAuthContactId,_tmpSlnetUserId,_tmpSlidHasEmail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in one write transaction and completes without reporting how many rows were
   * removed.
   */
  public override fun deleteAll(): Completable {
    val _sql: String = "DELETE FROM tbl_auth"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single `step` is enough to run it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because no column of the mapped entity needs a type converter; every value is bound
     * directly as text, a long or a 0/1 integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Stores and reads DeviceEntity rows in the tbl_device table through Room. Every operation is
 * wrapped in an RxJava Single or Completable, and the SQL runs only when that wrapper is
 * subscribed. Writes go through four adapters that are built once in init and kept for the life of
 * the DAO. Each adapter pairs an SQL statement with a bind routine that stores booleans as 1/0,
 * nullable fields as NULL and the Device value as text via DeviceConverter. Reads prepare a
 * statement, look up column indexes by name and rebuild each entity field by field. Writes run
 * inside a transaction, and reads run read-only without one.
 */
package ru.bravania.sdk.device.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createCompletable
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.reflect.KClass

import ru.bravania.sdk.device.domain.model.Device

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class DeviceDao_Impl(
  __db: RoomDatabase,
) : DeviceDao {
  /**
   * Database that every createSingle and createCompletable call below runs against; the adapters
   * only bind values and rely on the connection supplied there.
   */
  private val __db: RoomDatabase

  /**
   * Single converter instance shared by every adapter and every read; the json column holds
   * exactly what its toString produces, and toDevice must be able to parse rows written earlier.
   */
  private val __deviceConverter: DeviceConverter = DeviceConverter()

  /**
   * Plain insert with OR ABORT: a constraint conflict, such as an id that already exists, fails
   * the statement and errors the returned Single instead of overwriting the stored row.
   */
  private val __insertAdapterOfDeviceEntity: EntityInsertAdapter<DeviceEntity>

  /**
   * Same columns and bindings as the plain insert adapter, but with OR REPLACE, so a conflicting
   * row is removed and the new one is written in its place.
   */
  private val __insertAdapterOfDeviceEntity_1: EntityInsertAdapter<DeviceEntity>

  /**
   * Deletes by id alone; no other field of the passed entity takes part in the match.
   */
  private val __deleteAdapterOfDeviceEntity: EntityDeleteOrUpdateAdapter<DeviceEntity>

  /**
   * Rewrites all seven columns of the row whose id matches the entity, aborting the statement on a
   * constraint conflict.
   */
  private val __updateAdapterOfDeviceEntity: EntityDeleteOrUpdateAdapter<DeviceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDeviceEntity = object : EntityInsertAdapter<DeviceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tbl_device` (`id`,`name`,`shared`,`position`,`selected`,`address`,`json`) VALUES (?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and must follow the column order in createQuery; for
      // example, shared=true binds 1 at index 3, and selected=null binds NULL at index 5, so the
      // three states of selected survive the round trip.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Int = if (entity.shared) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.position.toLong())
        val _tmpSelected: Int? = entity.selected?.let { if (it) 1 else 0 }
        if (_tmpSelected == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSelected.toLong())
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress)
        }
        // The device value is always written as text and never as NULL, which matches the reads
        // below that call getText on json without a null check.
        statement.bindText(7, __deviceConverter.toString(entity.device))
      }
    }
    this.__insertAdapterOfDeviceEntity_1 = object : EntityInsertAdapter<DeviceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tbl_device` (`id`,`name`,`shared`,`position`,`selected`,`address`,`json`) VALUES (?,?,?,?,?,?,?)"

      // Binding here is identical to the plain insert adapter; when a column is added or
      // reordered, both bind routines and createQuery strings must change together.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Int = if (entity.shared) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.position.toLong())
        val _tmpSelected: Int? = entity.selected?.let { if (it) 1 else 0 }
        if (_tmpSelected == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSelected.toLong())
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress)
        }
        statement.bindText(7, __deviceConverter.toString(entity.device))
      }
    }
    this.__deleteAdapterOfDeviceEntity = object : EntityDeleteOrUpdateAdapter<DeviceEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `tbl_device` WHERE `id` = ?"

      // Only the id is bound, so an entity with outdated name or position still deletes the row
      // that carries its id.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfDeviceEntity = object : EntityDeleteOrUpdateAdapter<DeviceEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tbl_device` SET `id` = ?,`name` = ?,`shared` = ?,`position` = ?,`selected` = ?,`address` = ?,`json` = ? WHERE `id` = ?"

      // Binds eight parameters: the seven SET values, then the id again for WHERE. Because both
      // come from entity.id, this path cannot change a row's id, and an entity whose id is not
      // stored updates nothing.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Int = if (entity.shared) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.position.toLong())
        val _tmpSelected: Int? = entity.selected?.let { if (it) 1 else 0 }
        if (_tmpSelected == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSelected.toLong())
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress)
        }
        statement.bindText(7, __deviceConverter.toString(entity.device))
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * Emits the rowid of the inserted row; a duplicate id makes the Single fail rather than emit.
   */
  public override fun insert(entity: DeviceEntity): Single<Long> = createSingle(__db, false, true) {
      _connection ->
    __insertAdapterOfDeviceEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Inserts the whole collection inside one transaction and emits the rowids in iteration order; a
   * single conflicting entity fails the Single, and the exception ends the transaction without
   * committing.
   */
  public override fun insert(entities: Collection<DeviceEntity>): Single<List<Long>> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfDeviceEntity.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Emits the rowid of the row written; an existing row with the same id is replaced rather than
   * causing a failure.
   */
  public override fun insertOrReplace(entity: DeviceEntity): Single<Long> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfDeviceEntity_1.insertAndReturnId(_connection, entity)
  }

  /**
   * Batch form of insertOrReplace: one transaction, with rowids returned in the collection's
   * iteration order.
   */
  public override fun insertOrReplace(entities: Collection<DeviceEntity>): Single<List<Long>> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfDeviceEntity_1.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Deletes each entity by id in one transaction; ids that are not stored are skipped without
   * error, and the deleted-row count is dropped because the result is a Completable.
   */
  public override fun delete(vararg entities: DeviceEntity): Completable = createCompletable(__db,
      false, true) { _connection ->
    __deleteAdapterOfDeviceEntity.handleMultiple(_connection, entities)
  }

  /**
   * List form of the vararg delete, with the same per-id behaviour.
   */
  public override fun delete(entities: List<DeviceEntity>): Completable = createCompletable(__db,
      false, true) { _connection ->
    __deleteAdapterOfDeviceEntity.handleMultiple(_connection, entities)
  }

  /**
   * Emits the total number of rows changed across all entities; for example, three entities where
   * one id is not stored emit 2.
   */
  public override fun update(vararg entities: DeviceEntity): Single<Int> =
      createSingle(__db, false, true) { _connection ->
    __updateAdapterOfDeviceEntity.handleMultiple(_connection, entities)
  }

  /**
   * List form of the vararg update; the emitted count is the same sum of changed rows.
   */
  public override fun update(entities: List<DeviceEntity>): Single<Int> = createSingle(__db, false, true)
      { _connection ->
    __updateAdapterOfDeviceEntity.handleMultiple(_connection, entities)
  }

  /**
   * Read-only query ordered by position ascending; rows with equal positions come back in no
   * guaranteed order. An empty table yields an empty list, which is not null, so the Single still
   * succeeds.
   */
  public override fun all(): Single<List<DeviceEntity>> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM tbl_device ORDER BY position ASC"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
      val _result: MutableList<DeviceEntity> = mutableListOf()
      // Each step() advances to the next row and returns false after the last one, which ends the
      // loop.
      while (_stmt.step()) {
        val _item: DeviceEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpShared: Boolean
        val _tmp: Int
        // Any non-zero stored value reads as true, and only 0 reads as false.
        _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
        _tmpShared = _tmp != 0
        val _tmpPosition: Int
        // Position is read as a 64-bit value and narrowed to Int, which matches the Int that the
        // insert adapters bind.
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpSelected: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfSelected)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
        }
        _tmpSelected = _tmp_1?.let { it != 0 }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpDevice: Device
        val _tmp_2: String
        // json is read with getText and no null check, then parsed back into a Device by the
        // shared converter.
        _tmp_2 = _stmt.getText(_columnIndexOfDevice)
        _tmpDevice = __deviceConverter.toDevice(_tmp_2)
        _item = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Matches only rows whose selected column holds exactly 1. When no row matches, the block
   * returns null, which Room's createSingle turns into an error instead of an emission. If several
   * rows hold 1, LIMIT 1 without ORDER BY returns whichever one SQLite reaches first.
   */
  public override fun findSelected(): Single<DeviceEntity> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM tbl_device WHERE selected = 1 LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
      val _result: DeviceEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpShared: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
        _tmpShared = _tmp != 0
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpSelected: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfSelected)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
        }
        _tmpSelected = _tmp_1?.let { it != 0 }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpDevice: Device
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfDevice)
        _tmpDevice = __deviceConverter.toDevice(_tmp_2)
        _result = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * The id is bound as the only parameter; an id that is not stored produces a null result, so the
   * Single fails rather than emitting.
   */
  public override fun findById(id: Long): Single<DeviceEntity> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM tbl_device WHERE id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
      val _result: DeviceEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpShared: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
        _tmpShared = _tmp != 0
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpSelected: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfSelected)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
        }
        _tmpSelected = _tmp_1?.let { it != 0 }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpDevice: Device
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfDevice)
        _tmpDevice = __deviceConverter.toDevice(_tmp_2)
        _result = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * The SQL is built at call time with one placeholder per element, so three ids give "IN
   * (?,?,?)". Binding happens later, when the Single runs, by iterating the same collection, so
   * its size must not change in between. The result order does not follow the input order.
   */
  public override fun findByIds(ids: Collection<Long>): Single<List<DeviceEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM tbl_device WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createSingle(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binds each id in iteration order, starting at parameter 1.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DeviceEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShared: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
          _tmpShared = _tmp != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSelected: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSelected)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
          }
          _tmpSelected = _tmp_1?.let { it != 0 }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDevice: Device
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDevice)
          _tmpDevice = __deviceConverter.toDevice(_tmp_2)
          _item_1 = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  /**
   * Exact text match on address; rows whose address is NULL never match, because = against NULL is
   * not true. A missing match fails the Single.
   */
  public override fun findByAddress(address: String): Single<DeviceEntity> =
      createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tbl_device WHERE address = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, address)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
      val _result: DeviceEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpShared: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
        _tmpShared = _tmp != 0
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpSelected: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfSelected)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
        }
        _tmpSelected = _tmp_1?.let { it != 0 }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpDevice: Device
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfDevice)
        _tmpDevice = __deviceConverter.toDevice(_tmp_2)
        _result = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Works like findByIds but with text parameters; each stored address is compared against every
   * bound string, so a row appears at most once however many times its address is repeated in the
   * input.
   */
  public override fun findByAddresses(addresses: Collection<String>): Single<List<DeviceEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM tbl_device WHERE address IN (")
    val _inputSize: Int = addresses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createSingle(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binds each address in iteration order, starting at parameter 1.
        for (_item: String in addresses) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DeviceEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShared: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
          _tmpShared = _tmp != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSelected: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSelected)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
          }
          _tmpSelected = _tmp_1?.let { it != 0 }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDevice: Device
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDevice)
          _tmpDevice = __deviceConverter.toDevice(_tmp_2)
          _item_1 = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  /**
   * Emits whole entities, keeping only rows whose address is set and not empty, in no guaranteed
   * order; an empty match gives an empty list and not an error.
   */
  public override fun addresses(): Single<List<DeviceEntity>> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM tbl_device WHERE address IS NOT NULL AND address != \"\""
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
      val _result: MutableList<DeviceEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DeviceEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpShared: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
        _tmpShared = _tmp != 0
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpSelected: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfSelected)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
        }
        _tmpSelected = _tmp_1?.let { it != 0 }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpDevice: Device
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfDevice)
        _tmpDevice = __deviceConverter.toDevice(_tmp_2)
        _item = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The pattern wraps the bound text in % on both sides, so it matches any name that contains it.
   * Any % or _ inside constraint act as wildcards, and SQLite's LIKE ignores ASCII letter case by
   * default.
   */
  public override fun findByName(constraint: String): Single<List<DeviceEntity>> =
      createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tbl_device WHERE name LIKE '%' || ? || '%'"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, constraint)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfShared: Int = getColumnIndexOrThrow(_stmt, "shared")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "json")
      val _result: MutableList<DeviceEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DeviceEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpShared: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfShared).toInt()
        _tmpShared = _tmp != 0
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpSelected: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfSelected)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
        }
        _tmpSelected = _tmp_1?.let { it != 0 }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpDevice: Device
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfDevice)
        _tmpDevice = __deviceConverter.toDevice(_tmp_2)
        _item = DeviceEntity(_tmpId,_tmpName,_tmpShared,_tmpPosition,_tmpSelected,_tmpAddress,_tmpDevice)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * COUNT always returns exactly one row with a non-null value, so an empty table emits 0 rather
   * than failing; only rows with a non-null id are counted.
   */
  public override fun count(): Single<Int> = createSingle(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(id) FROM tbl_device"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Emits the largest stored position; for example, positions 0, 3 and 7 emit 7. On an empty
   * table, MAX returns NULL, the block yields null and the Single fails, so callers that want a
   * first position must handle that error.
   */
  public override fun getMaxPosition(): Single<Int> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT MAX(position) FROM tbl_device"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * A null address stores NULL and clears the field; if the id is not stored, nothing changes and
   * the Completable still completes.
   */
  public override fun updateAddress(id: Long, address: String?): Completable = createCompletable(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE tbl_device SET address = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (address == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, address)
      }
      // The id goes into the second placeholder, after the address, whether the address was bound
      // as text or as NULL.
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Clears the address on every row that carries it; for example, two devices sharing one address
   * are both cleared by a single call.
   */
  public override fun dropAddress(address: String): Completable = createCompletable(__db, false,
      true) { _connection ->
    val _sql: String = "UPDATE tbl_device SET address = NULL WHERE address = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, address)
      _stmt.step()
    }
  }

  /**
   * Resets selected to NULL rather than 0, so afterwards those rows read back with selected ==
   * null, and findSelected finds nothing until select runs.
   */
  public override fun deselect(): Completable = createCompletable(__db, false, true) { _connection
      ->
    val _sql: String = "UPDATE tbl_device SET selected = null WHERE selected = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Sets selected only on the given row and leaves other rows untouched, so deselect must run
   * first if only one row should stay selected. Emits 1 when the id exists, including when it was
   * already selected, and 0 otherwise.
   */
  public override fun select(id: Long): Single<Int> = createSingle(__db, false, true) { _connection
      ->
    val _sql: String = "UPDATE tbl_device SET selected = 1 WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
      // Reads the changed-row count of the update that just ran on this same connection, before
      // the block returns and releases it.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes every row in one statement and reports no count.
   */
  public override fun deleteAll(): Completable = createCompletable(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM tbl_device"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Deletes the row with that id; an id that is not stored is not an error.
   */
  public override fun delete(id: Long): Completable = createCompletable(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM tbl_device WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Like findByIds, the placeholder count is fixed from the array size when delete is called, and
   * the values are bound only when the Completable runs.
   */
  public override fun delete(ids: LongArray): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM tbl_device WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createCompletable(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binds each id in array order, starting at parameter 1.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * No converters need to be supplied from outside, because this class creates its own
   * DeviceConverter.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}

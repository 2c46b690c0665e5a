/*
 * A DAO for tbl_vehicle keyed by device_id, keeping a hash and a path for each device. The
 * constructor builds four adapters once: an insert that aborts on a duplicate key, an insert that
 * replaces, a delete by device_id and an update by device_id. The write methods choose among these
 * adapters. Work is wrapped in RxRoom createSingle or createCompletable, with read-only
 * connections for the two queries and write transactions for everything else.
 */
package ru.bravania.sdk.vehicles.data.db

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

/**
 * Room DAO for tbl_vehicle, one row per device. Every method returns a cold Rx type, and its SQL
 * runs only when that type is subscribed.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class VehicleDao_Impl(
  __db: RoomDatabase,
) : VehicleDao {
  private val __db: RoomDatabase

  /**
   * Backs both insert overloads; because of ABORT on a duplicate, it never overwrites an existing
   * vehicle.
   */
  private val __insertAdapterOfVehicleEntity: EntityInsertAdapter<VehicleEntity>

  /**
   * Backs insertOrReplace; its OR REPLACE query lets a row for an existing device_id overwrite
   * that device's hash and path.
   */
  private val __insertAdapterOfVehicleEntity_1: EntityInsertAdapter<VehicleEntity>

  /**
   * Backs delete; rows are matched by device_id only, so the hash and path of the passed entity do
   * not matter.
   */
  private val __deleteAdapterOfVehicleEntity: EntityDeleteOrUpdateAdapter<VehicleEntity>

  /**
   * Backs update; the WHERE uses the entity's own device_id, so an update rewrites hash and path
   * but never moves a row to another device.
   */
  private val __updateAdapterOfVehicleEntity: EntityDeleteOrUpdateAdapter<VehicleEntity>
  init {
    this.__db = __db
    // OR ABORT: a second row for the same device fails with a constraint error.
    this.__insertAdapterOfVehicleEntity = object : EntityInsertAdapter<VehicleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tbl_vehicle` (`device_id`,`hash`,`path`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleEntity) {
        statement.bindLong(1, entity.deviceId)
        statement.bindText(2, entity.hash)
        statement.bindText(3, entity.path)
      }
    }
    this.__insertAdapterOfVehicleEntity_1 = object : EntityInsertAdapter<VehicleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tbl_vehicle` (`device_id`,`hash`,`path`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleEntity) {
        statement.bindLong(1, entity.deviceId)
        statement.bindText(2, entity.hash)
        statement.bindText(3, entity.path)
      }
    }
    this.__deleteAdapterOfVehicleEntity = object : EntityDeleteOrUpdateAdapter<VehicleEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `tbl_vehicle` WHERE `device_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleEntity) {
        statement.bindLong(1, entity.deviceId)
      }
    }
    // The device id is bound twice: slot 1 rewrites the key and slot 4 picks the row.
    this.__updateAdapterOfVehicleEntity = object : EntityDeleteOrUpdateAdapter<VehicleEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tbl_vehicle` SET `device_id` = ?,`hash` = ?,`path` = ? WHERE `device_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleEntity) {
        statement.bindLong(1, entity.deviceId)
        statement.bindText(2, entity.hash)
        statement.bindText(3, entity.path)
        statement.bindLong(4, entity.deviceId)
      }
    }
  }

  /**
   * Reads every row into a list; an empty table gives an empty list and the Single still succeeds.
   * use closes the statement even if reading throws.
   */
  public override fun getAll(): Single<List<VehicleEntity>> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM tbl_vehicle"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
      val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _result: MutableList<VehicleEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: VehicleEntity
        val _tmpDeviceId: Long
        _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
        val _tmpHash: String
        _tmpHash = _stmt.getText(_columnIndexOfHash)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _item = VehicleEntity(_tmpDeviceId,_tmpHash,_tmpPath)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * A device with no row makes the Single fail with EmptyResultSetException.
   */
  public override fun findById(id: Long): Single<VehicleEntity> = createSingle(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM tbl_vehicle WHERE device_id=?"
    // Only the first matching row is read; leaving _result null when there is no row is what makes
    // the Single fail.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
      val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _result: VehicleEntity?
      if (_stmt.step()) {
        val _tmpDeviceId: Long
        _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
        val _tmpHash: String
        _tmpHash = _stmt.getText(_columnIndexOfHash)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _result = VehicleEntity(_tmpDeviceId,_tmpHash,_tmpPath)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns the row ids assigned by SQLite, in input order. With OR ABORT, one duplicate fails the
   * transaction, so none of the batch is kept.
   */
  public override fun insert(entities: Collection<VehicleEntity>): Single<List<Long>> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfVehicleEntity.insertAndReturnIdsList(_connection, entities)
  }

  public override fun insert(entity: VehicleEntity): Single<Long> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfVehicleEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Keeps one row per device, whether or not the device had a row before; the ids returned are
   * those of the rows written.
   */
  public override fun insertOrReplace(entities: Collection<VehicleEntity>): Single<List<Long>> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfVehicleEntity_1.insertAndReturnIdsList(_connection, entities)
  }

  public override fun insertOrReplace(entity: VehicleEntity): Single<Long> =
      createSingle(__db, false, true) { _connection ->
    __insertAdapterOfVehicleEntity_1.insertAndReturnId(_connection, entity)
  }

  /**
   * The result is the number of rows changed, summed over the entities; an entity whose device has
   * no row adds 0.
   */
  public override fun update(vararg entities: VehicleEntity): Single<Int> =
      createSingle(__db, false, true) { _connection ->
    __updateAdapterOfVehicleEntity.handleMultiple(_connection, entities)
  }

  public override fun update(entities: List<VehicleEntity>): Single<Int> =
      createSingle(__db, false, true) { _connection ->
    __updateAdapterOfVehicleEntity.handleMultiple(_connection, entities)
  }

  /**
   * Deletes the row of each entity by device_id in one transaction; an entity with no row simply
   * affects nothing.
   */
  public override fun delete(vararg entities: VehicleEntity): Completable = createCompletable(__db,
      false, true) { _connection ->
    __deleteAdapterOfVehicleEntity.handleMultiple(_connection, entities)
  }

  public override fun delete(entities: List<VehicleEntity>): Completable = createCompletable(__db,
      false, true) { _connection ->
    __deleteAdapterOfVehicleEntity.handleMultiple(_connection, entities)
  }

  /**
   * Empties the table for every device once the Completable is subscribed.
   */
  public override fun deleteAll(): Completable = createCompletable(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM tbl_vehicle"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Implements TelemetryDao on a RoomDatabase. All writes go through one insert adapter, whose bind
 * step turns the visible and hidden lists into text with a TelemetryConverter held by this object;
 * find reads them back through the same converter. The Rx methods wrap their work in a Single or
 * Completable, so it runs on subscription rather than on the call, while vacuumDb runs blocking on
 * the calling thread. Every prepared statement is closed in a finally block, whether the step
 * succeeds or throws.
 */
package ru.bravania.sdk.telemetry.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class TelemetryDao_Impl(
  __db: RoomDatabase,
) : TelemetryDao {
  private val __db: RoomDatabase

  private val __telemetryConverter: TelemetryConverter

  private val __insertAdapterOfTelemetryEntity: EntityInsertAdapter<TelemetryEntity>
  init {
    this.__db = __db
    // The converter is built here rather than supplied from outside, and getRequiredConverters
    // accordingly lists none.
    __telemetryConverter = TelemetryConverter()
    this.__insertAdapterOfTelemetryEntity = object : EntityInsertAdapter<TelemetryEntity>() {
      // Parameters 1 to 3 follow this column order, and bind fills them in the same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tbl_telemetry` (`device_id`,`visible`,`hidden`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TelemetryEntity) {
        statement.bindLong(1, entity.deviceId)
        statement.bindText(2,
            __telemetryConverter.toDbValue(entity.visible))
        statement.bindText(3,
            __telemetryConverter.toDbValue(entity.hidden))
      }
    }
  }

  public override fun insertOrReplace(entities: Collection<TelemetryEntity>): Single<List<Long>> {
    // Runs on a writable connection inside a transaction, so if an insert throws partway through
    // the collection, none of its rows stay written.
    return RxRoom.createSingle(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfTelemetryEntity.insertAndReturnIdsList(_connection,
          entities)
      _result
    }
  }

  public override fun insertOrReplace(entity: TelemetryEntity): Single<Long> {
    return RxRoom.createSingle(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfTelemetryEntity.insertAndReturnId(_connection,
          entity)
      _result
    }
  }

  public override fun find(deviceId: Long): Single<TelemetryEntity> {
    val _sql: String = "SELECT * FROM tbl_telemetry WHERE device_id = ?"
    // Runs read-only and outside a transaction. Columns are located by name before stepping, and
    // getColumnIndexOrThrow fails if the table lacks one.
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceId)
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: TelemetryEntity?
        if (_stmt.step()) {
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpVisible: List<TelemetryTypeWrapper>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfVisible)
          // If the stored text holds an unknown key, the converter logs it and returns an empty
          // list, so the row still loads.
          _tmpVisible = __telemetryConverter.fromDbValue(_tmp)
          val _tmpHidden: List<TelemetryTypeWrapper>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfHidden)
          _tmpHidden = __telemetryConverter.fromDbValue(_tmp_1)
          _result = TelemetryEntity(_tmpDeviceId,_tmpVisible,_tmpHidden)
        } else {
          // No row exists for this device id. A Single cannot emit null, so this ends the Single
          // with an error instead of a value.
          _result = null
        }
        return@createSingle _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM tbl_telemetry"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE; there are no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun vacuumDb(query: SupportSQLiteQuery): Int {
    // The raw query is copied together with its arguments, and the binding function below applies
    // them to the prepared statement.
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        // The result is the first column of the first row as an Int, or 0 when the query returns
        // no row.
        if (_stmt.step()) {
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

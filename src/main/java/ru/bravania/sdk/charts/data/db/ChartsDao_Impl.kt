/*
 * Implements ChartsDao by preparing SQLite statements on connections from the RoomDatabase. Dates
 * go through SdkConverters as long timestamps on write and back to Date on read, and float columns
 * travel as doubles. RxRoom wraps the writes and the range read so they run only on subscription,
 * while vacuumDb blocks the calling thread.
 */
package ru.bravania.sdk.charts.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import kotlin.reflect.KClass

import ru.bravania.sdk.db.SdkConverters

public class ChartsDao_Impl(
  private val __db: RoomDatabase,
) : ChartsDao {
  private val __sdkConverters: SdkConverters = SdkConverters()

  /**
   * Binds entity fields to the five placeholders in column order; the primary key is begin_date
   * alone, so inserting a begin date that already exists replaces that row even when device_id
   * differs.
   */
  private val __insertAdapterOfBatteryChartEntity: EntityInsertAdapter<BatteryChartEntity> =
      object : EntityInsertAdapter<BatteryChartEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tbl_battery_chart` (`device_id`,`critical_value`,`begin_date`,`end_date`,`battery_value`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: BatteryChartEntity) {
      statement.bindLong(1, entity.deviceId)
      // criticalValue is nullable, so a missing threshold is stored as SQL NULL rather than as a
      // number.
      if (entity.criticalValue == null) {
        statement.bindNull(2)
      } else {
        statement.bindDouble(2, entity.criticalValue.toDouble())
      }
      statement.bindLong(3, __sdkConverters.dateToTimestamp(entity.beginDate))
      statement.bindLong(4, __sdkConverters.dateToTimestamp(entity.endDate))
      statement.bindDouble(5, entity.batteryValue.toDouble())
    }
  }

  public override fun insertOrReplace(entities: Collection<BatteryChartEntity>): Completable {
    // Nothing runs until the Completable is subscribed; the flags ask for a writable connection
    // inside a transaction, so a failing entity stops the whole batch instead of leaving part of
    // it written.
    val _result: Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
      __insertAdapterOfBatteryChartEntity.insert(_connection, entities)
    }
    return _result
  }

  public override fun findBatteryChartData(
    deviceId: Long,
    from: Date,
    to: Date,
  ): Single<List<BatteryChartEntity>> {
    val _sql: String =
        "SELECT * FROM tbl_battery_chart WHERE device_id = ? AND begin_date BETWEEN ? AND ?"
    // Read-only, non-transactional Single that emits the collected list, which is empty when no
    // rows match.
    val _result: Single<List<BatteryChartEntity>> = RxRoom.createSingle(__db, true, false)
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, __sdkConverters.dateToTimestamp(from))
        _argIndex = 3
        _stmt.bindLong(_argIndex, __sdkConverters.dateToTimestamp(to))
        // Column positions are looked up once, before the loop; a missing column throws here
        // instead of reading the wrong field.
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfCriticalValue: Int = getColumnIndexOrThrow(_stmt, "critical_value")
        val _columnIndexOfBeginDate: Int = getColumnIndexOrThrow(_stmt, "begin_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _columnIndexOfBatteryValue: Int = getColumnIndexOrThrow(_stmt, "battery_value")
        val _result: MutableList<BatteryChartEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BatteryChartEntity
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpCriticalValue: Float?
          if (_stmt.isNull(_columnIndexOfCriticalValue)) {
            _tmpCriticalValue = null
          } else {
            // Stored doubles are narrowed back to Float, so a value written as 12.5f comes back as
            // 12.5f.
            _tmpCriticalValue = _stmt.getDouble(_columnIndexOfCriticalValue).toFloat()
          }
          val _tmpBeginDate: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfBeginDate)
          _tmpBeginDate = __sdkConverters.fromTimestamp(_tmp)
          val _tmpEndDate: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfEndDate)
          _tmpEndDate = __sdkConverters.fromTimestamp(_tmp_1)
          val _tmpBatteryValue: Float
          _tmpBatteryValue = _stmt.getDouble(_columnIndexOfBatteryValue).toFloat()
          _item =
              BatteryChartEntity(_tmpDeviceId,_tmpCriticalValue,_tmpBeginDate,_tmpEndDate,_tmpBatteryValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override fun deleteAll(): Completable {
    val _result: Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM tbl_battery_chart"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, which removes the rows of every device, not only one.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override fun vacuumDb(query: SupportSQLiteQuery): Int {
    // The caller's query is copied and its binding function is applied to the prepared statement,
    // so any arguments it carries reach SQLite.
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _internalQuery: String = _rawQuery.sql
    val _result: Int = performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_internalQuery)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        // Returns the first column of the first row as an Int, truncated from a long; a statement
        // that yields no row gives 0.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public companion object {
    /**
     * No converter classes are declared as required, since SdkConverters is constructed inside
     * this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Stores track data in two tables, tbl_slice and tbl_node: each node row points at a slice through
 * slice_id, and both kinds of row carry a device id. Every method prepares its own statement on a
 * connection lent by the RoomDatabase and closes it in finally. The two insert adapters are built
 * once and reused for every batch. The flags passed to performBlocking and createCompletable
 * choose a read-only connection for queries and a write transaction for changes.
 */
package ru.bravania.sdk.tracksupport.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Completable

import java.util.Date

import kotlin.reflect.KClass

import ru.bravania.sdk.db.SdkConverters

/**
 * Room DAO for tbl_slice and tbl_node. The list and insert methods are blocking and run on the
 * calling thread; the delete-all methods return cold Completables.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TrackDao_Impl(
  private val __db: RoomDatabase,
) : TrackDao {
  /**
   * This converts Date to and from epoch milliseconds stored as INTEGER columns.
   */
  private val __sdkConverters: SdkConverters = SdkConverters()

  /**
   * OR REPLACE means a node with an id that already exists overwrites that row instead of failing.
   */
  private val __insertAdapterOfNodeEntity: EntityInsertAdapter<NodeEntity> =
      object : EntityInsertAdapter<NodeEntity>() {
    // id is AUTOINCREMENT: nullif lets an id of 0 take the next free value.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tbl_node` (`id`,`device_id`,`slice_id`,`lat`,`lon`,`date`,`speed`,`speed_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    // Bind slots follow the column list of the query. date goes through the converter, and the Int
    // speed fields are widened to Long for bindLong.
    protected override fun bind(statement: SQLiteStatement, entity: NodeEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.deviceId)
      statement.bindLong(3, entity.sliceId)
      statement.bindDouble(4, entity.lat)
      statement.bindDouble(5, entity.lon)
      statement.bindLong(6, __sdkConverters.dateToTimestamp(entity.date))
      statement.bindLong(7, entity.speed.toLong())
      statement.bindLong(8, entity.speedIndex.toLong())
    }
  }

  /**
   * Uses the same replace-on-conflict and nullif id rule as the node adapter, for slices.
   */
  private val __insertAdapterOfSliceEntity: EntityInsertAdapter<SliceEntity> =
      object : EntityInsertAdapter<SliceEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tbl_slice` (`id`,`device_id`,`version`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SliceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.deviceId)
      statement.bindLong(3, entity.version.toLong())
    }
  }

  /**
   * Returns the nodes of one device whose date lies between begin and end, sorted by date. BETWEEN
   * includes both ends, so a node stamped exactly at end is returned.
   */
  public override fun getNodesBetween(
    deviceId: Long?,
    begin: Date,
    end: Date,
  ): List<NodeEntity> {
    val _sql: String =
        "SELECT * FROM tbl_node WHERE device_id = ? AND date BETWEEN ? AND ? ORDER BY date"
    // A read-only connection with no transaction; the whole result list is built before the
    // statement is closed in finally.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null device id matches no row, as "= NULL" is never true in SQL.
        if (deviceId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, deviceId)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, __sdkConverters.dateToTimestamp(begin))
        _argIndex = 3
        _stmt.bindLong(_argIndex, __sdkConverters.dateToTimestamp(end))
        // Column positions are looked up by name once, before the loop; a missing column throws
        // instead of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfSliceId: Int = getColumnIndexOrThrow(_stmt, "slice_id")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
        val _columnIndexOfSpeedIndex: Int = getColumnIndexOrThrow(_stmt, "speed_index")
        val _result: MutableList<NodeEntity> = mutableListOf()
        // Each step advances one row until it returns false; an empty range gives an empty list.
        while (_stmt.step()) {
          val _item: NodeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpSliceId: Long
          _tmpSliceId = _stmt.getLong(_columnIndexOfSliceId)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpDate: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          // The stored number is turned back into a Date with the converter that made it on
          // insert.
          _tmpDate = __sdkConverters.fromTimestamp(_tmp)
          val _tmpSpeed: Int
          // Speed values are read as Long and narrowed to Int, the reverse of the widening done
          // when binding.
          _tmpSpeed = _stmt.getLong(_columnIndexOfSpeed).toInt()
          val _tmpSpeedIndex: Int
          _tmpSpeedIndex = _stmt.getLong(_columnIndexOfSpeedIndex).toInt()
          _item =
              NodeEntity(_tmpId,_tmpDeviceId,_tmpSliceId,_tmpLat,_tmpLon,_tmpDate,_tmpSpeed,_tmpSpeedIndex)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insertOrReplaceNodes(nodes: Collection<NodeEntity>) {
    // One transaction for the batch, so a failing row leaves none of it written.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNodeEntity.insert(_connection, nodes)
    }
  }

  /**
   * The DELETE runs only when the returned Completable is subscribed, inside a write transaction,
   * and removes the nodes of every device.
   */
  public override fun deleteAllNodes(): Completable {
    val _result: Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM tbl_node"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Deletes the nodes of one slice. A null sliceId binds NULL, and slice_id = NULL matches no row,
   * so nothing is deleted.
   */
  public override fun removeNodesBySliceById(sliceId: Long?) {
    val _sql: String = "DELETE FROM tbl_node WHERE slice_id = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (sliceId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, sliceId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only the tbl_slice row, with the same NULL rule as the node delete.
   */
  public override fun removeSliceById(sliceId: Long?) {
    val _sql: String = "DELETE FROM tbl_slice WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (sliceId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, sliceId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The IN list gets one ? per id, so three ids give id IN (?,?,?). The SQL is built before a
   * connection is taken because its shape depends on the list size.
   */
  public override fun findSlicesById(ids: List<Long>): List<SliceEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM tbl_slice WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order starting at slot 1, matching the placeholders one to one.
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<SliceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SliceEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item_1 = SliceEntity(_tmpId,_tmpDeviceId,_tmpVersion)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The whole batch is written in one transaction, so a failing row leaves none of the slices
   * written.
   */
  public override fun insertOrReplaceSlices(slices: Collection<SliceEntity>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSliceEntity.insert(_connection, slices)
    }
  }

  /**
   * Empties tbl_slice for all devices when subscribed; tbl_node is left as it is.
   */
  public override fun deleteAllSlices(): Completable {
    val _result: Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM tbl_slice"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Copies the caller's query and its argument bindings into a Room raw query, and runs it on a
   * read-only connection.
   */
  public override fun vacuumDb(query: SupportSQLiteQuery?): Int {
    val _rawQuery = RoomSQLiteQuery.copyFrom(query!!).toRoomRawQuery()
    val _internalQuery: String = _rawQuery.sql
    // VACUUM cannot run inside a transaction, so this runs outside one.
    val _result: Int = performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_internalQuery)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        // The result is the first column of the first row as Int, or 0 when the statement returns
        // no row.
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

package ru.bravania.sdk.geofences.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class GeofencesDao_Impl(
  __db: RoomDatabase,
) : GeofencesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGeofenceEntity: EntityInsertAdapter<GeofenceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfGeofenceEntity = object : EntityInsertAdapter<GeofenceEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tbl_geofences` (`geofence_id`,`device_id`,`hash`,`title`,`color`,`geometry`,`radius`,`enabled`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GeofenceEntity) {
        statement.bindText(1, entity.geofenceId)
        statement.bindLong(2, entity.deviceId)
        val _tmpHash: String? = entity.hash
        if (_tmpHash == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHash)
        }
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.color)
        statement.bindText(6, entity.geometry)
        statement.bindLong(7, entity.radius.toLong())
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindDouble(9, entity.center.latitude)
        statement.bindDouble(10, entity.center.longitude)
      }
    }
  }

  public override fun insertOrReplace(geofence: GeofenceEntity): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      __insertAdapterOfGeofenceEntity.insert(_connection, geofence)
    }
  }

  public override fun insertOrReplace(geofences: List<GeofenceEntity>): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      __insertAdapterOfGeofenceEntity.insert(_connection, geofences)
    }
  }

  public override fun observeGeofences(deviceId: Long): Flowable<List<GeofenceEntity>> {
    val _sql: String = "SELECT * FROM tbl_geofences WHERE device_id = ?"
    return RxRoom.createFlowable(__db, false, arrayOf("tbl_geofences"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceId)
        val _columnIndexOfGeofenceId: Int = getColumnIndexOrThrow(_stmt, "geofence_id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfGeometry: Int = getColumnIndexOrThrow(_stmt, "geometry")
        val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _result: MutableList<GeofenceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: GeofenceEntity
          val _tmpGeofenceId: String
          _tmpGeofenceId = _stmt.getText(_columnIndexOfGeofenceId)
          val _tmpDeviceId: Long
          _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
          val _tmpHash: String?
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpGeometry: String
          _tmpGeometry = _stmt.getText(_columnIndexOfGeometry)
          val _tmpRadius: Int
          _tmpRadius = _stmt.getLong(_columnIndexOfRadius).toInt()
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          val _tmpCenter: CoordinatesEntity
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          _tmpCenter = CoordinatesEntity(_tmpLatitude,_tmpLongitude)
          _item = GeofenceEntity(_tmpGeofenceId,_tmpDeviceId,_tmpHash,_tmpTitle,_tmpColor,_tmpGeometry,_tmpCenter,_tmpRadius,_tmpEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun delete(geofenceIds: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM tbl_geofences WHERE geofence_id IN (")
    val _inputSize: Int = geofenceIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in geofenceIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

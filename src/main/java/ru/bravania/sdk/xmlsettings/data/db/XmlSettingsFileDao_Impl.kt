/*
 * Implements the settings-file DAO directly over a RoomDatabase. Each method wraps its work in an
 * RxRoom Completable or Single that receives a connection. Inserts and deletes go through adapters
 * that bind entity fields to positional parameters. Queries prepare a statement, bind the
 * arguments, map columns by name into XmlSettingsFileEntity and close the statement in finally.
 * XmlSettingsFileTypeConverter turns the Type enum into an Int column value and back.
 */
package ru.bravania.sdk.xmlsettings.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.reflect.KClass

import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile

public class XmlSettingsFileDao_Impl(
  __db: RoomDatabase,
) : XmlSettingsFileDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfXmlSettingsFileEntity: EntityInsertAdapter<XmlSettingsFileEntity>

  /**
   * Used by the insert adapter and by both find queries to convert Type to its stored Int and
   * back.
   */
  private val __xmlSettingsFileTypeConverter: XmlSettingsFileTypeConverter =
      XmlSettingsFileTypeConverter()

  private val __deleteAdapterOfXmlSettingsFileEntity: EntityDeleteOrUpdateAdapter<XmlSettingsFileEntity>
  init {
    // The constructor parameter shadows the property of the same name, so this. is needed to
    // assign it.
    this.__db = __db
    // The column order in the statement fixes the 1-based parameter indices in bind, from 1 for id
    // to 6 for path.
    this.__insertAdapterOfXmlSettingsFileEntity = object : EntityInsertAdapter<XmlSettingsFileEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tbl_xmlsettings_file` (`id`,`device_id`,`firmware`,`type`,`hash`,`path`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: XmlSettingsFileEntity) {
        val _tmpId: Long? = entity.id
        // A null id is bound as SQL NULL. With OR REPLACE, an existing row that clashes on a
        // unique constraint is deleted and the new row inserted.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindLong(2, entity.deviceId)
        statement.bindText(3, entity.firmwareVersion)
        // The enum is stored as its converter Int, widened to Long because SQLite binds integers
        // as 64-bit values.
        val _tmp: Int = __xmlSettingsFileTypeConverter.convertToDatabaseValue(entity.type)
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.hash)
        statement.bindText(6, entity.path)
      }
    }
    this.__deleteAdapterOfXmlSettingsFileEntity = XmlSettingsFileEntityDeleteAdapter()
  }

  public override fun insertOrReplace(vararg entities: XmlSettingsFileEntity): Completable {
    // Writes run with read-only false and inside a transaction, so all entities of one call are
    // stored together or not at all.
    val _result: Completable = RxRoom.createCompletable(__db, false, true, { _connection ->
      __insertAdapterOfXmlSettingsFileEntity.insert(_connection, entities)
    })
    return _result
  }

  public override fun insertOrReplace(entities: List<XmlSettingsFileEntity>): Completable {
    val _result: Completable = RxRoom.createCompletable(__db, false, true, { _connection ->
      __insertAdapterOfXmlSettingsFileEntity.insert(_connection, entities)
    })
    return _result
  }

  /**
   * handleMultiple runs the id-based delete once per entity, each bound by its own id.
   */
  public override fun delete(vararg entities: XmlSettingsFileEntity): Completable {
    val _result: Completable = RxRoom.createCompletable(__db, false, true, { _connection ->
      __deleteAdapterOfXmlSettingsFileEntity.handleMultiple(_connection, entities)
    })
    return _result
  }

  /**
   * Reads run read-only and without a transaction.
   */
  public override fun find(deviceId: Long, firmwareVersion: String):
      Single<List<XmlSettingsFileEntity>> = RxRoom.createSingle(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM tbl_xmlsettings_file WHERE device_id = ? AND firmware = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, deviceId)
      _argIndex = 2
      _stmt.bindText(_argIndex, firmwareVersion)
      // Column positions are resolved by name once, before stepping, and a missing column fails
      // the Single.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
      val _columnIndexOfFirmwareVersion: Int = getColumnIndexOrThrow(_stmt, "firmware")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _result: MutableList<XmlSettingsFileEntity> = mutableListOf()
      // Each step moves to the next row, so no match gives an empty list instead of an error.
      while (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpDeviceId: Long
        _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
        val _tmpFirmwareVersion: String
        _tmpFirmwareVersion = _stmt.getText(_columnIndexOfFirmwareVersion)
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpType: XmlSettingsFile.Type
        // If the converter cannot map the stored Int, it returns null and error() throws
        // IllegalStateException, which fails the whole query instead of skipping the row.
        val _temp: XmlSettingsFile.Type? = __xmlSettingsFileTypeConverter.convertToEntityProperty(_tmp)
        if (_temp == null) {
          error("Expected NON-NULL 'ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile.Type', but it was NULL.")
        } else {
          _tmpType = _temp
        }
        val _tmpHash: String
        _tmpHash = _stmt.getText(_columnIndexOfHash)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _result.add(XmlSettingsFileEntity(_tmpId,_tmpDeviceId,_tmpFirmwareVersion,_tmpType,_tmpHash,_tmpPath))
      }
      _result
    } finally {
      // Closing in finally releases the statement even when mapping throws.
      _stmt.close()
    }
  })

  public override fun find(
    deviceId: Long,
    firmwareVersion: String,
    type: XmlSettingsFile.Type,
  ): Single<XmlSettingsFileEntity> = RxRoom.createSingle(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM tbl_xmlsettings_file WHERE device_id = ? and firmware = ? and type = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, deviceId)
      _argIndex = 2
      _stmt.bindText(_argIndex, firmwareVersion)
      _argIndex = 3
      val _tmp: Int = __xmlSettingsFileTypeConverter.convertToDatabaseValue(type)
      _stmt.bindLong(_argIndex, _tmp.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
      val _columnIndexOfFirmwareVersion: Int = getColumnIndexOrThrow(_stmt, "firmware")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _result: XmlSettingsFileEntity?
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpDeviceId: Long
        _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
        val _tmpFirmwareVersion: String
        _tmpFirmwareVersion = _stmt.getText(_columnIndexOfFirmwareVersion)
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpType: XmlSettingsFile.Type
        val _temp: XmlSettingsFile.Type? = __xmlSettingsFileTypeConverter.convertToEntityProperty(_tmp_1)
        if (_temp == null) {
          error("Expected NON-NULL 'ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile.Type', but it was NULL.")
        } else {
          _tmpType = _temp
        }
        val _tmpHash: String
        _tmpHash = _stmt.getText(_columnIndexOfHash)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _result = XmlSettingsFileEntity(_tmpId,_tmpDeviceId,_tmpFirmwareVersion,_tmpType,_tmpHash,_tmpPath)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  public override fun delete(deviceId: Long): Completable {
    val _result: Completable = RxRoom.createCompletable(__db, false, true, { _connection ->
      val _sql: String = "DELETE FROM tbl_xmlsettings_file WHERE device_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceId)
        // One step runs the DELETE, which removes every row of the device, and a device with no
        // rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
    return _result
  }

  public companion object {
    /**
     * No converters are supplied from outside because this class creates its
     * XmlSettingsFileTypeConverter itself.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}

/*
 * Declares Room access to tbl_xmlsettings_file, whose rows tie a device id and firmware version to
 * a typed file with its hash and path. Writes return Completable and reads return Single, so the
 * work runs on subscription.
 */
package ru.bravania.sdk.xmlsettings.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile

@Dao
interface XmlSettingsFileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(vararg entities: XmlSettingsFileEntity): Completable


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entities: List<XmlSettingsFileEntity>): Completable


    @Delete
    fun delete(vararg entities: XmlSettingsFileEntity): Completable


    @Query("SELECT * FROM tbl_xmlsettings_file " +
            "WHERE device_id = :deviceId " +
            "AND firmware = :firmwareVersion")
    fun find(deviceId: Long, firmwareVersion: String): Single<List<XmlSettingsFileEntity>>


    @Query("SELECT * FROM tbl_xmlsettings_file " +
            "WHERE device_id = :deviceId " +
            "and firmware = :firmwareVersion " +
            "and type = :type " +
            "LIMIT 1")
    /**
     * With LIMIT 1 and no ORDER BY, SQLite decides which of several matching rows comes back. When
     * no row matches, Room reports an error through the Single instead of a value.
     */
    fun find(deviceId: Long, firmwareVersion: String, type: XmlSettingsFile.Type): Single<XmlSettingsFileEntity>


    @Query("DELETE FROM tbl_xmlsettings_file WHERE device_id = :deviceId")
    fun delete(deviceId: Long): Completable
}

package ru.bravania.sdk.xmlsettings.data

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile

/**
 * Data Access Object для работы с файлами Xml настроек устройств
 * */
interface XmlSettingsFileDAO {


    /**
     * Сохранение/замена информации о [files]
     * */
    fun insertOrReplace(vararg files: XmlSettingsFile): Completable


    /**
     * Сохранение/замена информации о [files]
     * */
    fun insertOrReplace(files: List<XmlSettingsFile>): Completable

    /**
     * Сохранение/замена информации о файле [file]
     * */
    fun insertOrReplace(file: XmlSettingsFile): Completable

    /**
     * Получение из бд файлов по определённым
     * [deviceId] и [firmwareVersion]
     *
     * @return список [XmlSettingsFile]
     * */
    fun findFiles(deviceId: Long, firmwareVersion: String): Single<List<XmlSettingsFile>>

    /**
     *
     * Получение из бд файла по определённому типу [type],
     * [deviceId] и [firmwareVersion]
     *
     * @return [XmlSettingsFile]
     * */
    fun findFile(deviceId: Long, firmwareVersion: String, type: XmlSettingsFile.Type): Single<XmlSettingsFile>

    /**
     * Удаление из бд файлов по определённому
     * [deviceId]
     * */
    fun deleteFiles(deviceId: Long): Completable

}

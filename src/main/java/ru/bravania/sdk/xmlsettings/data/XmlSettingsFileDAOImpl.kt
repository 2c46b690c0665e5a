/*
 * Adapts domain XmlSettingsFile objects to the database layer's XmlSettingsFileEntity and back.
 * Writes map each domain file to an entity and return the delegate's Completable unchanged. Reads
 * map the delegate's entities to domain objects and log failures and results at verbose level.
 * Deletion passes straight through. Both mappers copy the same five fields one-for-one, so a new
 * field must be added to both.
 */
package ru.bravania.sdk.xmlsettings.data

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.db.XmlSettingsFileDao
import ru.bravania.sdk.xmlsettings.data.db.XmlSettingsFileEntity
import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile

private const val TAG = "XmlSettingsFileDAO"

class XmlSettingsFileDAOImpl(private val delegate: XmlSettingsFileDao) : XmlSettingsFileDAO {

    override fun insertOrReplace(vararg files: XmlSettingsFile): Completable {
        // The vararg array is mapped into a List, so this overload calls the same delegate list
        // method as the List variant.
        val entities = files.map(::mapToEntity)
        return delegate.insertOrReplace(entities)
    }

    override fun insertOrReplace(files: List<XmlSettingsFile>): Completable {
        val entities = files.map(::mapToEntity)
        return delegate.insertOrReplace(entities)
    }

    override fun insertOrReplace(file: XmlSettingsFile): Completable {
        val entity = mapToEntity(file)
        // Uses the delegate's single-entity overload rather than wrapping the file in a list.
        return delegate.insertOrReplace(entity)
    }

    override fun findFiles(deviceId: Long, firmwareVersion: String): Single<List<XmlSettingsFile>> {
        // doOnError sits before map and logs errors coming from the query, which still reach the
        // subscriber; doOnSuccess sits after map, so it logs the domain list.
        return delegate.find(deviceId, firmwareVersion)
                .doOnError { SLog.v(TAG, "[findFiles] error = %s", it) }
                .map { mapToDomain(it) }
                .doOnSuccess { SLog.v(TAG, "[findFiles] success $it") }
    }

    override fun findFile(deviceId: Long, firmwareVersion: String, type: XmlSettingsFile.Type): Single<XmlSettingsFile> {
        // Same logging order as findFiles, filtered additionally by type.
        return delegate.find(deviceId, firmwareVersion, type)
                .doOnError { SLog.v(TAG, "[findFile] error = %s", it) }
                .map { mapToDomain(it) }
                .doOnSuccess { SLog.v(TAG, "[findFile] success $it") }
    }

    override fun deleteFiles(deviceId: Long): Completable = delegate.delete(deviceId)
}

private fun mapToDomain(entities: List<XmlSettingsFileEntity>): List<XmlSettingsFile> {
    return entities.map { mapToDomain(it) }
}

private fun mapToDomain(entity: XmlSettingsFileEntity): XmlSettingsFile {
    return XmlSettingsFile(
            deviceId = entity.deviceId,
            firmwareVersion = entity.firmwareVersion,
            type = entity.type,
            hash = entity.hash,
            path = entity.path
    )
}

/**
 * Internal rather than private, so other code in this module can build entities the same way.
 */
internal fun mapToEntity(domain: XmlSettingsFile): XmlSettingsFileEntity {
    return XmlSettingsFileEntity(
            deviceId = domain.deviceId,
            firmwareVersion = domain.firmwareVersion,
            type = domain.type,
            hash = domain.hash,
            path = domain.path
    )
}

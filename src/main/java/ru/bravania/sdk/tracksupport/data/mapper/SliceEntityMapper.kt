/*
 * Converts slices between the network model and storage rows. Going to storage keeps id, device
 * and version. Coming back rebuilds each slice from its id and version only.
 */
package ru.bravania.sdk.tracksupport.data.mapper

import ru.bravania.lib.slnet.model.tracksupport.SliceSupport
import ru.bravania.sdk.tracksupport.data.db.SliceEntity

object SliceEntityMapper {
    @JvmStatic
    fun mapToEntity(list: Collection<SliceSupport>): Collection<SliceEntity> {
        return list.map {
            SliceEntity(
                    id = it.id,
                    deviceId = it.deviceId!!,
                    version = it.version
            )
        }
    }

    @JvmStatic
    fun mapToDomain(list: List<SliceEntity>): List<SliceSupport> {
        return list.map {
            SliceSupport(
                    id = it.id,
                    nodes = emptyList(),
                    version = it.version
            )
        }
    }
}

package ru.bravania.sdk.tracksupport.data.mapper

import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.sdk.tracksupport.data.db.NodeEntity

object NodeEntityMapper {
    @JvmStatic
    fun mapToEntity(list: Collection<NodeSupport>): Collection<NodeEntity> {
        return list.map {
            // Nodes without an id get one derived from their hash code
            if (it.id == null) {
                // The derived id is written back onto the input object, so the caller's nodes
                // change too.
                it.id = it.hashCode().toLong()
            }
            // Any other null field throws NullPointerException and aborts mapping of the whole
            // list.
            NodeEntity(
                    id = it.id!!,
                    deviceId = it.deviceId!!,
                    sliceId = it.sliceId!!,
                    lat = it.lat!!,
                    lon = it.lng!!,
                    date = it.date!!,
                    speed = it.speed!!,
                    speedIndex = it.speedIndex!!
            )
        }
    }

    @JvmStatic
    fun mapToDomain(list: List<NodeEntity>): List<NodeSupport> {
        return list.map {
            // id, deviceId and sliceId are carried back too; findSlices reads the slice ids of
            // the stored nodes.
            NodeSupport(
                    lat = it.lat,
                    lng = it.lon,
                    date = it.date,
                    speed = it.speed,
                    speedIndex = it.speedIndex
            ).apply {
                id = it.id
                deviceId = it.deviceId
                sliceId = it.sliceId
            }
        }
    }
}

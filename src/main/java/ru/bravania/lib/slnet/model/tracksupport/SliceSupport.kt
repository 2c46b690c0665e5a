/*
 * Slice model that Gson reads, holding an id, a version and a list of nodes. The first and last
 * getters, and the date and time getters built on them, return null when the node list is empty,
 * which is also the case hasAllData reports as false. Equality and hashing use only id and
 * version, replacing the data-class versions, so node contents are ignored.
 */
package ru.bravania.lib.slnet.model.tracksupport

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SliceSupport(
    @field:SerializedName(ID)
    var id: Long,
    @field:SerializedName(NODES)
    val nodes: List<NodeSupport>,
    @field:SerializedName(VERSION)
    var version: Int
) {
    companion object {
        const val ID = "id"
        const val NODES = "nodes"
        const val VERSION = "version"
        const val VERSION_EMPTY = 0
        const val VERSION_MIN = 1
        const val VERSION_FORCE_GET = -1
        const val VERSION_DELETE = -2
    }

    var deviceId: Long? = null

    val first: NodeSupport?
        get() = if (nodes.size > 0) nodes[0] else null

    val last: NodeSupport?
        get() = if (nodes.size > 0) nodes[nodes.size - 1] else null

    val beginDate: Date?
        get() = first?.date

    val endDate: Date?
        get() = last?.date

    val beginTime: Long?
        get() = first?.date?.time

    val endTime: Long?
        get() = last?.date?.time

    fun hasAllData() = nodes.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val slice = other as SliceSupport
        if (id != slice.id) return false
        return version == slice.version
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Example: id 5 and version 2 give 31 * 5 + 2 = 157.
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        return "SliceSupport{" +
                "id=" + id +
                ", version=" + version +
                '}'
    }
}

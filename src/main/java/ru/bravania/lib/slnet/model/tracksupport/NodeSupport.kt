/*
 * Track point model that Gson reads from single-letter keys, holding coordinates, timestamp, speed
 * and speed index. Equality and hashing use only those five constructor values. Ordering uses only
 * the timestamp, so two points with the same time compare as 0 yet may still be unequal.
 */
package ru.bravania.lib.slnet.model.tracksupport

import com.google.gson.annotations.SerializedName
import java.util.Date

open class NodeSupport(
    @field:SerializedName(LAT)
    var lat: Double?,
    @field:SerializedName(LNG)
    var lng: Double?,
    @field:SerializedName(TS)
    var date: Date?,
    @field:SerializedName(SPEED)
    var speed: Int?,
    @field:SerializedName(SPEED_INDEX)
    var speedIndex: Int?
) : Comparable<NodeSupport> {
    companion object {
        const val LAT = "y"
        const val LNG = "x"
        const val TS = "t"
        const val SPEED = "s"
        const val SPEED_INDEX = "i"
    }

    /**
     * These fields are not part of equals, hashCode or toString, so nodes that differ only in
     * these ids count as equal.
     */
    var id: Long? = null
    var deviceId: Long? = null
    var sliceId: Long? = null

    constructor(node: NodeSupport) : this(node.lat, node.lng, node.date, node.speed, node.speedIndex)
    /**
     * Copies the constructor values but substitutes the given date; id, deviceId and sliceId stay
     * null in the copy.
     */
    constructor(node: NodeSupport, date: Date) : this(node.lat, node.lng, date, node.speed, node.speedIndex)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeSupport) return false
        return if (date != other.date) {
            false
        } else if (lat != other.lat) {
            false
        } else if (lng != other.lng) {
            false
        } else if (speed != other.speed) {
            false
        } else {
            speedIndex == other.speedIndex
        }
    }

    override fun hashCode(): Int {
        var result = lat?.hashCode() ?: 0
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (speedIndex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NodeSupport{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", date=" + date +
                ", speed=" + speed +
                ", speedIndex=" + speedIndex +
                '}'
    }

    /**
     * Orders by date with null dates first; for example, a null date against any dated node
     * returns -1, and two null dates return 0.
     */
    override fun compareTo(other: NodeSupport): Int {
        return if (date == null && other.date == null) 0
        else if (date == null) -1
        else if (other.date == null) 1
        else if (date?.after(other.date) == true) 1
        else if (date?.before(other.date) == true) -1
        else 0
    }

}

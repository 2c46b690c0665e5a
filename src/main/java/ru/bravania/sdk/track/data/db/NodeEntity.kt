/*
 * Holds one track node: optional position and time, speed values, node type, waiting time and a
 * slice id.
 */
package ru.bravania.sdk.track.data.db

import java.util.Date

import ru.bravania.lib.slnet.model.track.Node

data class NodeEntity(
    var x: Double?,
    var y: Double?,
    var t: Date?,
    val speed: Int,
    val speedIndex: Int,
    val type: Node.Type,
    val waitingTime: Int,
    val sliceId: Long,
)

/*
 * Defines the common shape of a map telemetry point: position, time, and speed as a value, text,
 * index and unit. Callers branch over the sealed empty, general and parking subtypes.
 */
package ru.bravania.app.feature.device.map.model

import java.util.Date

import ru.bravania.app.device.UnitType

private const val NOT_MOVING_SPEED = 0

sealed class ItemNode {

    abstract val id: String
    abstract val lat: Double
    abstract val lng: Double
    abstract val speed: Int
    abstract val speedIndex: Int
    abstract val date: Date
    abstract val speedText: String
    abstract val speedUnit: UnitType

    /**
     * Any nonzero speed counts as moving, including a negative one.
     */
    fun isMoving(): Boolean = speed != NOT_MOVING_SPEED
}

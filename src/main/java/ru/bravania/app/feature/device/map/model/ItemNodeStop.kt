/*
 * Holds one stop point of a map track, adding stop timing to the node fields ItemNode requires.
 */
package ru.bravania.app.feature.device.map.model

import java.util.Date

import ru.bravania.app.device.UnitType

/**
 * Duration and both period bounds default to zero when omitted.
 */
data class ItemNodeStop(
    override val id: String,
    override val lat: Double,
    override val lng: Double,
    override val date: Date,

    override val speed: Int,
    override val speedText: String,
    override val speedIndex: Int,
    override val speedUnit: UnitType,

    val duration: Int = 0,
    val startPeriod: Long = 0,
    val endPeriod: Long = 0,
) : ItemNode()

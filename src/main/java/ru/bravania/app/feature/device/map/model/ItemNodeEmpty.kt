/*
 * A single placeholder point used when the telemetry list is empty, with zero coordinates and zero
 * speed.
 */
package ru.bravania.app.feature.device.map.model

import java.util.Date

import ru.bravania.app.device.UnitType

/**
 * Точка, когда масив точке телеметрии пуст.
 */
object ItemNodeEmpty : ItemNode() {
    override val id = ""
    override val lat = 0.0
    override val lng = 0.0
    override val speed = 0
    override val speedText = ""
    override val speedIndex = 0
    override val speedUnit = UnitType.KM
    /**
     * Set once, when the object is first initialized, and unchanged after that.
     */
    override val date = Date()
}

package ru.bravania.app.feature.device.map.model

import java.util.Date

import ru.bravania.app.device.UnitType

/** Сгенерированная точка, отображение телеметрии. */
data class ItemNodeGeneral(
    override val id: String,
    override val lat: Double,
    override val lng: Double,
    override val date: Date,
    override val speed: Int,
    override val speedText: String,
    override val speedIndex: Int,
    override val speedUnit: UnitType
) : ItemNode()

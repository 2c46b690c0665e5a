package ru.bravania.app.feature.device.map.model

import java.util.Date

import ru.bravania.app.device.UnitType

/** Сгенерированная точка, начала отображение Стоянки. */
data class ItemNodeParking(
    override val id: String,
    override val lat: Double,
    override val lng: Double,
    override val date: Date,
    override val speed: Int,
    override val speedText: String,
    override val speedIndex: Int,
    override val speedUnit: UnitType,
    val duration: ParkingDuration = ParkingDurationMinutes(0),
    val startPeriod: Long = 0L,
    val endPeriod: Long = 0L
) : ItemNode()

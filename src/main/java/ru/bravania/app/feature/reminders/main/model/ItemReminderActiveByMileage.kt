/*
 * Data record for an active mileage-based reminder, pairing the distance left and the target
 * mileage with a UnitType.
 */
package ru.bravania.app.feature.reminders.main.model

import ru.bravania.app.device.UnitType

data class ItemReminderActiveByMileage(
    override val id: String,
    override val name: String,
    override val progress: Int,
    val unitType: UnitType,
    val distanceLeft: Int,
    val targetMileage: Int,
) : ItemReminderActive()

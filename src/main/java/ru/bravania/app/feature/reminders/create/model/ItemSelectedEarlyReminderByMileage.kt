/*
 * Mileage-based early reminder that holds the mileage String together with its UnitType.
 */
package ru.bravania.app.feature.reminders.create.model

import ru.bravania.app.device.UnitType

data class ItemSelectedEarlyReminderByMileage(
    val mileage: String,
    val unitType: UnitType
) : ItemSelectedEarlyReminderType()

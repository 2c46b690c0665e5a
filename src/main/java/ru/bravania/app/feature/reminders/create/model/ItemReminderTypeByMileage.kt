/*
 * Mileage reminder that holds the mileage as a String, its UnitType, and an early reminder that
 * defaults to ItemNoSelectedEarlyReminderType.
 */
package ru.bravania.app.feature.reminders.create.model

import ru.bravania.app.device.UnitType

data class ItemReminderTypeByMileage(
    val mileage: String,

    val unitType: UnitType,

    val earlyReminder: ItemSelectedEarlyReminderType = ItemNoSelectedEarlyReminderType

) : ItemReminderTypeImpl()

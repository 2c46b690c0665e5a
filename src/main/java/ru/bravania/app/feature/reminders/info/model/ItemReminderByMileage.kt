/*
 * Holds a mileage-based reminder: target distance, unit used to display it, and its early-warning
 * settings.
 */
package ru.bravania.app.feature.reminders.info.model

import ru.bravania.app.device.UnitType

internal data class ItemReminderByMileage(
    override val id: String,
    override val name: String,
    override val comment: String,
    val unitType: UnitType,
    val targetMileage: Int,
    val earlyReminder: ItemEarlyReminderByMileage,
) : ItemReminder()

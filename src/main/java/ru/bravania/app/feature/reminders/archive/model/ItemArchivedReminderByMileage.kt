/*
 * Archived reminder with a whole-number mileage target and its unit type; archivedAt decides which
 * day header it falls under and whether a divider follows it.
 */
package ru.bravania.app.feature.reminders.archive.model

import java.util.Date
import ru.bravania.app.device.UnitType

data class ItemArchivedReminderByMileage(
    override val id: String,
    override val name: String,
    override val comment: String,
    override val archivedAt: Date,
    val unitType: UnitType,
    val targetMileage: Int
) : ItemArchivedReminderImpl()

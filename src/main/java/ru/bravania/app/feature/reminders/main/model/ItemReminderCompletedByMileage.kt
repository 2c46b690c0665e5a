/*
 * Completed mileage-based reminder record with a UnitType and a target mileage; the generated
 * equals, hashCode and copy cover all seven constructor properties.
 */
package ru.bravania.app.feature.reminders.main.model

import ru.bravania.app.device.UnitType

data class ItemReminderCompletedByMileage(
    override val id: String,
    override val name: String,
    override val daysAgo: Int,
    override val finishedAt: Long,
    override val unread: Boolean,
    val unitType: UnitType,
    val targetMileage: Int,
) : ItemReminderCompleted()

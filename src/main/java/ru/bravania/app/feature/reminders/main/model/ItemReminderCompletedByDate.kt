/*
 * Completed date-based reminder record; its data class equality compares all six constructor
 * properties, unread included.
 */
package ru.bravania.app.feature.reminders.main.model

data class ItemReminderCompletedByDate(
    override val id: String,
    override val name: String,
    override val daysAgo: Int,
    override val finishedAt: Long,
    override val unread: Boolean,
    val targetDate: String,
) : ItemReminderCompleted()

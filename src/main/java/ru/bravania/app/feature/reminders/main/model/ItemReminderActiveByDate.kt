/*
 * Immutable data record for an active date-based reminder, holding the days left and the target
 * date as a string.
 */
package ru.bravania.app.feature.reminders.main.model

data class ItemReminderActiveByDate(
    override val id: String,
    override val name: String,
    override val progress: Int,
    val daysLeft: Int,
    val targetDate: String,
) : ItemReminderActive()

/*
 * Date-based reminder kind: the target date as text plus the days remaining.
 */
package ru.bravania.app.feature.reminders.model

data class ReminderByDate(
    val targetDate: String,
    val daysLeft: Int,
) : ReminderType()

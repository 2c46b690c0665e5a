/*
 * Motor-hours-based early reminder that holds its hours value as a String.
 */
package ru.bravania.app.feature.reminders.create.model

data class ItemSelectedEarlyReminderByMotorHours(
    val motorHours: String
) : ItemSelectedEarlyReminderType()

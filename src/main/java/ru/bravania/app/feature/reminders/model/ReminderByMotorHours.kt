/*
 * Motor-hours reminder kind: the target motor hours plus the hours still remaining.
 */
package ru.bravania.app.feature.reminders.model

data class ReminderByMotorHours(
    val targetMotorHours: Int,
    val motorHoursLeft: Int,
) : ReminderType()

/*
 * Motor-hours reminder that holds the hours as a String and an early reminder that defaults to
 * ItemNoSelectedEarlyReminderType.
 */
package ru.bravania.app.feature.reminders.create.model

data class ItemReminderTypeByMotorHours(
    val motorHours: String,
    val earlyReminder: ItemSelectedEarlyReminderType = ItemNoSelectedEarlyReminderType

) : ItemReminderTypeImpl()

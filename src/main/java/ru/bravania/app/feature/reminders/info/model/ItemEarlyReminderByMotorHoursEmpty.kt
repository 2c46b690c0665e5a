/*
 * Shown when a motor-hours reminder has no early offset.
 */
package ru.bravania.app.feature.reminders.info.model

internal object ItemEarlyReminderByMotorHoursEmpty : ItemEarlyReminderByMotorHours()

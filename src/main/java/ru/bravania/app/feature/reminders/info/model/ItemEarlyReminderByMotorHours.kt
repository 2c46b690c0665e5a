/*
 * Sealed base for a motor-hours reminder's early offset, empty or set.
 */
package ru.bravania.app.feature.reminders.info.model

internal sealed class ItemEarlyReminderByMotorHours

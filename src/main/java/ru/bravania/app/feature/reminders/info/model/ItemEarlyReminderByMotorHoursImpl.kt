/*
 * Early motor-hours offset in whole hours, truncated from minutes by the mapper.
 */
package ru.bravania.app.feature.reminders.info.model

internal data class ItemEarlyReminderByMotorHoursImpl(
    val motorHours: Int,  // Hours
) : ItemEarlyReminderByMotorHours()

/*
 * EarlyReminderByMotorHours variant that carries a motor-hours count and is compared by value as a
 * data class.
 */
package ru.bravania.sdk.reminders.domain.model

data class EarlyReminderByMotorHoursImpl(
  val motorHours: Int,
): EarlyReminderByMotorHours()

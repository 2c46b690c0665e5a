/*
 * Singleton EarlyReminderByMotorHours variant that carries no motor-hours value; its toString
 * returns the object's name.
 */
package ru.bravania.sdk.reminders.domain.model

object EarlyReminderByMotorHoursEmpty : EarlyReminderByMotorHours() {
  override fun toString(): String {
    return "EarlyReminderByMotorHoursEmpty"
  }
}

/*
 * Singleton ReminderItem with no fields, kept apart from the ReminderItemImpl subtypes that hold
 * reminder data.
 */
package ru.bravania.sdk.reminders.domain.model

object ReminderItemEmpty: ReminderItem() {
  override fun toString(): String {
    return "ReminderItemEmpty"
  }
}

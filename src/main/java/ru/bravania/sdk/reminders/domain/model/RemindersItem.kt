/*
 * Splits reminders into active and completed lists; the element type also allows ReminderItemEmpty
 * alongside concrete reminders.
 */
package ru.bravania.sdk.reminders.domain.model

data class RemindersItem(
  val active: List<ReminderItem>,
  val completed: List<ReminderItem>,
)

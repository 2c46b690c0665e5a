/*
 * Reminder keyed to a date: it implements the shared ReminderItemImpl fields as constructor
 * properties and adds Long start and target dates plus an EarlyReminderByDate setting.
 */
package ru.bravania.sdk.reminders.domain.model

data class ReminderByDateItem(
  override val id: String,
  override val name: String,
  override val comment: String,
  override val createdAt: Long,
  override val archivedAt: Long,
  override val finishedAt: Long,
  override val isRead: Boolean,
  val startDate: Long,
  val targetDate: Long,
  // Early reminder date
  val earlyReminderDate: EarlyReminderByDate,
): ReminderItemImpl()

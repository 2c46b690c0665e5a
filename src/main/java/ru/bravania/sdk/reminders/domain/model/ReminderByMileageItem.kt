/*
 * Reminder keyed to mileage: it implements the shared ReminderItemImpl fields as constructor
 * properties and adds Int start and target mileage plus an EarlyReminderByMileage setting.
 */
package ru.bravania.sdk.reminders.domain.model

data class ReminderByMileageItem(
  override val id: String,
  override val name: String,
  override val comment: String,
  override val createdAt: Long,
  override val archivedAt: Long,
  override val finishedAt: Long,
  override val isRead: Boolean,
  val startMileage: Int,
  val targetMileage: Int,
  // Early reminder mileage
  val earlyReminderMileage: EarlyReminderByMileage,
): ReminderItemImpl()

/*
 * Reminder keyed to motor hours: it implements the shared ReminderItemImpl fields as constructor
 * properties and adds Int start and target motor hours plus an EarlyReminderByMotorHours setting.
 */
package ru.bravania.sdk.reminders.domain.model

data class ReminderByMotorHoursItem(
  override val id: String,
  override val name: String,
  override val comment: String,
  override val createdAt: Long,
  override val archivedAt: Long,
  override val finishedAt: Long,
  override val isRead: Boolean,
  val startMotorHours: Int,
  val targetMotorHours: Int,
  // Early reminder motor hours
  val earlyReminderMotorHours: EarlyReminderByMotorHours,
): ReminderItemImpl()

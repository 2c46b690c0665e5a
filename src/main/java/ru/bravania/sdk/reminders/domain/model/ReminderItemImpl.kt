/*
 * Sealed base that declares the fields shared by the date, mileage and motor-hours reminder data
 * classes, which override each one.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class ReminderItemImpl : ReminderItem() {
  abstract val id: String
  abstract val name: String
  abstract val comment: String
  abstract val createdAt: Long
  abstract val archivedAt: Long
  abstract val finishedAt: Long
  abstract val isRead: Boolean
}

/*
 * Room row for the reminder table, keyed by reminderId alone, holding one device's date, mileage
 * and motor-hour thresholds plus lifecycle timestamps.
 */
package ru.bravania.sdk.reminders.data.db

import androidx.room.Entity

/**
 * The DAO queries treat zero in archivedAt or finishedAt as not archived or not finished.
 */
@Entity(tableName = "reminder", primaryKeys = ["reminderId"])
internal data class ReminderEntity(
    val reminderId: String,
    val deviceId: Long,
    val name: String,
    val comment: String,
    val startDate: Long,
    val targetDate: Long,
    val earlyReminderDate: Long,
    val startMileage: Int,
    val targetMileage: Int,
    val earlyReminderMileage: Int,
    val startMotorHours: Int,
    val targetMotorHours: Int,
    val earlyReminderMotorHours: Int,
    val createdAt: Long,
    val archivedAt: Long,
    val finishedAt: Long,
    val isRead: Boolean
)

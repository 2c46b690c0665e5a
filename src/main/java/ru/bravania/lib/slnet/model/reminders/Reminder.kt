package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin adds a no-argument constructor that Gson can use, and keys
 * absent from the JSON stay null. Note that finishedAt is read from the "completed_at" key.
 */
data class Reminder(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("comment") val comment: String? = null,

    @SerializedName("start_date") val startDate: Long? = null,
    @SerializedName("target_date") val targetDate: Long? = null,
    @SerializedName("early_reminder_date") val earlyReminderDate: Long? = null,

    @SerializedName("start_mileage") val startMileage: Int? = null,
    @SerializedName("target_mileage") val targetMileage: Int? = null,
    @SerializedName("early_reminder_mileage") val earlyReminderMileage: Int? = null,

    @SerializedName("start_motor_hours") val startMotorHours: Int? = null,
    @SerializedName("target_motor_hours") val targetMotorHours: Int? = null,
    @SerializedName("early_reminder_motor_hours") val earlyReminderMotorHours: Int? = null,

    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("archived_at") val archivedAt: Long? = null,
    @SerializedName("completed_at") val finishedAt: Long? = null,

    @SerializedName("is_read") val isRead: Boolean? = null
)

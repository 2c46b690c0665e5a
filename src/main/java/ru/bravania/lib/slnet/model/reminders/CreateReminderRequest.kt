/*
 * Carries the fields for creating a reminder, which Gson serializes under the snake_case keys
 * given by each @SerializedName.
 */
package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Name and comment are required; the start, target and early-reminder values for date, mileage and
 * motor hours are each nullable, so a request can carry only some of them.
 */
data class CreateReminderRequest(
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "comment")
    val comment: String,
    @SerializedName(value = "start_date")
    val startDate: Long?,
    @SerializedName(value = "target_date")
    val targetDate: Long?,
    @SerializedName(value = "early_reminder_date")
    val earlyReminderDate: Long?,
    @SerializedName(value = "start_mileage")
    val startMileage: Int?,
    @SerializedName(value = "target_mileage")
    val targetMileage: Int?,
    @SerializedName(value = "early_reminder_mileage")
    val earlyReminderMileage: Int?,
    @SerializedName(value = "start_motor_hours")
    val startMotorHours: Int?,
    @SerializedName(value = "target_motor_hours")
    val targetMotorHours: Int?,
    @SerializedName(value = "early_reminder_motor_hours")
    val earlyReminderMotorHours: Int?,
)

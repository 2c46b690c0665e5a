/*
 * Declares string keys for request fields: paging keys and the reminder fields whose values match
 * the @SerializedName names in CreateReminderRequest.
 */
package ru.bravania.lib.slnet.model.reminders

/**
 * Same names as the two GetRemindersRequest fields.
 */
private const val KEY_OFFSET = "offset"
private const val KEY_LIMIT = "limit"

/**
 * Being private, these constants are visible only inside this file.
 */
private const val KEY_NAME = "name"
private const val KEY_COMMENT = "comment"
private const val KEY_START_DATE = "start_date"
private const val KEY_TARGET_DATE = "target_date"
private const val KEY_EARLY_REMINDER_DATE = "early_reminder_date"
private const val KEY_START_MILEAGE = "start_mileage"
private const val KEY_TARGET_MILEAGE = "target_mileage"
private const val KEY_EARLY_REMINDER_MILEAGE = "early_reminder_mileage"
private const val KEY_START_MOTOR_HOURS = "start_motor_hours"
private const val KEY_TARGET_MOTOR_HOURS = "target_motor_hours"
private const val KEY_EARLY_REMINDER_MOTOR_HOURS = "early_reminder_motor_hours"

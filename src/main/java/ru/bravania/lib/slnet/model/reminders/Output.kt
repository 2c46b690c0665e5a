/*
 * Declares string keys for response fields: id, the data wrapper key of the response classes, two
 * list keys, reminder fields and status or timestamp keys.
 */
package ru.bravania.lib.slnet.model.reminders

private const val KEY_ID = "id"
private const val KEY_DATA = "data"
private const val KEY_ACTIVE = "active_list"
private const val KEY_COMPLETED = "completed_list"

/**
 * Repeating Input.kt names is allowed because private top-level constants are file-scoped.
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

private const val KEY_IS_READ = "is_read"
private const val KEY_CREATED_AT = "created_at"
private const val KEY_ARCHIVED_AT = "archived_at"
/**
 * Named finished, but its value is completed_at.
 */
private const val KEY_FINISHED_AT = "completed_at"

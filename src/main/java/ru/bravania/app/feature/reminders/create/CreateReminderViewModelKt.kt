/*
 * Maps failures from reminder operations to the screen's error types. It also declares private
 * defaults, operation ids, a log tag and time unit codes for the reminder view model.
 */
package ru.bravania.app.feature.reminders.create

import ru.bravania.app.feature.reminders.DemoError
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.UnknownError
import ru.bravania.sdk.reminders.domain.exception.DemoRemindersException

private const val DEFAULT_EARLY_REMINDER_BY_DATE_VALUE = 0
private const val DEFAULT_EARLY_REMINDER_BY_MILEAGE_VALUE = 0
private const val DEFAULT_EARLY_REMINDER_BY_MOTOR_HOURS_VALUE = 0
private const val DEFAULT_MILEAGE_VALUE = 0
private const val DEFAULT_MOTOR_HOURS_VALUE = 0
private const val EMPTY = ""
private const val ID_CHECK_REMINDER_TYPES = 1
private const val ID_CREATE_REMINDER = 2
private const val TAG = "CreateReminderViewModel"
private const val TYPE_DAY = 3
private const val TYPE_HOUR = 2
private const val TYPE_MINUTE = 1

/**
 * A DemoRemindersException becomes DemoError, and every other throwable becomes UnknownError.
 */
internal fun Throwable.mapError(): RemindersError =
    when (this) {
        is DemoRemindersException -> DemoError
        else -> UnknownError
    }

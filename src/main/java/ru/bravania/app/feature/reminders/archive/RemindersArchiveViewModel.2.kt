package ru.bravania.app.feature.reminders.archive

import java.text.DateFormat
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import ru.bravania.app.device.UnitInfo
import ru.bravania.app.feature.reminders.convertMileageIfNeeded
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByDate
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByMileage
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByMotorHours
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl
import ru.bravania.sdk.reminders.domain.model.ReminderByDateItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMileageItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMotorHoursItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem

/**
 * Log tag for this screen.
 */
private const val TAG = "RemindersArchiveViewModel"

private const val ID_GET_ARCHIVED_REMINDERS = 1
private const val ID_LOAD_MORE = 2
private const val ID_GET_UNITS = 3

private const val LIMIT_MULTIPLIER = 2
private const val LIMIT: Int = 100

/**
 * Reminders of any type other than date, mileage or motor hours are dropped, so the result can be
 * shorter than the input.
 */
internal fun List<ReminderItem>.mapToView(
    dateFormat: DateFormat,
    unitInfo: UnitInfo,
): List<ItemArchivedReminderImpl> = mapNotNull { reminder: ReminderItem ->
    when (reminder) {
        is ReminderByDateItem -> ItemArchivedReminderByDate(
            id = reminder.id,
            name = reminder.name,
            comment = reminder.comment,
            archivedAt = Date(reminder.archivedAt.seconds.inWholeMilliseconds),
            targetDate = dateFormat.format(
                Date(
                    reminder.targetDate.seconds.inWholeMilliseconds
                )
            )
        )

        is ReminderByMileageItem -> ItemArchivedReminderByMileage(
            id = reminder.id,
            name = reminder.name,
            comment = reminder.comment,
            archivedAt = Date(reminder.archivedAt.seconds.inWholeMilliseconds),
            targetMileageUnit = unitInfo.unit,
            targetMileage = convertMileageIfNeeded(
                unitInfo = unitInfo,
                mileage = reminder.targetMileage
            )
        )

        is ReminderByMotorHoursItem -> ItemArchivedReminderByMotorHours(
            id = reminder.id,
            name = reminder.name,
            comment = reminder.comment,
            archivedAt = Date(reminder.archivedAt.seconds.inWholeMilliseconds),
            // Motor hours are stored in minutes
            delayHours = (reminder.targetMotorHours - reminder.startMotorHours)
                .minutes
                .inWholeHours
                .toInt()
        )

        else -> null
    }
}

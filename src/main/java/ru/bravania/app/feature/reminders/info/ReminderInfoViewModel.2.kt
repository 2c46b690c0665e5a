/*
 * Turns reminder models from the reminders domain layer into the items the info screen shows, and
 * turns thrown errors into the screen's error types. ReminderItem.mapToView picks a branch by
 * subtype: date reminders are formatted with the caller's DateFormat and pass their early offset
 * to the private EarlyReminderByDate.mapToView, mileage values go through convertMileageIfNeeded
 * with the caller's UnitInfo, and motor-hour values are read as minutes and cut to whole hours.
 * Any other ReminderItem subtype gives ItemReminderEmpty.
 */
package ru.bravania.app.feature.reminders.info

import java.text.DateFormat
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.feature.reminders.DemoError
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.UnknownError
import ru.bravania.app.feature.reminders.convertMileageIfNeeded
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByDate
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByDateEmpty
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByDateImpl
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByMileageEmpty
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByMileageImpl
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByMotorHoursEmpty
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByMotorHoursImpl
import ru.bravania.app.feature.reminders.info.model.ItemReminder
import ru.bravania.app.feature.reminders.info.model.ItemReminderByDate
import ru.bravania.app.feature.reminders.info.model.ItemReminderByMileage
import ru.bravania.app.feature.reminders.info.model.ItemReminderByMotorHours
import ru.bravania.app.feature.reminders.info.model.ItemReminderEmpty
import ru.bravania.sdk.reminders.domain.exception.DemoRemindersException
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByDate
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByDateEmpty
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByDateImpl
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMileageEmpty
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMileageImpl
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMotorHoursEmpty
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMotorHoursImpl
import ru.bravania.sdk.reminders.domain.model.ReminderByDateItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMileageItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMotorHoursItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem

private const val ID_GET_REMINDER_INFO = 1
private const val ID_ARCHIVE = 2
private const val ID_DELETE = 3

/**
 * Moduli that split a whole duration into days, hours and minutes in
 * EarlyReminderByDate.mapToView.
 */
private const val MINUTES_IN_HOUR = 60
private const val HOURS_IN_DAY = 24

private const val TAG = "ReminderInfoViewModel"

internal fun ReminderItem.mapToView(
    dateFormat: DateFormat,
    units: UnitInfo,
): ItemReminder {
    // Binding this to reminder lets each branch use smart-cast fields; subtypes not matched below
    // fall to the else branch and become ItemReminderEmpty.
    return when (val reminder = this) {
        is ReminderByDateItem -> {
            // targetDate is read as seconds since the epoch and turned into milliseconds for Date,
            // e.g. 1,700 becomes 1,700,000 ms, then formatted with dateFormat.
            ItemReminderByDate(
                id = reminder.id,
                name = reminder.name,
                comment = reminder.comment,
                targetDate = reminder.targetDate
                    .seconds
                    .inWholeMilliseconds
                    .let { millis -> dateFormat.format(Date(millis)) },
                earlyReminder = reminder.earlyReminderDate.mapToView(),
            )
        }

        is ReminderByMileageItem -> {
            // The label comes from the same UnitInfo used for conversion, so it matches the
            // converted numbers.
            val unitType = units.unit

            // The target is shown as distance from the start, subtracted before conversion: start
            // 10,000 and target 25,000 pass 15,000 to convertMileageIfNeeded.
            val targetMileage =
                convertMileageIfNeeded(units, reminder.targetMileage - reminder.startMileage)

            // The early offset is converted but not reduced by the start mileage. With no else
            // branch, this when compiles only while these two subtypes cover the domain type.
            val earlyReminder = when (val early = reminder.earlyReminderMileage) {
                is EarlyReminderByMileageImpl -> ItemEarlyReminderByMileageImpl(
                    mileage = convertMileageIfNeeded(units, early.mileage),
                    unitType = units.unit,
                )
                is EarlyReminderByMileageEmpty -> ItemEarlyReminderByMileageEmpty
            }

            ItemReminderByMileage(
                id = reminder.id,
                name = reminder.name,
                comment = reminder.comment,
                unitType = unitType,
                targetMileage = targetMileage,
                earlyReminder = earlyReminder,
            )
        }

        is ReminderByMotorHoursItem -> {
            // The difference is read as minutes and truncated to whole hours: start 120 and target
            // 750 give 630 minutes, shown as 10 hours, with the 30 left over dropped.
            val targetMotorHours =
                (reminder.targetMotorHours - reminder.startMotorHours)
                    .minutes
                    .inWholeHours
                    .let { hours -> hours.toInt() }

            // The early offset uses the same minute-to-hour truncation, so 90 becomes 1 hour and
            // any value from 0 to 59 becomes 0.
            val earlyReminderItem = when (val early = reminder.earlyReminderMotorHours) {
                is EarlyReminderByMotorHoursImpl -> ItemEarlyReminderByMotorHoursImpl(
                    motorHours = early.motorHours
                        .minutes
                        .inWholeHours
                        .let { hours -> hours.toInt() }
                )

                is EarlyReminderByMotorHoursEmpty -> ItemEarlyReminderByMotorHoursEmpty
            }

            ItemReminderByMotorHours(
                id = reminder.id,
                name = reminder.name,
                comment = reminder.comment,
                targetMotorHours = targetMotorHours,
                earlyReminder = earlyReminderItem,
            )
        }

        else -> ItemReminderEmpty
    }
}



/**
 * Only DemoRemindersException and its subclasses map to DemoError; every other throwable becomes
 * UnknownError.
 */
internal fun Throwable.mapError(): RemindersError = when (this) {
    is DemoRemindersException -> DemoError
    else -> UnknownError
}

private fun EarlyReminderByDate.mapToView(): ItemEarlyReminderByDate =
    when (this) {
        is EarlyReminderByDateEmpty -> ItemEarlyReminderByDateEmpty
        is EarlyReminderByDateImpl -> {
            val duration = seconds.seconds

            // Each part takes whole units of the duration modulo the next larger unit: 93,784 s
            // gives 1 day, 26 % 24 = 2 hours and 1,563 % 60 = 3 minutes, and the remaining 4
            // seconds are dropped.
            val days = duration.inWholeDays.toInt()
            val hours = (duration.inWholeHours % HOURS_IN_DAY).toInt()
            val minutes = (duration.inWholeMinutes % MINUTES_IN_HOUR).toInt()

            ItemEarlyReminderByDateImpl(
                days = days,
                hours = hours,
                minutes = minutes,
            )
        }
    }

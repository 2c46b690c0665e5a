/*
 * Converts domain reminder data into list items for the reminders screen, and reshapes that list
 * to show or hide most of the completed reminders. RemindersItem.mapToView runs the completed and
 * active lists through two private overloads. Each overload dispatches on the reminder subtype
 * (date, mileage or motor hours), turns raw seconds, mileage and minutes into display values, and
 * drops any subtype it does not handle. The result puts all completed items before all active
 * ones. collapsed and expanded rebuild a list in that same order, with a toggle row between the
 * two groups. mapError narrows any Throwable to one of two RemindersError values.
 */
@file:JvmName("RemindersViewModelKt")

package ru.bravania.app.feature.reminders.main

import java.text.DateFormat
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.feature.reminders.DemoError
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.UnknownError
import ru.bravania.app.feature.reminders.convertMileageIfNeeded
import ru.bravania.app.feature.reminders.main.model.ItemHideReminders
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByDate
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByMileage
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByMotorHours
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompleted
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByDate
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByMileage
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByMotorHours
import ru.bravania.app.feature.reminders.main.model.ItemShowAllReminders
import ru.bravania.sdk.reminders.domain.exception.DemoRemindersException
import ru.bravania.sdk.reminders.domain.model.ReminderByDateItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMileageItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMotorHoursItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.RemindersItem

private const val TAG = "RemindersViewModel"
private const val DEFAULT_MOTOR_HOURS = 0
private const val DEFAULT_MILEAGE = 0
private const val PERCENT_MAX_VALUE = 100
private const val ID_GET_REMINDERS = 2
private const val ID_GET_DEVICE_TELEMETRY = 1
/**
 * This is the number of completed items shown before a toggle row is needed. With 4 or more
 * completed items, collapsed keeps the first 3.
 */
private const val COMPLETED_REMINDERS_MAX_VISIBLE_COUNT = 3

internal fun RemindersItem.mapToView(
    currentDateTimeS: Long,
    currentMileage: Int,
    currentMotorHours: Int,
    unitInfo: UnitInfo,
    dateFormat: DateFormat,
): List<ItemReminder> {
    // Completed reminders are measured only against their targets, so the current mileage and
    // motor hours go to the active overload alone.
    val completedReminders = completed.mapToView(currentDateTimeS, unitInfo, dateFormat)
    val activeReminders = active.mapToView(currentDateTimeS, currentMileage, currentMotorHours, unitInfo, dateFormat)
    return completedReminders + activeReminders
}

/**
 * Keeps the input order. daysCompletedAgo counts whole days since finishedAt, truncated, so 200000
 * s ago (about 2.3 days) gives 2.
 */
private fun List<ReminderItem>.mapToView(
    currentDateTimeS: Long,
    unitInfo: UnitInfo,
    dateFormat: DateFormat,
): List<ItemReminderCompleted> {
    val completedRemindersView = mutableListOf<ItemReminderCompleted>()
    forEach { itemReminder ->
        val completedReminder = when (itemReminder) {
            is ReminderByDateItem -> {
                val daysCompletedAgo = (currentDateTimeS - itemReminder.finishedAt).seconds.inWholeDays.toInt()
                // targetDate is treated as epoch seconds and scaled to milliseconds for
                // java.util.Date. The caller's DateFormat then decides the pattern and time zone
                // of the text.
                val date = itemReminder.targetDate
                    .seconds
                    .inWholeMilliseconds
                    .let(::Date)
                    .let(dateFormat::format)

                ItemReminderCompletedByDate(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    daysCompletedAgo = daysCompletedAgo,
                    completedAt = itemReminder.finishedAt,
                    isViewed = !itemReminder.isRead,
                    date = date,
                )
            }

            is ReminderByMileageItem -> {
                val daysCompletedAgo = (currentDateTimeS - itemReminder.finishedAt).seconds.inWholeDays.toInt()
                val mileageUnitType = unitInfo.unit
                // The same unitInfo supplies both the conversion and the unit label, so the number
                // and its unit always agree.
                val mileage = unitInfo.convertMileageIfNeeded(itemReminder.targetMileage)

                ItemReminderCompletedByMileage(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    daysCompletedAgo = daysCompletedAgo,
                    completedAt = itemReminder.finishedAt,
                    isViewed = !itemReminder.isRead,
                    mileageUnitType = mileageUnitType,
                    mileage = mileage,
                )
            }

            is ReminderByMotorHoursItem -> {
                val daysCompletedAgo = (currentDateTimeS - itemReminder.finishedAt).seconds.inWholeDays.toInt()
                // motor hours are stored in minutes
                val hours = itemReminder.targetMotorHours.minutes.inWholeHours.toInt()

                ItemReminderCompletedByMotorHours(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    daysCompletedAgo = daysCompletedAgo,
                    completedAt = itemReminder.finishedAt,
                    isViewed = !itemReminder.isRead,
                    hours = hours,
                )
            }

            else -> {
                // Subtypes other than the three handled yield null and are skipped below, so the
                // output can be shorter than the input.
                null
            }
        }
        if (completedReminder != null) {
            completedRemindersView += completedReminder
        }
    }
    return completedRemindersView
}

/**
 * percent is (current − start) / (target − start) × 100, computed in Float and truncated by toInt.
 * For example, mileage start 10000, target 20000 and current 12500 give 25.
 */
private fun List<ReminderItem>.mapToView(
    currentDateTimeS: Long,
    currentMileage: Int,
    currentMotorHours: Int,
    unitInfo: UnitInfo,
    dateFormat: DateFormat,
): List<ItemReminderActive> {
    val activeRemindersView = mutableListOf<ItemReminderActive>()
    forEach { itemReminder ->
        val activeReminder = when (itemReminder) {
            is ReminderByDateItem -> {
                // Here startDate, targetDate and currentDateTimeS are all seconds. A start of 0, a
                // target of 864000 (10 days) and a current time of 216000 give 25.
                val percent = ((currentDateTimeS.toFloat() - itemReminder.startDate) /
                        (itemReminder.targetDate.toFloat() - itemReminder.startDate) * PERCENT_MAX_VALUE)
                    .toInt()
                // One is added to the truncated day count so the target day itself counts. 129600
                // s left (1.5 days) gives 1 + 1 = 2, and 10 hours left gives 0 + 1 = 1.
                val daysLeft = (itemReminder.targetDate - currentDateTimeS)
                    .seconds
                    .inWholeDays
                    .let { it + 1 }
                    .toInt()
                val date = itemReminder.targetDate
                    .seconds
                    .inWholeMilliseconds
                    .let(::Date)
                    .let(dateFormat::format)

                ItemReminderActiveByDate(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    percent = percent,
                    daysLeft = daysLeft,
                    date = date,
                )
            }

            is ReminderByMileageItem -> {
                val percent = ((currentMileage.toFloat() - itemReminder.startMileage) /
                        (itemReminder.targetMileage.toFloat() - itemReminder.startMileage) * PERCENT_MAX_VALUE)
                    .toInt()
                // The remaining distance is subtracted in raw units and then converted once with
                // the same unitInfo as the target.
                val mileageLeft = unitInfo.convertMileageIfNeeded(itemReminder.targetMileage - currentMileage)
                val mileageUnitType = unitInfo.unit
                val mileage = unitInfo.convertMileageIfNeeded(itemReminder.targetMileage)

                ItemReminderActiveByMileage(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    percent = percent,
                    mileageLeft = mileageLeft,
                    mileageUnitType = mileageUnitType,
                    mileage = mileage,
                )
            }

            is ReminderByMotorHoursItem -> {
                // Start, current and target are all raw minutes here, so the unit cancels out of
                // the ratio.
                val percent = ((currentMotorHours.toFloat() - itemReminder.startMotorHours) /
                        (itemReminder.targetMotorHours.toFloat() - itemReminder.startMotorHours) * PERCENT_MAX_VALUE)
                    .toInt()
                // motor hours are stored in minutes
                val hours = (itemReminder.targetMotorHours - currentMotorHours).minutes.inWholeHours.toInt()
                // Both values are truncated to whole hours. A target of 600 min with 150 min
                // current gives 450 min left, so hours 7 and totalHours 10.
                val totalHours = itemReminder.targetMotorHours.minutes.inWholeHours.toInt()

                ItemReminderActiveByMotorHours(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    percent = percent,
                    hours = hours,
                    totalHours = totalHours,
                )
            }

            else -> {
                null
            }
        }
        if (activeReminder != null) {
            activeRemindersView += activeReminder
        }
    }
    return activeRemindersView
}

/**
 * With at most 3 completed items, the list is returned unchanged. Otherwise the result is the
 * first 3 completed items, then ItemShowAllReminders, then every active item, so 5 completed and 2
 * active give 3 + 1 + 2 = 6 rows. Items of any other type are dropped, so collapsing an expanded
 * list swaps the hide row for the show-all row.
 */
internal fun List<ItemReminder>.collapsed(): List<ItemReminder> {
    val completedItems = filterIsInstance<ItemReminderCompleted>()
    if (completedItems.size <= COMPLETED_REMINDERS_MAX_VISIBLE_COUNT) {
        return this
    }
    val visibleCompletedItems = completedItems.take(COMPLETED_REMINDERS_MAX_VISIBLE_COUNT) + listOf(ItemShowAllReminders)
    val activeItems = filterIsInstance<ItemReminderActive>()
    return visibleCompletedItems + activeItems
}

/**
 * Uses the same threshold as collapsed: with 3 or fewer completed items no toggle row is added.
 * Above it, all completed items are kept, followed by ItemHideReminders and then the active items,
 * and any show-all row is dropped.
 */
internal fun List<ItemReminder>.expanded(): List<ItemReminder> {
    val completedItems = filterIsInstance<ItemReminderCompleted>()
    if (completedItems.size <= COMPLETED_REMINDERS_MAX_VISIBLE_COUNT) {
        return this
    }
    val completedItemsWithHide = completedItems + listOf(ItemHideReminders)
    val activeItems = filterIsInstance<ItemReminderActive>()
    return completedItemsWithHide + activeItems
}

/**
 * DemoRemindersException maps to DemoError, and every other throwable maps to UnknownError.
 */
internal fun Throwable.mapError(): RemindersError {
    return when (this) {
        is DemoRemindersException -> DemoError
        else -> UnknownError
    }
}

/*
 * Holds private indices and second counts for early reminder options, and gives code hosted by
 * CreateReminderFragment access to that fragment's component, either as an extension property or
 * as a plain function.
 */
package ru.bravania.app.feature.reminders.create

import androidx.fragment.app.Fragment

private const val INDEX_EARLY_REMINDER_IN_1_DAY = 1
private const val INDEX_EARLY_REMINDER_IN_1_MONTH = 5
private const val INDEX_EARLY_REMINDER_IN_1_WEEK = 3
private const val INDEX_EARLY_REMINDER_IN_2_DAYS = 2
private const val INDEX_EARLY_REMINDER_IN_2_MONTHS = 6
private const val INDEX_EARLY_REMINDER_IN_2_WEEKS = 4
private const val INDEX_EARLY_REMINDER_OTHER = 7
private const val INDEX_NO_EARLY_REMINDER = 0
/**
 * One day is 24 × 3,600 = 86,400 seconds; the month constants below count a month as 30 days, so
 * one month is 2,592,000 seconds.
 */
private const val ONE_DAY_INTERVAL_SEC = 24 * 3_600
private const val ONE_MONTH_INTERVAL_SEC = 30 * ONE_DAY_INTERVAL_SEC
private const val ONE_WEEK_INTERVAL_SEC = 7 * ONE_DAY_INTERVAL_SEC
private const val TWO_DAYS_INTERVAL_SEC = 2 * ONE_DAY_INTERVAL_SEC
private const val TWO_MONTHS_INTERVAL_SEC = 2 * ONE_MONTH_INTERVAL_SEC
private const val TWO_WEEKS_INTERVAL_SEC = 2 * ONE_WEEK_INTERVAL_SEC

/**
 * The cast is unchecked and throws ClassCastException when the receiver is not a
 * CreateReminderFragment.
 */
internal val Fragment.createReminderComponent get() = (this as CreateReminderFragment).component

/**
 * The same component as [createReminderComponent], for callers that use the function form.
 */
@JvmName("createReminderComponentOf")
internal fun Fragment.getCreateReminderComponent(): CreateReminderComponent = createReminderComponent

/**
 * This form takes the fragment as an argument and has its own JVM name, because on the JVM it
 * would otherwise have the same static signature as the extension function above.
 */
@JvmName("createReminderComponentFor")
internal fun getCreateReminderComponent(fragment: Fragment): CreateReminderComponent = fragment.createReminderComponent

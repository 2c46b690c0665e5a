/*
 * Internal early date reminder, with the offset held as a Long count of seconds.
 */
package ru.bravania.sdk.reminders.domain.model

internal data class EarlyReminderByDateImpl(
    val seconds: Long
) : EarlyReminderByDate()

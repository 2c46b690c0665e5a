/*
 * Internal holder of a set creation date, stored as a Long.
 */
package ru.bravania.sdk.reminders.domain.model

internal data class CreateReminderDateImpl(
    val date: Long
) : CreateReminderDate()

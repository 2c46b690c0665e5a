/*
 * Sealed early reminder by date, either the empty marker or an offset in seconds.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class EarlyReminderByDate

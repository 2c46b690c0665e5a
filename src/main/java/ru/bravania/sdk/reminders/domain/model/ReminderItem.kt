/*
 * Sealed root of the reminder types, so a when-expression over ReminderItem can check for every
 * subclass.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class ReminderItem

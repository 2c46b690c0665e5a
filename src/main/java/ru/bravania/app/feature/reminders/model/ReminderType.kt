/*
 * Sealed root of the reminder kinds, so `when` expressions over it can be exhaustive.
 */
package ru.bravania.app.feature.reminders.model

sealed class ReminderType

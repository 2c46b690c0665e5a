/*
 * Sealed root of the early-reminder choices, so when-expressions over its subclasses can be
 * exhaustive.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class ItemSelectedEarlyReminderType

/*
 * Sealed root of reminder types; it declares no members of its own.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class ItemReminderType

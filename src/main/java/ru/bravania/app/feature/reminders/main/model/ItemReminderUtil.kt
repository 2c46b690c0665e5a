/*
 * Sealed base for list entries that declare no id or name of their own.
 */
package ru.bravania.app.feature.reminders.main.model

sealed class ItemReminderUtil : ItemReminder()

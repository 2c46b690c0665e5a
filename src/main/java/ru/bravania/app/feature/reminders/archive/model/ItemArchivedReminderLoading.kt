/*
 * Single shared placeholder archive item whose toString prints a fixed name.
 */
package ru.bravania.app.feature.reminders.archive.model

internal object ItemArchivedReminderLoading : ItemArchivedReminder() {
    override fun toString() = "ItemArchivedReminderLoading"
}

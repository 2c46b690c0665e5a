/*
 * Sealed base giving every data-carrying archived reminder row an id, name, comment and archive
 * date.
 */
package ru.bravania.app.feature.reminders.archive.model

import java.util.Date

sealed class ItemArchivedReminderImpl : ItemArchivedReminder() {
    abstract val id: String
    abstract val name: String
    abstract val comment: String
    abstract val archivedAt: Date
}

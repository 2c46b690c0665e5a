/*
 * Sealed base for reminder list entries, requiring each subclass to supply an id and a name.
 */
package ru.bravania.app.feature.reminders.main.model

sealed class ItemReminderImpl : ItemReminder() {
    abstract val id: String
    abstract val name: String
}

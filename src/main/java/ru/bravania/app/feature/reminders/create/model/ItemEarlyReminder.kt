/*
 * Sealed base for early-reminder list items: id, string resource, selection flag.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class ItemEarlyReminder {
    abstract val id: Int
    abstract val resId: Int
    abstract val selected: Boolean
}

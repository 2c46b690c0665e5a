/*
 * Sealed parent requiring every subclass to supply an integer progress value.
 */
package ru.bravania.app.feature.reminders.main.model

sealed class ItemReminderActive : ItemReminderImpl() {
    abstract val progress: Int
}

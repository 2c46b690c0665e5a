/*
 * Singleton list entry, with toString overridden so it prints a readable name.
 */
package ru.bravania.app.feature.reminders.main.model

object ItemShowAllReminders : ItemReminderUtil() {
    override fun toString(): String = "ItemShowAllReminders"
}

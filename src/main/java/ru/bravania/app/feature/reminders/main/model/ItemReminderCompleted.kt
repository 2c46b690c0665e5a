/*
 * Sealed parent making subclasses supply daysAgo, a Long finishedAt and an unread flag.
 */
package ru.bravania.app.feature.reminders.main.model

sealed class ItemReminderCompleted : ItemReminderImpl() {
    abstract val daysAgo: Int
    abstract val finishedAt: Long
    abstract val unread: Boolean
}

/*
 * Stands for a missing early date offset, with a readable toString.
 */
package ru.bravania.app.feature.reminders.info.model

internal object ItemEarlyReminderByDateEmpty : ItemEarlyReminderByDate() {
    override fun toString(): String = "ItemEarlyReminderByDateEmpty"
}

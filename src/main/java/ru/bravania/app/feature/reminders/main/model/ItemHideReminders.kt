/*
 * Singleton entry whose toString returns the fixed name "ItemHideReminders".
 */
package ru.bravania.app.feature.reminders.main.model

object ItemHideReminders : ItemReminderUtil() {
    override fun toString(): String = "ItemHideReminders"
}

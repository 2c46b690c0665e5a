/*
 * Singleton meaning no early reminder type is selected; toString returns a fixed readable name.
 */
package ru.bravania.app.feature.reminders.create.model

object ItemNoSelectedEarlyReminderType : ItemSelectedEarlyReminderType() {
    override fun toString(): String = "ItemNoSelectedEarlyReminderType"
}

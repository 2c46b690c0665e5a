/*
 * Singleton ItemReminderType that sits outside the ItemReminderTypeImpl branch; toString returns a
 * fixed readable name.
 */
package ru.bravania.app.feature.reminders.create.model

object ItemReminderTypeEmpty : ItemReminderType() {

    override fun toString(): String {
        return "ItemReminderTypeEmpty"
    }
}

/*
 * Singleton for an unset creation date, with toString returning its name rather than the default
 * hash form.
 */
package ru.bravania.sdk.reminders.domain.model

object CreateReminderDateEmpty : CreateReminderDate() {
    override fun toString(): String = "CreateReminderDateEmpty"
}

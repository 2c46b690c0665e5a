/*
 * Singleton meaning no early date reminder, with toString returning its name rather than the
 * default hash form.
 */
package ru.bravania.sdk.reminders.domain.model

object EarlyReminderByDateEmpty : EarlyReminderByDate() {
    override fun toString(): String = "EarlyReminderByDateEmpty"
}

/*
 * Singleton meaning no early mileage reminder, with toString returning its name rather than the
 * default hash form.
 */
package ru.bravania.sdk.reminders.domain.model

object EarlyReminderByMileageEmpty : EarlyReminderByMileage() {
    override fun toString(): String = "EarlyReminderByMileageEmpty"
}

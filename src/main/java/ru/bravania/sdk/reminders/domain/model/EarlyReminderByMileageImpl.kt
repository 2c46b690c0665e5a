/*
 * Internal early mileage reminder, with the mileage held as a whole-number Int.
 */
package ru.bravania.sdk.reminders.domain.model

internal data class EarlyReminderByMileageImpl(
    val mileage: Int
) : EarlyReminderByMileage()

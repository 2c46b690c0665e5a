/*
 * Internal holder of a set creation mileage, stored as a whole-number Int.
 */
package ru.bravania.sdk.reminders.domain.model

internal data class CreateReminderMileageImpl(
    val mileage: Int,
) : CreateReminderMileage()

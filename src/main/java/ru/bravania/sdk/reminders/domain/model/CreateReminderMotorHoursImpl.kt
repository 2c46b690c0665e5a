/*
 * Internal holder of set motor hours, stored as a whole-number Int.
 */
package ru.bravania.sdk.reminders.domain.model

internal data class CreateReminderMotorHoursImpl(
    val motorHours: Int
) : CreateReminderMotorHours()

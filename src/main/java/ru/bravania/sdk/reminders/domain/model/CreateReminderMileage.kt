/*
 * Sealed creation mileage for a reminder, either the empty marker or an Int value.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class CreateReminderMileage

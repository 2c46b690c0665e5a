/*
 * Sealed creation motor hours for a reminder, either the empty marker or an Int value.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class CreateReminderMotorHours

/*
 * Sealed creation date for a reminder, either the empty marker or a concrete Long value.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class CreateReminderDate

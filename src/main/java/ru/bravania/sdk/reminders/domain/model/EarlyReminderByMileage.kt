/*
 * Sealed early reminder by mileage, either the empty marker or an Int mileage.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class EarlyReminderByMileage

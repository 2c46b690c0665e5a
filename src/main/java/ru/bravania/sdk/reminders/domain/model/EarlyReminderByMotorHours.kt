/*
 * Sealed root for early reminders by motor hours, so every subclass must share this package and
 * module.
 */
package ru.bravania.sdk.reminders.domain.model

sealed class EarlyReminderByMotorHours

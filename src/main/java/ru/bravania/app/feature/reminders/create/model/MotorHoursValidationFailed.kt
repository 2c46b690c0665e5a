/*
 * Sealed group of motor-hours failures, so one is-check covers both the empty and zero cases.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class MotorHoursValidationFailed : MotorHoursValidation()

/*
 * Sealed result of a motor-hours check: MotorHoursValidationOk or a MotorHoursValidationFailed
 * case.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class MotorHoursValidation

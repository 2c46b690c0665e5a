/*
 * Singleton failure case of MotorHoursValidation, the sibling of MotorHoursValidationEmpty under
 * MotorHoursValidationFailed.
 */
package ru.bravania.app.feature.reminders.create.model

object MotorHoursValidationZero : MotorHoursValidationFailed()

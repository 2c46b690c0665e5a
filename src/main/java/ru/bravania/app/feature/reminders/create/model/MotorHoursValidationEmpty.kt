/*
 * Singleton failure case of MotorHoursValidation, which can be matched by identity or with is.
 */
package ru.bravania.app.feature.reminders.create.model

object MotorHoursValidationEmpty : MotorHoursValidationFailed()

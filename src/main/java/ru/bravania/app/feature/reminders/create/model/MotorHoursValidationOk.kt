/*
 * Singleton success result of a motor-hours check, outside the MotorHoursValidationFailed branch.
 */
package ru.bravania.app.feature.reminders.create.model

object MotorHoursValidationOk : MotorHoursValidation()

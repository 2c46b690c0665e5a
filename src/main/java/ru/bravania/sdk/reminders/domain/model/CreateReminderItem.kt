/*
 * Gathers what a new reminder needs: a name, a comment, and optional start, target and
 * early-reminder limits by date, mileage and motor hours.
 */
package ru.bravania.sdk.reminders.domain.model

data class CreateReminderItem(
    val name: String,
    val comment: String,
    val startDate: CreateReminderDate = CreateReminderDateEmpty,
    val targetDate: CreateReminderDate = CreateReminderDateEmpty,
    val earlyReminderDate: CreateReminderDate = CreateReminderDateEmpty,
    val startMileage: CreateReminderMileage = CreateReminderMileageEmpty,
    val targetMileage: CreateReminderMileage = CreateReminderMileageEmpty,
    val earlyReminderMileage: CreateReminderMileage = CreateReminderMileageEmpty,
    val startMotorHours: CreateReminderMotorHours = CreateReminderMotorHoursEmpty,
    val targetMotorHours: CreateReminderMotorHours = CreateReminderMotorHoursEmpty,
    val earlyReminderMotorHours: CreateReminderMotorHours = CreateReminderMotorHoursEmpty,
)

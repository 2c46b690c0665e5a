/*
 * Sealed branch of ItemReminderType whose subclasses include the mileage and motor-hours
 * reminders; when-checks on it exclude ItemReminderTypeEmpty.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class ItemReminderTypeImpl : ItemReminderType()

/*
 * Shown when a mileage reminder has no early offset.
 */
package ru.bravania.app.feature.reminders.info.model

internal object ItemEarlyReminderByMileageEmpty : ItemEarlyReminderByMileage()

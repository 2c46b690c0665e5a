/*
 * Sealed base for a mileage reminder's early offset, empty or set.
 */
package ru.bravania.app.feature.reminders.info.model

internal sealed class ItemEarlyReminderByMileage

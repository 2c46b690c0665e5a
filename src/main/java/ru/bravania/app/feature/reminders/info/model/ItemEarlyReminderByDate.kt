/*
 * Sealed base for a date reminder's early offset, either empty or set.
 */
package ru.bravania.app.feature.reminders.info.model

internal sealed class ItemEarlyReminderByDate

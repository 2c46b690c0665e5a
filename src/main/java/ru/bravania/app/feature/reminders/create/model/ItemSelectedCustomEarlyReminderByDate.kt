/*
 * Custom date-based early reminder; with no arguments it means a count of 1 in MINUTE periods.
 */
package ru.bravania.app.feature.reminders.create.model

data class ItemSelectedCustomEarlyReminderByDate(
    val count: Int = 1,
    val period: ItemCustomEarlyReminderType = ItemCustomEarlyReminderType.MINUTE
) : ItemSelectedEarlyReminderType()

/*
 * Date-based reminder type holding the date, its formatted text and an early reminder, which
 * defaults to none selected.
 */
package ru.bravania.app.feature.reminders.create.model

import java.util.Date

data class ItemReminderTypeByDate(
        val date: Date,
        val formatted: String,
        val earlyReminder: ItemSelectedEarlyReminderType = ItemNoSelectedEarlyReminderType,
) :
        ItemReminderTypeImpl()

/*
 * Date reminder for the info screen: target date already formatted as text, plus its early offset.
 */
package ru.bravania.app.feature.reminders.info.model

internal data class ItemReminderByDate(
    override val id: String,
    override val name: String,
    override val comment: String,
    val targetDate: String,
    val earlyReminder: ItemEarlyReminderByDate,
) : ItemReminder()

/*
 * Data record for an active motor-hours reminder, holding the hours left and the target hours as
 * integers.
 */
package ru.bravania.app.feature.reminders.main.model

data class ItemReminderActiveByMotorHours(
    override val id: String,
    override val name: String,
    override val progress: Int,
    val motorHoursLeft: Int,
    val targetMotorHours: Int,
) : ItemReminderActive()

/*
 * Completed reminder list entry whose target was a motor-hours count, kept in targetMotorHours.
 */
package ru.bravania.app.feature.reminders.main.model

data class ItemReminderCompletedByMotorHours(
    override val id: String,
    override val name: String,
    override val daysAgo: Int,
    override val finishedAt: Long,
    override val unread: Boolean,
    val targetMotorHours: Int,
) : ItemReminderCompleted()

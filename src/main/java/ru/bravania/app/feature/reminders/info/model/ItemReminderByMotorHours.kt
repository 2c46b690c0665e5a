/*
 * Holds a motor-hours-based reminder: target engine hours plus the early-warning settings that
 * accompany it.
 */
package ru.bravania.app.feature.reminders.info.model

internal data class ItemReminderByMotorHours(
    override val id: String,
    override val name: String,
    override val comment: String,
    val targetMotorHours: Int,
    val earlyReminder: ItemEarlyReminderByMotorHours,
) : ItemReminder()

/*
 * Early date offset as whole days plus leftover hours and minutes.
 */
package ru.bravania.app.feature.reminders.info.model

internal data class ItemEarlyReminderByDateImpl(
    val days: Int,
    val hours: Int,
    val minutes: Int,
) : ItemEarlyReminderByDate()

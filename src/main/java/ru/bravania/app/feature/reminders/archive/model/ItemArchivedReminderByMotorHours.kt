/*
 * Archived reminder with a whole-number motor-hours target; archivedAt places it under a day
 * header and decides its dividers.
 */
package ru.bravania.app.feature.reminders.archive.model

import java.util.Date

data class ItemArchivedReminderByMotorHours(
    override val id: String,
    override val name: String,
    override val comment: String,
    override val archivedAt: Date,
    val targetMotorHours: Int
) : ItemArchivedReminderImpl()

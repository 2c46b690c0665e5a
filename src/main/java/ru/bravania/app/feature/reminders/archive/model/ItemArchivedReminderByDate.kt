/*
 * Archived reminder with its target date stored as text; archivedAt decides which day header it
 * falls under.
 */
package ru.bravania.app.feature.reminders.archive.model

import java.util.Date

data class ItemArchivedReminderByDate(
    override val id: String,
    override val name: String,
    override val comment: String,
    override val archivedAt: Date,
    val targetDate: String
) : ItemArchivedReminderImpl()

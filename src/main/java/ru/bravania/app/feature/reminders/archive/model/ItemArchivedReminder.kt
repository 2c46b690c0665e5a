/*
 * Sealed root type for archived-reminder list items, checked by type in the list decorations.
 */
package ru.bravania.app.feature.reminders.archive.model

sealed class ItemArchivedReminder

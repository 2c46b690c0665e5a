/*
 * Change payload for the archive diff; None is its only case.
 */
package ru.bravania.app.feature.reminders.archive.adapter

internal sealed class RemindersArchiveChangePayload {
    object None : RemindersArchiveChangePayload()
}
